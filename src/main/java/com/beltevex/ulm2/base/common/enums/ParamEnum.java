/*
 * Holds two parameter strings whose value() equals the constant name, "Form" and "Address".
 */
package com.beltevex.ulm2.base.common.enums;

public enum ParamEnum {
    //表单
    Form("Form"),
    //单灯
    Address("Address");

    private String value;

    ParamEnum(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

}
