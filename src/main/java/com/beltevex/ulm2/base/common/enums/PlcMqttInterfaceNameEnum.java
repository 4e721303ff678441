/*
 * Lists upstream PLC-MQTT interface names with numeric codes 1 to 4, 9 and 10. There is no lookup
 * method, so callers read the constants directly.
 */
package com.beltevex.ulm2.base.common.enums;

/**
 * PLC-MQTT上行接口名称
 *
 */
public enum PlcMqttInterfaceNameEnum {

    WHITELIST(1, "whitelist", "白名单"),
    COMMAND(2, "command", "下发指令"),
    GROUP(3, "group", "设备分组"),
    STRATEGY(4, "strategy", "设备分组"),
    SET_TIME(9, "set_time", "校时"),
    GET_TIME(10, "get_time", "获取设备时间"),
    ;

    private final Integer code;
    private final String name;
    private final String codeDesc;

    PlcMqttInterfaceNameEnum(Integer code, String name, String codeDesc) {
        this.code = code;
        this.name = name;
        this.codeDesc = codeDesc;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Returns the lowercase name field, not Enum.name(). For example, SET_TIME.getName() is
     * "set_time" while SET_TIME.name() is "SET_TIME".
     */
    public String getName() {
        return name;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

}
