/*
 * Maps each light control kind to a fixed path string that value() returns, such as
 * "/light/allControl".
 */
package com.beltevex.ulm2.base.common.enums;

public enum RooterEnum {
    Node("/light/singleControl"),
    GateWay("/light/allControl"),
    Status("/light/takeDatas");

    private String value;

    RooterEnum(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }
}
