package com.intellij.openapi.wm;

import com.intellij.ui.content.ContentManager;

import javax.swing.JComponent;

/**
 * Stand-in for the IDE's ToolWindow (the host program; no registry serves it).
 */
public class ToolWindow {
    private final ContentManager contentManager = new ContentManager();

    public ContentManager getContentManager() {
        return contentManager;
    }

    /**
     * The component that shows the selected content.
     */
    public JComponent getComponent() {
        return contentManager.getComponent();
    }
}
