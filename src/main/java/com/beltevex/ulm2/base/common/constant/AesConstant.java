package com.beltevex.ulm2.base.common.constant;

/**
 * AES算法类型
 */
public interface AesConstant {

    /**
     * 算法类型
     */
    public String KEY_ALGORITHM = "AES";

}
