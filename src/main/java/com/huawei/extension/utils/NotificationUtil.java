/*
 * Shows IDE notifications of three severities through NotificationGroupManager and returns the
 * Notification so callers can keep a handle to it. Each public method only picks the severity and,
 * from isSticky, which of two group ids to use; showNotification builds, decorates and shows the
 * notification.
 */
package com.huawei.extension.utils;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationGroupManager;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.project.Project;

import java.util.Objects;

/**
 * notification util
 */
public class NotificationUtil {
    private static final String BALLOON_ID = "com.huawei.common.promptmaster.balloon";

    private static final String STICKY_BALLOON_ID = "com.huawei.common.promptmaster.sticky";

    public static Notification info(Project project, String title, String description, NotificationAction action, boolean isSticky) {
        // isSticky only selects the group id; how the notification is displayed is set by that
        // group's registration, not here.
        String id = isSticky ? STICKY_BALLOON_ID : BALLOON_ID;
        return showNotification(project, title, description, action, NotificationType.INFORMATION, id);
    }

    public static Notification warn(Project project, String title, String description, NotificationAction action, boolean isSticky) {
        String id = isSticky ? STICKY_BALLOON_ID : BALLOON_ID;
        return showNotification(project, title, description, action, NotificationType.WARNING, id);
    }

    public static Notification error(Project project, String title, String description, NotificationAction action, boolean isSticky) {
        String id = isSticky ? STICKY_BALLOON_ID : BALLOON_ID;
        return showNotification(project, title, description, action, NotificationType.ERROR, id);
    }

    private static Notification showNotification(Project project, String title, String description, NotificationAction action, NotificationType type, String id) {
        // getNotificationGroup looks the id up among groups registered with the IDE, so both ids
        // must match a registered group.
        Notification notification = NotificationGroupManager.getInstance()
                .getNotificationGroup(id)
                .createNotification(title, description, type);
        // The action is optional; a null action adds no button.
        if (Objects.nonNull(action)) {
            notification.addAction(action);
        }
        notification.notify(project);
        return notification;
    }
}
