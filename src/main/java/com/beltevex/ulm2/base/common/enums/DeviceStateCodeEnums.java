/*
 * Pairs fixed state code strings for an emergency help call and its recovery with a numeric level
 * and a label. There is no lookup method, so callers read the constants directly.
 */
package com.beltevex.ulm2.base.common.enums;

public enum DeviceStateCodeEnums {
    DEVICE_ALARM_CALL("110003", 4, "紧急求助上报"),
    DEVICE_ALARM_RECOVER("110004", 1, "紧急求助恢复"),
    ;


    private final String stateCode;
    private final Integer level;
    private final String codeDesc;

    DeviceStateCodeEnums(String stateCode, Integer level, String codeDesc) {
        this.codeDesc = codeDesc;
        this.stateCode = stateCode;
        this.level = level;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public String getStateCode() {
        return stateCode;
    }

    public Integer getLevel() {
        return level;
    }
}
