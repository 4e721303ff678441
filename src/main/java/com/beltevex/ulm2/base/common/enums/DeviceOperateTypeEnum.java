/*
 * Names the three device operations and renders a command value as display text. The Integer
 * overload first resolves the code, falling back to SWITCH, and then delegates to the enum
 * overload.
 */
package com.beltevex.ulm2.base.common.enums;

public enum DeviceOperateTypeEnum {
    SWITCH(1, "开关"),
    DIMMING(2, "调光"),
    COLOR_TEMPERATURE(3, "色温"),
    ;

    private final Integer code;
    private final String codeDesc;

    DeviceOperateTypeEnum(Integer code, String codeDesc) {
        this.code = code;
        this.codeDesc = codeDesc;
    }

    public Integer getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public static DeviceOperateTypeEnum getTypeEnumByCode(Integer code) {
        DeviceOperateTypeEnum[] values = values();
        for (DeviceOperateTypeEnum typeEnum : values) {
            if (typeEnum.getCode().equals(code)) {
                return typeEnum;
            }
        }
        // Unknown or null codes become SWITCH, so getOperateValue(9, 1) is rendered as a switch
        // command.
        return SWITCH;
    }

    public static String getCodeDescByCode(Integer code) {
        return getTypeEnumByCode(code).getCodeDesc();
    }

    /**
     * 获得操作值
     * @param deviceOperateTypeEnum -
     * @param commandValue - 设备命令值
     * @return -
     */
    public static String getOperateValue(DeviceOperateTypeEnum deviceOperateTypeEnum,
                                          Integer commandValue) {
        // Both the operation type and commandValue must be non-null, because both branches call a
        // method on them. For SWITCH, the value is compared with the code of
        // BooleanIntegerEnum.TRUE to pick "开" or "关". DIMMING and COLOR_TEMPERATURE print the
        // number as it is, so 80 becomes "80".
        if (deviceOperateTypeEnum.equals(SWITCH)) {
            return commandValue.equals(BooleanIntegerEnum.TRUE.getCode()) ? "开" : "关";
        } else {
            return commandValue.toString();
        }
    }
    public static String getOperateValue(Integer code, Integer commandValue) {
        return getOperateValue(getTypeEnumByCode(code), commandValue);
    }
}
