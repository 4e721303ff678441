/*
 * Ranks three danger levels, with 1 as the most severe, and reuses DeviceStateEnum colours so that
 * severity and device state share one palette. getDeviceStateDTO wraps a level into a
 * DeviceStateDTO.
 */
package com.beltevex.ulm2.base.common.enums;

import com.beltevex.ulm2.base.common.dto.DeviceStateDTO;

/**
 * 危险程度等级，颜色取自设备状态
 */
public enum SeverityLevelEnum {

    /**
     * Each colour is read from DeviceStateEnum when this enum initialises, so code 1 takes the
     * ALARM colour "#FE3920".
     */
    EXTREMELY_DANGEROUS(1, "极度危险", DeviceStateEnum.ALARM.getColor()),
    MODERATELY_DANGEROUS(2, "中度危险", DeviceStateEnum.EARLY_WARNING.getColor()),
    DANGEROUS(3, "危险", DeviceStateEnum.TROUBLE.getColor()),
    ;

    private final Integer code;
    private final String codeDesc;

    private final String color;

    public String getColor() {
        return color;
    }

    SeverityLevelEnum(Integer code, String codeDesc, String color) {
        this.code = code;
        this.codeDesc = codeDesc;
        this.color = color;
    }

    public Integer getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public static DeviceStateDTO getDeviceStateDTO(Integer code) {
        SeverityLevelEnum[] values = values();
        for (SeverityLevelEnum severityLevelEnum : values) {
            if (severityLevelEnum.getCode().equals(code)) {
                // The DTO carries the code, label and colour, and it is given null for its
                // background colour.
                return new DeviceStateDTO(severityLevelEnum.getCode(), severityLevelEnum.getCodeDesc(),
                        severityLevelEnum.getColor(), null);
            }
        }
        // Null or unmatched codes, such as 4, return null, so callers must check the result.
        return null;
    }
}
