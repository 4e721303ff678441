package com.beltevex.ulm2.base.common.constant;

/**
 * 设备模型 ID
 *
 */
public interface DeviceAssetInitConstant {

    /**
     * LED灯
     */
    public static final Long ASSETID_LED_COLORLIGHT = 1L;

    /**
     * 报警灯-spon
     */
    public static final Long ASSETID_ALARM_SPON = 2L;

    /**
     * 报警灯-海康威视
     */
    public static final Long ASSETID_ALARM_HIKVISION = 3L;

    /**
     * 广播音柱-spon
     */
    public static final Long ASSETID_VOICE_SPON = 4L;

    /**
     * 摄像头-海康威视
     */
    public static final Long ASSETID_CAMERA_HIKVISION = 5L;

    /**
     * 摄像头-华为枪机
     */
    public static final Long ASSETID_CAMERA_HW = 6L;

}
