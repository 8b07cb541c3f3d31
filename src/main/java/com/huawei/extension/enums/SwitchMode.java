/*
 * Gives the on and off states, with a lookup from their text form.
 */
package com.huawei.extension.enums;

import java.util.Optional;

public enum SwitchMode {
    on("on"),
    off("off");

    public final String value;

    SwitchMode(String value) {
        this.value = value;
    }

    /**
     * Matches by exact, case-sensitive comparison, so "on" gives on, while "ON", any unknown text
     * or null gives an empty Optional.
     */
    public static Optional<SwitchMode> from(String value) {
        for (SwitchMode mode : SwitchMode.values()) {
            if (mode.value.equals(value)) {
                return Optional.of(mode);
            }
        }
        return Optional.empty();
    }
}
