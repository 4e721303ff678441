/*
 * Integer codes for device primary classes, matched against the primary_class_type value as the
 * field comments say. Declaration order does not follow numeric order (LAMP_DS 12 comes after
 * LEDDISPLAY 13), and the numbering has gaps such as 3, 5, 6 and 34.
 */
package com.beltevex.ulm2.base.common.constant;

/**
 * Interface fields are constants whether or not they are marked public static final. A comparison
 * with a stored class value is plain int equality, so a value not listed here, such as 3, matches
 * no constant. The gateway kinds (4, 15, 24, 25, 29, 36) each have their own code and are not
 * interchangeable.
 */
public interface CommonDevicePrimaryClassConstant {
    /**
     * 灯具设备主分类  对应 primary_class_type
     */
    public static final int LIGHT = 1;

    /**
     * 相机设备主分类  对应 primary_class_type
     */
    public static final int CAMERA = 2;

    /**
     * 无线网络 无线网关
     */
    public static final int WLAN = 4;

    /**
     * 空气气象传感器
     */
    public static final int WEATHER = 7;

    /**
     * 警报灯 对应 primary_class_type
     */
    public static final int ALARM = 11;

    /**
     * 数码屏 对应 primary_class_type
     */
    public static final int LEDDISPLAY = 13;

    /**
     * 生命之光灯具设备主分类  对应 primary_class_type
     */
    public static final int LAMP_DS = 12;

    /**
     * AC/DC 充电桩
     */
    public static final int CHARGING_STATION = 14;

    /**
     * 草原之星灯杆网关
     */
    public static final int LAMP_POLE_GATEWAY = 15;

    /**
     * 灯杆
     */
    public static final int LAMP_POLE = 23;

    /**
     * 数码屏网关
     */
    public static final int LEDDISPLAY_GATEWAY = 24;

    /**
     * 电源网关
     */
    public static final int LIGHT_GATEWAY = 25;

    /**
     * 喇叭传感器
     */
    public static final int SOUND_COLUMN = 26;

    /**
     * 智能井盖传感器
     */
    public static final int WIRELESS_MANHOLE_COVER = 27;

    /**
     * 智能垃圾桶传感器
     */
    public static final int WIRELESS_TRASH = 28;

    /**
     * 无线网关
     */
    public static final int WIRELESS_GATEWAY = 29;

    /**
     * 5G基站
     */
    public static final int BASE_STATION_5G = 30;

    /**
     * 落水检测
     */
    public static final int STAGNANT_WATER = 31;

    /**
     * wifi音箱
     */
    public static final int WIF_AC = 32;

    /**
     * 充电桩北向对接(刷卡)
     */
    public static final int CHARGING_STATION_CARD = 33;

    /**
     * 核心灯控网关
     */
    public static final int CORE_LIGHT_GATEWAY = 36;

    /**
     * 井盖检测(烟感)
     */
    public static final int MANHOLE_COVER = 50;

    /**
     * 垃圾桶检测(垃圾桶)
     */
    public static final int TRASH = 51;
}
