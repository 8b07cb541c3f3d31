package com.intellij.notification;

import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.application.ApplicationManager;

/**
 * Stand-in for the IDE's NotificationGroupManager (the host program; no registry serves it): the
 * groups are the notificationGroup entries of plugin.xml.
 */
public class NotificationGroupManager {
    public static NotificationGroupManager getInstance() {
        return ApplicationManager.getApplication().getService(NotificationGroupManager.class);
    }

    /**
     * Null for a group that no plugin.xml declares.
     */
    public NotificationGroup getNotificationGroup(String groupId) {
        return PluginManagerCore.getExtensions("notificationGroup").stream()
                .filter(extension -> extension.getAttribute("id").equals(groupId))
                .findFirst()
                .map(extension -> new NotificationGroup(groupId))
                .orElse(null);
    }
}
