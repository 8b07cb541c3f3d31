package com.intellij.notification;

/**
 * Stand-in for the IDE's NotificationGroup (the host program; no registry serves it).
 */
public class NotificationGroup {
    private final String id;

    public NotificationGroup(String id) {
        this.id = id;
    }

    public Notification createNotification(String title, String content, NotificationType type) {
        return new Notification(id, title, content, type);
    }
}
