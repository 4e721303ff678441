/*
 * Classifies a raw signal value into four display levels and packages the chosen level as a
 * DeviceStateDTO. getDeviceStateBySignal buckets the raw value through getDeviceSignalEnum and
 * always returns a DTO. getDeviceStateDTO instead matches an already-bucketed state code from 0 to
 * 3 and returns null when nothing matches.
 */
package com.beltevex.ulm2.base.common.enums;

import com.beltevex.ulm2.base.common.dto.DeviceStateDTO;

/**
 * #A2A2A2
 * #FFBB49
 * #FE3920
 * #2CBF1D
 *
 */
public enum DeviceSignalEnum {

    OFFLINE(0, "--", "#A2A2A2", ""),

    WEAK(1, "弱", "#FE3920", ""),
    MIDDLE(2, "中", "#FFBB49", ""),
    STRONG(3, "强", "#2CBF1D", ""),
    ;

    private final Integer state;
    private final String name;
    private final String color;
    private final String backgroundColor;

    // 信号强、中、弱、离线的分界值
    private static final int SIGNAL_STRONG_THRESHOLD = 22;
    /**
     * Each threshold is the inclusive upper bound of the band below it, so the bands are 1 to 15
     * weak, 16 to 22 middle, and 23 or more strong.
     */
    private static final int SIGNAL_WEAK_THRESHOLD = 15;
    private static final int SIGNAL_OFFLINE_THRESHOLD = 0;

    DeviceSignalEnum(Integer state, String name, String color, String backgroundColor) {
        this.state = state;
        this.name = name;
        this.color = color;
        this.backgroundColor = backgroundColor;
    }

    /**
     * 获得状态值
     * @param state 信号状态
     * @return 设备状态，未匹配时返回null
     */
    public static DeviceStateDTO getDeviceStateDTO(Integer state) {
        DeviceSignalEnum[] values = values();
        for (DeviceSignalEnum deviceSignalEnum : values) {
            if (deviceSignalEnum.state.equals(state)) {
                return new DeviceStateDTO(deviceSignalEnum.state, deviceSignalEnum.name,
                        deviceSignalEnum.color, deviceSignalEnum.backgroundColor);
            }
        }
        return null;
    }

    /**
     * 根据传入信号值，获取设备信号状态
     * @param signal 信号值
     * @return 设备状态
     */
    public static DeviceStateDTO getDeviceStateBySignal(Integer signal) {
        DeviceSignalEnum deviceSignalEnum = getDeviceSignalEnum(signal);
        return new DeviceStateDTO(deviceSignalEnum.getState(), deviceSignalEnum.getName(),
                deviceSignalEnum.getColor(), deviceSignalEnum.getBackgroundColor());
    }

    /**
     * The null test comes first, so a null signal never reaches unboxing in the comparisons. The
     * checks then run from the lowest band upward, and a signal of 0 or below, or null, is
     * OFFLINE.
     */
    private static DeviceSignalEnum getDeviceSignalEnum(Integer signal) {
        DeviceSignalEnum deviceSignalEnum;
        // 状态判断后取值
        if(signal == null || signal <= SIGNAL_OFFLINE_THRESHOLD) {
            deviceSignalEnum = DeviceSignalEnum.OFFLINE;
        } else if (signal <= SIGNAL_WEAK_THRESHOLD) {
            deviceSignalEnum = DeviceSignalEnum.WEAK;
        } else if (signal <= SIGNAL_STRONG_THRESHOLD) {
            // For example, 15 is WEAK, 16 and 22 are MIDDLE, and 23 falls through to STRONG.
            deviceSignalEnum = DeviceSignalEnum.MIDDLE;
        } else {
            deviceSignalEnum = DeviceSignalEnum.STRONG;
        }
        return deviceSignalEnum;
    }

    public Integer getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
