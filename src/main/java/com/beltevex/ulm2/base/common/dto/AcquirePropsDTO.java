/*
 * Holder of acquisition property values with chained setters; every value is kept as a string, so
 * callers parse any numbers themselves.
 */
package com.beltevex.ulm2.base.common.dto;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 数采模块 设备属性索引 类
 *
 */
@Data
@Accessors(chain = true)
public class AcquirePropsDTO {

    /**
     * 全局信息
     */
    private String precipitation;
    private String lightIntensity;
    /**
     * Lombok keeps the capitalised field names, so this field gets the accessors getDn and setDn.
     */
    private String Dn;
    private String Dm;
    private String Dx;
    private String Sn;
    private String Sm;
    private String Sx;
    private String Ta;
    private String Ua;
    private String Pa;
    private String NX;
    private String NI;
    private String NS;
    private String PM2_5;
    private String PM10;

}
