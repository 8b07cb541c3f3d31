package com.huawei.extension.utils;

import java.time.LocalTime;
import java.time.ZonedDateTime;

import org.jetbrains.annotations.NotNull;

/**
 * dateTime util
 */
public class TimeUtil {
    /**
     * 获取第一次触发延时时间
     *
     * @param hour hour
     * @param minute minute
     * @return 延时时间 毫秒
     */
    public static long getFirstTriggerDelay(int hour, int minute) {
        // The same now is used for both target and difference, so the delay is never negative.
        ZonedDateTime now = ZonedDateTime.now();
        ZonedDateTime nextExecutionTime = getNextExecutionTime(hour, minute, now);
        return nextExecutionTime.toInstant().toEpochMilli() - now.toInstant().toEpochMilli();
    }

    /**
     * 通过小时和分钟查询下一次执行时间
     *
     * @param hour hour
     * @param minute minute
     * @param now 作为依据的时间基准
     * @return 下一次执行时间
     */
    @NotNull
    private static ZonedDateTime getNextExecutionTime(int hour, int minute, ZonedDateTime now) {
        // LocalTime.of throws for an hour outside 0-23 or a minute outside 0-59.
        ZonedDateTime nextExecutionTime = now.toLocalDate().atTime(LocalTime.of(hour, minute)).atZone(now.getZone());
        // A target already passed today moves to tomorrow. For example, at 14:30 with 9:00 the
        // delay is 18.5 h = 66,600,000 ms. Exactly equal gives 0.
        if (now.isAfter(nextExecutionTime)) {
            nextExecutionTime = nextExecutionTime.plusDays(1);
        }
        return nextExecutionTime;
    }
}
