/*
 * Holds the single constant TRUE, whose getCode returns the Integer 1.
 */
package com.beltevex.ulm2.base.common.enums;

/**
 * 以整数表示的布尔值
 */
public enum BooleanIntegerEnum {
    TRUE(1),
    ;

    private final Integer code;

    BooleanIntegerEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
