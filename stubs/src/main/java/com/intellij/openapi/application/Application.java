package com.intellij.openapi.application;

import com.intellij.openapi.components.ComponentManager;

/**
 * Stand-in for the IDE's Application (the host program; no registry serves it): the application's
 * services.
 */
public class Application extends ComponentManager {
}
