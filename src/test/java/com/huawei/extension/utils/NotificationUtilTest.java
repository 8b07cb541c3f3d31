/*
 * Checks that NotificationUtil's info, warn and error build notifications with the given type,
 * title, text and action. The boolean flag picks the group id: true gives the sticky group and
 * false the balloon group.
 */
package com.huawei.extension.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.project.Project;

import java.util.List;

import org.junit.jupiter.api.Test;

class NotificationUtilTest {
    private final Project project = new Project(".");

    @Test
    void infoWithActionInStickyGroup() {
        // An empty anonymous subclass is enough here, since it only has to be found again by
        // equality in the notification's action list.
        NotificationAction action = new NotificationAction() {
        };
        Notification notification = NotificationUtil.info(project, "Title", "Text", action, true);
        assertEquals("com.huawei.common.promptmaster.sticky", notification.getGroupId());
        assertEquals(NotificationType.INFORMATION, notification.getType());
        assertEquals("Title", notification.getTitle());
        assertEquals("Text", notification.getContent());
        assertEquals(List.of(action), notification.getActions());
    }

    @Test
    void warnAndErrorInBalloonGroup() {
        // A null action with false gives a balloon notification with no actions at all.
        Notification warn = NotificationUtil.warn(project, "Title", "Text", null, false);
        assertEquals("com.huawei.common.promptmaster.balloon", warn.getGroupId());
        assertEquals(NotificationType.WARNING, warn.getType());
        assertTrue(warn.getActions().isEmpty());
        assertEquals(NotificationType.ERROR, NotificationUtil.error(project, "Title", "Text", null, false).getType());
    }
}
