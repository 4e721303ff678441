/*
 * Three-state outcome with integer codes 0, 1 and 2 and a display text for each; getTypeEnumByCode
 * maps a code back to its constant.
 */
package com.beltevex.ulm2.base.common.enums;

public enum SuccessOrFailEnum {

    /**
     * 成功或失败
     */
    FAIL(0, "失败"),
    SUCCESS(1, "成功"),
    UNKNOWN(2, "未知"),
    ;

    private final Integer code;
    private final String codeDesc;

    SuccessOrFailEnum(Integer code, String codeDesc) {
        this.code = code;
        this.codeDesc = codeDesc;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getCodeDesc() {
        return this.codeDesc;
    }

    /**
     * Scans every constant and compares its boxed code; any code that does not match, e.g. 7,
     * falls back to UNKNOWN, the same constant that code 2 gives.
     */
    public static SuccessOrFailEnum getTypeEnumByCode(int code) {
        for (SuccessOrFailEnum typeEnum : SuccessOrFailEnum.values()) {
            if (typeEnum.getCode().equals(code)) {
                return typeEnum;
            }
        }
        return SuccessOrFailEnum.UNKNOWN;
    }
}
