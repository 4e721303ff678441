/*
 * Holds only ENABLED, whose getCode returns the Integer 1 used as the enabled value.
 */
package com.beltevex.ulm2.base.common.enums;

/**
 * 唯一码状态，is_enable 字段的取值
 */
public enum UuidStateEnum {
    ENABLED(1),
    ;

    private final Integer code;

    UuidStateEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
