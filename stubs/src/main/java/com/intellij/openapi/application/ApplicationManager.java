package com.intellij.openapi.application;

/**
 * Stand-in for the IDE's ApplicationManager (the host program; no registry serves it).
 */
public final class ApplicationManager {
    private static final Application APPLICATION = new Application();

    private ApplicationManager() {
    }

    public static Application getApplication() {
        return APPLICATION;
    }
}
