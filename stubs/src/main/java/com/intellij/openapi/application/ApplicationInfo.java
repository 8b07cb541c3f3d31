package com.intellij.openapi.application;

/**
 * Stand-in for the IDE's ApplicationInfo (the host program; no registry serves it): the stand-in's
 * own name and version.
 */
public class ApplicationInfo {
    public static ApplicationInfo getInstance() {
        return ApplicationManager.getApplication().getService(ApplicationInfo.class);
    }

    public String getVersionName() {
        return "IDE Stand-in";
    }

    public String getFullVersion() {
        return "1.0";
    }
}
