package com.intellij.openapi.diagnostic;

import java.util.Arrays;
import java.util.logging.Level;

/**
 * Stand-in for the IDE's Logger (the host program; no registry serves it), onto java.util.logging.
 */
public class Logger {
    private final java.util.logging.Logger logger;

    private Logger(String category) {
        this.logger = java.util.logging.Logger.getLogger(category);
    }

    public static Logger getInstance(String category) {
        return new Logger(category);
    }

    public void debug(String message) {
        logger.fine(message);
    }

    public void debug(String message, Object... details) {
        logger.fine(message + " " + Arrays.toString(details));
    }

    public void info(String message) {
        logger.info(message);
    }

    public void info(String message, Throwable throwable) {
        logger.log(Level.INFO, message, throwable);
    }

    public void warn(String message) {
        logger.warning(message);
    }

    public void warn(String message, Throwable throwable) {
        logger.log(Level.WARNING, message, throwable);
    }

    /**
     * Here error only records a SEVERE entry; under the IDE's test framework, an error call fails
     * the running test.
     */
    public void error(String message) {
        logger.severe(message);
    }

    public void error(String message, Throwable throwable) {
        logger.log(Level.SEVERE, message, throwable);
    }

    public void error(String message, String... details) {
        logger.severe(message + " " + String.join(" ", details));
    }

    public void error(String message, Throwable throwable, String... details) {
        logger.log(Level.SEVERE, message + " " + String.join(" ", details), throwable);
    }
}
