/*
 * Pairs each connection kind with a fixed string that value() returns, such as "gwCode".
 */
package com.beltevex.ulm2.base.common.enums;

public enum ConnectType {
    Node("nodeCode"),
    GateWay("gwCode");

    private String value;

    ConnectType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }
}
