/*
 * Defines five device states, numbered 1 to 5, each with a label, a colour and a background
 * colour, and converts a state number into a DeviceStateDTO. Unlike the getDeviceStateDTO methods
 * of DeviceSignalEnum and DeviceCommunicateStateEnum, this one never returns null.
 */
package com.beltevex.ulm2.base.common.enums;

import com.beltevex.ulm2.base.common.dto.DeviceStateDTO;

/**
 * #2CBF1D	0.05	#2CBF1D0D
 * #C3C3C3	0.05	#C3C3C30D
 * #FFA000	0.05	#FFBB490D
 * #FF762B	0.05	#FFB38A0D
 * #FE3920	0.05	#FE39200D
 */
public enum DeviceStateEnum {

    NORMAL(1, "正常", "#2CBF1D", "#2CBF1D0D"),
    OFFLINE(2, "离线", "#C3C3C3", "#C3C3C30D"),
    TROUBLE(3, "故障", "#FFA000", "#FFBB490D"),
    EARLY_WARNING(4, "预警", "#FF762B", "#FFB38A0D"),
    ALARM(5, "告警", "#FE3920", "#FE39200D"),
    ;

    private Integer state;
    private String name;
    private String color;
    private String backgroundColor;

    DeviceStateEnum(Integer state, String name, String color, String backgroundColor) {
        this.state = state;
        this.name = name;
        this.color = color;
        this.backgroundColor = backgroundColor;
    }

    /**
     * A new DTO is built on every call. Null, 0, 6 or any other unmatched state yields the OFFLINE
     * values, so an unknown state is displayed as offline.
     */
    public static DeviceStateDTO getDeviceStateDTO(Integer state) {
        DeviceStateEnum[] values = values();
        for (DeviceStateEnum deviceState : values) {
            if (deviceState.state.equals(state)) {
                return new DeviceStateDTO(deviceState.state, deviceState.name,
                        deviceState.color, deviceState.backgroundColor);
            }
        }
        // 默认值，离线
        return new DeviceStateDTO(OFFLINE.state, OFFLINE.name,
                OFFLINE.color, OFFLINE.backgroundColor);
    }

    /**
     * true -离线
     * @param state 设备状态
     * @return 是否离线
     */
    public static boolean isOffline(Integer state) {
        // The comparison starts from the constant, so isOffline(null) is false and only 2 gives
        // true.
        return OFFLINE.getState().equals(state);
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
