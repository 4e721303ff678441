/*
 * Maps camera SDK alarm and detection message types to an internal id, an SDK code and a label.
 * There are two independent lookups, one keyed on the SDK code and one on the id. Both scan the
 * constants in declaration order and fall back to UNKNOWN, so neither returns null.
 * getDeviceTypeNameByCode builds on the code lookup to return a label.
 */
package com.beltevex.ulm2.base.common.enums;

import com.beltevex.ulm2.base.common.service.IEnumsService;

import java.util.Objects;

/**
 * -华为SDK的告警消息类型
 */
public enum HwSdkDataTypeEnum implements IEnumsService {
    /**
     * 未知
     */
    UNKNOWN(100010001, 0, "未知"),
    /**
     * 报警布防撤防
     */
    ENTER_ALARM(100010002, 1, "输入告警"),
    /**
     * 移动侦测
     */
    MOBILE_DETECTION_ALARM(100010003, 4, "移动侦测告警"),
    /**
     * 视频遮挡
     */
    VIDEO_OCCLUSION_WARNING(100010004, 6, "视频遮挡告警"),
    /**
     * 温度告警
     */
    TEMPERATURE_ALARM(100010005, 9, "温度告警"),
    /**
     * 音频检测
     */
    AUDIO_DETECTION_ALARM(100010006, 32, "音频检测告警"),
    /**
     * 音频陡升
     */
    AUDIO_STEEP_RISE_ALARM(100010007, 100, "音频陡升告警"),
    /**
     * 音频陡降
     */
    AUDIO_STEEP_DROP_ALARM(100010008, 101, "音频陡降告警"),
    /**
     * 场景变更
     */
    SCENE_CHANGE_ALARM(100010009, 107, "场景变更告警"),
    /**
     * 自动跟踪
     */
    AUTOMATIC_TRACKING_ALARM(100010010, 108, "自动跟踪告警"),
    /**
     * 虚焦检测
     */
    VIRTUAL_FOCUS_DETECTION_ALARM(100010011, 109, "虚焦检测告警"),
    /**
     * 人员聚集
     */
    PERSONNEL_GATHERING_ALARM(100010012, 110, "人员聚集告警"),
    /**
     * 视频画面检测警告1
     */
    VIDEO_IMAGE_DETECTION_ALARM_1(100010013, 111, "视频画面检测告警"),
    /**
     * 视频画面检测警告2
     */
    VIDEO_IMAGE_DETECTION_ALARM_2(100010014, 112, "视频画面检测告警"),
    /**
     * 视频画面检测警告3
     */
    VIDEO_IMAGE_DETECTION_ALARM_3(100010015, 113, "视频画面检测告警"),
    /**
     * 视频画面检测警告4
     */
    VIDEO_IMAGE_DETECTION_ALARM_4(100010016, 114, "视频画面检测告警"),
    /**
     * 视频画面检测警告5
     */
    VIDEO_IMAGE_DETECTION_ALARM_5(100010017, 115, "视频画面检测告警"),
    /**
     * 视频画面检测警告6
     */
    VIDEO_IMAGE_DETECTION_ALARM_6(100010018, 116, "视频画面检测告警"),
    /**
     * 停车侦测
     */
    PARKING_DETECTION_ALARM(100010019, 117, "停车侦测告警告警"),
    /**
     * 过线统计
     */
    STATISTICS_ALARM_OVER_LINE(100010020, 118, "过线统计告警"),
    /**
     * 人脸检测
     */
    FACE_DETECTION_ALARM(100010021, 119, "3559人脸检测告警"),
    /**
     * 排队长度
     */
    QUEUE_LENGTH_ALARM(100010022, 120, "排队长度告警"),
    /**
     * 人群密度
     */
    CROWD_DENSITY_WARNING(100010023, 122, "人群密度告警"),
    /**
     * 交通拥堵
     */
    TRAFFIC_JAM_ALARM(100010024, 124, "交通拥堵"),
    /**
     * ITS交通拥堵
     */
    ITS_TRAFFIC_JAM_ALARM(100010025, 125, "ITS交通拥堵"),
    /**
     * 违章停车
     */
    ILLEGAL_PARKING_WARNING(100010026, 400, "违章停车告警"),
    /**
     * 非占机
     */
    NON_OCCUPATION_ALARM(100010027, 401, "非占机告警"),
    /**
     * 机占非
     */
    NON_OCCUPANC_ALARM(100010028, 402, "机占非告警"),
    /**
     * 压线
     */
    Line_pressing_alarm(100010029, 403, "压线告警"),
    /**
     * 倒车/逆行
     */
    REVERSE_OR_REVERSE_WARNING(100010030, 404, "倒车/逆行告警"),
    /**
     * 异常车牌
     */
    ABNORMAL_LICENSE_PLATE_ALARM(100010031, 405, "异常车牌告警"),

    /**
     * 人脸检测
     */
    FACE_FEATURE(100010032, 100010032, "人脸检测"),
    /**
     * 人体检测
     */
    HUMAN_FEATURE(100010033, 100010033, "人体检测"),
    /**
     * 非机动车检测
     */
    N_VEHICLE_FEATURE(100010034, 100010034, "非机动车检测"),
    /**
     * 机动车检测
     */
    VEHICLE_FEATURE(100010035, 100010035, "机动车检测"),
    /**
     * 车流量监测
     */
    VEHICLE_FLOW(100010036, 100010036, "车流量监测");

    /**
     * Ids run upward from 100010001, one per constant, and no two constants share an id.
     */
    private final Integer id;
    /**
     * SDK codes are also distinct from each other. For the five feature entries at the end, code
     * equals id, so either lookup finds them by the same number.
     */
    private final Integer code;
    private final String codeDesc;

    HwSdkDataTypeEnum(Integer id, Integer code, String codeDesc) {
        this.id = id;
        this.code = code;
        this.codeDesc = codeDesc;
    }
    public Integer getId() {
        return id;
    }
    public Integer getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public static String getDeviceTypeNameByCode(Integer code) {
        // Because the code lookup falls back to UNKNOWN, requireNonNull never throws here, and an
        // unknown code yields "未知".
        return Objects.requireNonNull(getAlarmLevelEnumByCode(code)).getCodeDesc();
    }

    /**
     * 根据SDK告警编码获得告警消息类型
     * @param code SDK告警编码
     * @return 告警消息类型，未匹配时返回未知
     */
    public static HwSdkDataTypeEnum getAlarmLevelEnumByCode(Integer code) {
        HwSdkDataTypeEnum[] values = values();
        for (HwSdkDataTypeEnum typeEnum : values) {
            // Null or unmatched codes return UNKNOWN, and code 0 also returns UNKNOWN because that
            // is its own code. For example, code 4 gives MOBILE_DETECTION_ALARM, whose id is
            // 100010003.
            if (typeEnum.code.equals(code)) {
                return typeEnum;
            }
        }
        return UNKNOWN;
    }

    public static HwSdkDataTypeEnum getAlarmLevelEnumById(Integer id) {
        HwSdkDataTypeEnum[] values = values();
        for (HwSdkDataTypeEnum typeEnum : values) {
            // Passing an SDK code here instead of an id usually falls back to UNKNOWN. An id
            // lookup with 4 matches nothing, while 100010032 finds FACE_FEATURE in either lookup.
            if (typeEnum.id.equals(id)) {
                return typeEnum;
            }
        }
        return UNKNOWN;
    }
}
