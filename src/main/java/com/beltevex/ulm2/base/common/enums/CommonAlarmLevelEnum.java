/*
 * Maps alarm level codes 1 to 4 to their display labels. The lookups never return null, because
 * any code that matches nothing resolves to HINT.
 */
package com.beltevex.ulm2.base.common.enums;

/**
 * -common_alarm:`level`告警级别=1 提示=2次要=3重要=4紧急
 * <p>
 */
public enum CommonAlarmLevelEnum {

    HINT(1, "提示"),
    MINOR(2, "次要"),
    IMPORTANCE(3, "重要"),
    URGENCY(4, "紧急"),
    ;

    private final Integer code;
    private final String codeDesc;

    CommonAlarmLevelEnum(Integer code, String codeDesc) {
        this.code = code;
        this.codeDesc = codeDesc;
    }

    public Integer getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    /**
     * Despite its name, this returns the alarm level label. Code 3 resolves to IMPORTANCE and
     * yields "重要".
     */
    public static String getDeviceTypeNameByCode(Integer code) {
        return getAlarmLevelEnumByCode(code).getCodeDesc();
    }

    /**
     * 根据级别编码获得告警级别
     *
     * @param code 级别编码
     * @return 告警级别，未匹配时返回提示
     */
    public static CommonAlarmLevelEnum getAlarmLevelEnumByCode(Integer code) {
        CommonAlarmLevelEnum[] values = values();
        for (CommonAlarmLevelEnum typeEnum : values) {
            if (typeEnum.code.equals(code)) {
                return typeEnum;
            }
        }
        // This is reached for null, 0, 5 or any other code outside 1 to 4, since
        // Integer.equals(null) is false.
        return HINT;
    }
}
