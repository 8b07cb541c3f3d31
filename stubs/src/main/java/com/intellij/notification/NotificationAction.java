package com.intellij.notification;

/**
 * Stand-in for the IDE's NotificationAction (the host program; no registry serves it): an action
 * that a notification offers.
 */
public abstract class NotificationAction {
}
