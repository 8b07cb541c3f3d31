package com.intellij.ui.content;

import javax.swing.JComponent;

/**
 * Stand-in for the IDE's ContentFactory (the host program; no registry serves it).
 */
public class ContentFactory {
    public Content createContent(JComponent component, String displayName, boolean isLockable) {
        return new Content(component, displayName);
    }
}
