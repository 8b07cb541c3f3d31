package com.huawei.extension.utils;

import com.huawei.extension.constants.Constants;
import com.intellij.openapi.diagnostic.Logger;

/**
 * 日志打印工具
 */
public class Log {
    /**
     * Every message goes to one platform logger category, which matches the plugin id.
     */
    private static final Logger LOGGER = Logger.getInstance(Constants.PROMPT_MASTER_PLUGIN_ID);

    /**
     * 打印debug级别日志
     *
     * @param msg msg
     * @param param 日志参数
     */
    public static void debug(String msg, Object... param) {
        // Extra values are handed straight to the platform Logger as details.
        LOGGER.debug(msg, param);
    }

    /**
     * 打印debug级别日志
     *
     * @param msg msg
     */
    public static void debug(String msg) {
        LOGGER.debug(msg);
    }

    /**
     * 打印error级别日志
     *
     * @param msg msg
     */
    public static void error(String msg) {
        // The platform Logger treats error as a reported IDE error, not just a log line. Prefer
        // warn or info for expected failures.
        LOGGER.error(msg);
    }

    /**
     * 打印error级别日志
     *
     * @param msg msg
     * @param throwable 异常
     */
    public static void error(String msg, Throwable throwable) {
        LOGGER.error(msg, throwable);
    }

    /**
     * 打印error级别日志
     *
     * @param message message
     * @param param 日志参数
     */
    public static void error(String message, String... param) {
        // The strings are passed as detail lines, not format arguments.
        LOGGER.error(message, param);
    }

    /**
     * 打印error级别日志
     *
     * @param message message
     * @param throwable throwable
     * @param param 日志参数
     */
    public static void error(String message, Throwable throwable, String... param) {
        LOGGER.error(message, throwable, param);
    }

    /**
     * 打印warn级别日志
     *
     * @param msg msg
     */
    public static void warn(String msg) {
        LOGGER.warn(msg);
    }

    /**
     * 打印warn级别日志
     *
     * @param msg msg
     * @param throwable 异常
     */
    public static void warn(String msg, Throwable throwable) {
        LOGGER.warn(msg, throwable);
    }

    /**
     * 打印info级别日志
     *
     * @param msg msg
     */
    public static void info(String msg) {
        LOGGER.info(msg);
    }

    /**
     * 打印info级别日志
     *
     * @param msg msg
     * @param throwable 异常
     */
    public static void info(String msg, Throwable throwable) {
        LOGGER.info(msg, throwable);
    }
}
