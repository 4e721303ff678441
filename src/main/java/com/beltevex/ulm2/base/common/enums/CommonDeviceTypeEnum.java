/*
 * Catalogs device types by numeric code, each with a label, a string key and two 0/1 flags,
 * includeGroup and includeAsset. getDeviceTypeEnumByCode is the single lookup that
 * getDeviceTypeNameByCode and getDeviceKey build on, so an unknown code makes both report the
 * LIGHT entry rather than fail. The is* helpers instead compare one fixed constant's code against
 * the argument, so a null argument yields false.
 */
package com.beltevex.ulm2.base.common.enums;

/**
 * 通用设备类型
 * <p>
 */
public enum CommonDeviceTypeEnum {

    /**
     * Codes are neither contiguous nor in declaration order, so lookups scan every constant and
     * match on code, not on ordinal.
     */
    LIGHT(1, "单灯控制器", "light", 1, 1),
    LIGHT_GATEWAY(25, "PLC集中控制器", "lightGateway", 1, 1),
    WEATHER(7, "环境传感器", "weather", 0, 1),
    WIRELESS_GATEWAY(29, "RFID接收器", "wirelessGateway", 0, 0),
    LAMP_POLE_GATEWAY(15, "智慧网关", "lamppoleGateway", 1, 1),
    LAMP_POLE(23, "灯杆", "lamppole", 0, 1),
    CAMERA(2, "摄像头", "camera", 0, 0),
    LAMPDS(12, "户外屏", "lampds", 0, 1),

    // 智能报警器
    ALARM(11, "一键求助", "alarm", 0, 0),
    WIRELESS_MANHOLE_COVER(27, "井盖传感器", "manholeCover", 0, 1),
    WIRELESS_TRASH(28, "垃圾桶传感器", "trash", 0, 1),
    STAGNANT_WATER(31, "积水", "stagnantWater", 0, 1),
    WLAN(4, "智慧WIFI", "wlan", 0, 1),
    CHARGING_STATION(14, "电动汽车充电设备", "chargingStation", 0, 1),
    ;

    private final Integer code;
    private final String codeDesc;
    private final String key;
    /**
     * In every declared constant, both includeGroup and includeAsset hold 0 or 1.
     */
    private final Integer includeGroup;
    private final Integer includeAsset;

    public String getKey() {
        return key;
    }

    public Integer getIncludeGroup() {
        return includeGroup;
    }

    public Integer getIncludeAsset() {
        return includeAsset;
    }

    CommonDeviceTypeEnum(Integer code, String codeDesc, String key, Integer includeGroup, Integer includeAsset) {
        this.code = code;
        this.codeDesc = codeDesc;

        this.key = key;
        this.includeGroup = includeGroup;
        this.includeAsset = includeAsset;
    }

    public Integer getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    /**
     * 根据设备类型编码获得设备类型
     *
     * @param code 设备类型编码
     * @return 设备类型，未匹配时返回单灯控制器
     */
    public static CommonDeviceTypeEnum getDeviceTypeEnumByCode(Integer code) {
        CommonDeviceTypeEnum[] values = values();
        for (CommonDeviceTypeEnum typeEnum : values) {
            if (typeEnum.code.equals(code)) {
                return typeEnum;
            }
        }
        // This is the fallback for null and unmatched codes. For example, getDeviceKey(99) returns
        // "light" and getDeviceTypeNameByCode(99) returns "单灯控制器".
        return LIGHT;
    }

    public static String getDeviceTypeNameByCode(Integer code) {
        return getDeviceTypeEnumByCode(code).getCodeDesc();
    }

    public static String getDeviceKey(Integer code) {
        return getDeviceTypeEnumByCode(code).getKey();
    }

    public static boolean isLampPoleGateway(Integer code) {
        return LAMP_POLE_GATEWAY.getCode().equals(code);
    }

    public static boolean isLightGateway(Integer code) {
        return LIGHT_GATEWAY.getCode().equals(code);
    }

    /**
     * This tests against code 15 only, which gives the same answer as isLampPoleGateway. Code 25
     * is matched by isLightGateway instead.
     */
    public static boolean isGateway(Integer code) {
        return LAMP_POLE_GATEWAY.getCode().equals(code);
    }

    public static boolean isLight(Integer code) {
        return LIGHT.getCode().equals(code);
    }

    /**
     * True only for code 11, the code of the ALARM entry.
     */
    public static boolean isAlarm(Integer primaryClass) {
        return ALARM.getCode().equals(primaryClass);
    }

    public static boolean isLampPole(Integer code) {
        return LAMP_POLE.getCode().equals(code);
    }
}
