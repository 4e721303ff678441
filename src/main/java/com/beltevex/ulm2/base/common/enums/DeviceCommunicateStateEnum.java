/*
 * Describes two communication states, 1 for normal and 0 for offline, each with a label and two
 * colour strings. getDeviceStateDTO turns a matching state into a new DeviceStateDTO that carries
 * those four values.
 */
package com.beltevex.ulm2.base.common.enums;

import com.beltevex.ulm2.base.common.dto.DeviceStateDTO;

/**
 * 设备在线状态
 * <p>
 * #2CBF1D	0.05	#2CBF1D0D
 * #C3C3C3	0.05	#C3C3C30D
 */
public enum DeviceCommunicateStateEnum {

    COMMUNICATESTATUS_1(1, "正常", "#2CBF1D", "#2CBF1D0D"),
    COMMUNICATESTATUS_0(0, "离线", "#C3C3C3", "#C3C3C30D"),


    ;


    /**
     * These numbers differ from DeviceStateEnum, where offline is 2, so a state value must be read
     * with the enum it came from.
     */
    private Integer state;
    private String name;
    private String color;
    private String backgroundColor;

    DeviceCommunicateStateEnum(Integer state, String name, String color, String backgroundColor) {
        this.state = state;
        this.name = name;
        this.color = color;
        this.backgroundColor = backgroundColor;
    }


    public static DeviceStateDTO getDeviceStateDTO(Integer state) {
        DeviceCommunicateStateEnum[] values = values();
        for (DeviceCommunicateStateEnum deviceCommunicateStateEnum : values) {
            if (deviceCommunicateStateEnum.state.equals(state)) {
                return new DeviceStateDTO(deviceCommunicateStateEnum.state, deviceCommunicateStateEnum.name,
                        deviceCommunicateStateEnum.color, deviceCommunicateStateEnum.backgroundColor);
            }
        }
        // Any state other than 0 or 1, including null, yields null, so callers must check the
        // result.
        return null;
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
