package com.intellij.notification;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IDE's Notification (the host program; no registry serves it): shown by logging it.
 */
public class Notification {
    private static final Logger LOG = Logger.getInstance("Notification");

    private final String groupId;

    private final String title;

    private final String content;

    private final NotificationType type;

    private final List<NotificationAction> actions = new ArrayList<>();

    public Notification(String groupId, String title, String content, NotificationType type) {
        this.groupId = groupId;
        this.title = title;
        this.content = content;
        this.type = type;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public NotificationType getType() {
        return type;
    }

    public List<NotificationAction> getActions() {
        return actions;
    }

    public Notification addAction(NotificationAction action) {
        actions.add(action);
        return this;
    }

    /**
     * Only logs one INFO line, whatever the type, and ignores the project; the IDE posts the
     * notification on its notification bus for display.
     */
    public void notify(Project project) {
        LOG.info("[" + groupId + "] " + type + ": " + title + " - " + content);
    }
}
