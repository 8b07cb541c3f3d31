package com.intellij.notification;

/**
 * Stand-in for the IDE's NotificationType (the host program; no registry serves it).
 */
public enum NotificationType {
    INFORMATION,
    WARNING,
    ERROR
}
