package com.beltevex.ulm2.base.common.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 设备状态显示：状态值、名称、颜色、背景色
 */
@Data
@Accessors(chain = true)
@AllArgsConstructor
public class DeviceStateDTO {

    /** 状态值 */
    private Integer state;

    /** 状态名称 */
    private String name;

    /** 颜色 */
    private String color;

    /** 背景色 */
    private String backgroundColor;
}
