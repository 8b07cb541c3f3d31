/*
 * Checks that SwitchMode.from matches only the exact constant name, so upper case ON and null both
 * give an empty Optional.
 */
package com.huawei.extension.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;

import org.junit.jupiter.api.Test;

class SwitchModeTest {
    @Test
    void fromExactValueOnly() {
        assertEquals(Optional.of(SwitchMode.on), SwitchMode.from("on"));
        assertTrue(SwitchMode.from("ON").isEmpty());
        assertTrue(SwitchMode.from(null).isEmpty());
    }
}
