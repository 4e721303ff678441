package com.beltevex.ulm2.base.common.constant;

/**
 * Redis key names; changing one makes existing entries unreachable until they are rewritten under
 * the new key.
 */
public interface RedisConstant {

    /**
     * hash 灯杆网关 key:uuid value: ""|online
     * 包含网关唯一标识 AND 网关在线(收到过心跳) 的网关
     */
    public static final String H_KEY_LAMPPOLE_GATEWAY_UUID = "lamppoleGateway_uuid";

    /**
     * 白名单
     */
    public static final String GATEWAY_WHITELIST_KEY = "gatewayWhitelist";

    /**
     * Redis缓存 设备uuid 关键字
     */
    public static final String TB_DEVICE_REDIS_KEY = "t_device";

    /**
     * 草原之星网关心跳缓存 key
     */
    public static final String LAMPPOLE_GATEWAY_HB = "lamppole-gateway-hb";
}
