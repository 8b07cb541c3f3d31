/*
 * A plain class here, where the IDE's Content is an interface.
 */
package com.intellij.ui.content;

import com.intellij.openapi.Disposable;

import javax.swing.JComponent;

/**
 * Stand-in for the IDE's Content (the host program; no registry serves it).
 */
public class Content {
    private final JComponent component;

    private final String displayName;

    private Disposable disposer;

    public Content(JComponent component, String displayName) {
        this.component = component;
        this.displayName = displayName;
    }

    public JComponent getComponent() {
        return component;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Disposable getDisposer() {
        return disposer;
    }

    public void setDisposer(Disposable disposer) {
        this.disposer = disposer;
    }
}
