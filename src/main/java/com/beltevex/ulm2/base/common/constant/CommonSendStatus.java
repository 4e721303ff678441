package com.beltevex.ulm2.base.common.constant;

/**
 * 公用发送状态
 */
public interface CommonSendStatus {
    /** 发送状态：0未发送 */
    public static final String UNPUBLISHED_STATUS_0 = "0";
    /** 发送状态：1已发送 */
    public static final String PUBLISHED_STATUS_1 = "1";
    /** 发送状态：2撤回 */
    public static final String REVOKE_STATUS_2 = "2";


}
