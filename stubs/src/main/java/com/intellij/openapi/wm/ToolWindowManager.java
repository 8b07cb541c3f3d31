package com.intellij.openapi.wm;

import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.project.Project;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the IDE's ToolWindowManager (the host program; no registry serves it): one tool window
 * a project for each toolWindow that a plugin.xml declares.
 */
public class ToolWindowManager {
    private final Map<String, ToolWindow> toolWindows = new HashMap<>();

    public static ToolWindowManager getInstance(Project project) {
        return project.getService(ToolWindowManager.class);
    }

    /**
     * Null for an id that no plugin.xml declares.
     */
    public synchronized ToolWindow getToolWindow(String id) {
        if (!toolWindows.containsKey(id)) {
            boolean isDeclared = PluginManagerCore.getExtensions("toolWindow").stream()
                    .anyMatch(extension -> extension.getAttribute("id").equals(id));
            toolWindows.put(id, isDeclared ? new ToolWindow() : null);
        }
        return toolWindows.get(id);
    }
}
