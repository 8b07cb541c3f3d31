/*
 * Checks that getFirstTriggerDelay gives the milliseconds to the next given hour and minute: later
 * today if that time is still ahead, otherwise tomorrow.
 */
package com.huawei.extension.utils;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalTime;

import org.junit.jupiter.api.Test;

class TimeUtilTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    void delayUntilTimeTodayOrTomorrow() {
        LocalTime soon = LocalTime.now().plusMinutes(2);
        long delay = TimeUtil.getFirstTriggerDelay(soon.getHour(), soon.getMinute());
        assertTrue(delay > 0 && delay <= 120_000, String.valueOf(delay));
        LocalTime past = LocalTime.now().minusMinutes(2);
        delay = TimeUtil.getFirstTriggerDelay(past.getHour(), past.getMinute());
        // Only hour and minute are passed, so the seconds are dropped, and two minutes back yields
        // one day less two to three minutes.
        assertTrue(delay > DAY - 200_000 && delay <= DAY - 60_000, String.valueOf(delay));
    }
}
