/*
 * Cache names used across the code; the OSTC_ strings name the parts of a temporary storage token:
 * key id, secret, security token, request id and ttl.
 */
package com.beltevex.ulm2.base.common.constant;

public interface CacheConstant {
    String DICT_CACHE = "dictCache";
    /**
     * 权限缓存
     */
    String PERMISSION_CACHE = "permission";
    String LOGIN_USER_RULES_CACHE = "loginUser_cacheRules";

    String OSS_STS_TOKEN_CACHE = "ossStsToken";
    String OSTC_ACCESS_KEY_ID = "accessKeyId";
    String OSTC_ACCESS_KEY_SECRET = "accessKeySecret";
    String OSTC_SECRITY_TOKEN = "securityToken";
    String OSTC_REQUEST_ID = "requestId";
    String OSTC_TTL = "ttl";

}
