/*
 * Serializable alarm message carrying the device uuid, class, level, code, time and an extension
 * string. It is built through Lombok's chained setters, each of which returns this.
 */
package com.beltevex.ulm2.base.common.dto;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 开启告警时的 消息体对象
 *
 */
@Data
@Accessors(chain = true)
public class AlarmDTO implements Serializable {

    /**
     * A fixed serial version keeps the serialized form readable after recompiling, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String uuid;

    /**
     * 模型 类型
     */
    private Integer primaryClass;

    /**
     * 告警等级
     */
    private Integer level;

    /**
     * 告警代码
     */
    private String code;

    /**
     * 告警时间
     */
    private LocalDateTime alarmTime;

    /**
     * 扩展字段
     */
    private String extendFiled;
}
