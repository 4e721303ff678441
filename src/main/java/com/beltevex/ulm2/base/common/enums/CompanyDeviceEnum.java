/*
 * Maps string company codes to camera vendor entries. getTypeEnumByCode compares strings exactly,
 * so "1" finds HW_CAMERA, while " 1", "01", null or any other unmatched code returns UNKNOWN.
 */
package com.beltevex.ulm2.base.common.enums;

/**
 * 设备公司枚举
 */
public enum CompanyDeviceEnum {
    UNKNOWN("0", "未知"),
    HW_CAMERA("1", "华为摄像机"),
    HK_CAMERA("2", "海康摄像机");

    private final String code;
    private final String codeDesc;

    CompanyDeviceEnum(String code, String codeDesc) {
        this.code = code;
        this.codeDesc = codeDesc;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public static CompanyDeviceEnum getTypeEnumByCode(String code) {
        CompanyDeviceEnum[] values = values();
        for (CompanyDeviceEnum typeEnum : values) {
            if (typeEnum.getCode().equals(code)) {
                return typeEnum;
            }
        }
        return UNKNOWN;
    }
}
