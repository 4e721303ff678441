/*
 * Fixed lower and upper bounds, 1 and 100, read as plain ints through value().
 */
package com.beltevex.ulm2.base.common.enums;

public enum SwitchLimit {

    Min(1),

    Max(100);

    private int value;

    SwitchLimit(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
