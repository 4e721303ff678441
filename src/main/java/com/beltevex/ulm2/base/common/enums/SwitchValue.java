/*
 * Maps a switch state to an integer, On to 1 and Off to 0, through value().
 */
package com.beltevex.ulm2.base.common.enums;

public enum SwitchValue {

    On(1),
    Off(0);

    private int value;

    SwitchValue(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
