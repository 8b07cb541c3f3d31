package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;

/**
 * Stand-in for the IDE's ToolWindowFactory (the host program; no registry serves it).
 */
public interface ToolWindowFactory {
    void createToolWindowContent(Project project, ToolWindow toolWindow);

    default boolean shouldBeAvailable(Project project) {
        return true;
    }
}
