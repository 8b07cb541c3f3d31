/*
 * A plain class here, where the IDE's ContentManager is an interface; this stub shows only the
 * selected content in one panel, with no tabs and no content listeners.
 */
package com.intellij.ui.content;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.Disposer;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Stand-in for the IDE's ContentManager (the host program; no registry serves it): a tool window's
 * contents, the selected one shown in its component.
 */
public class ContentManager {
    private final List<Content> contents = new ArrayList<>();

    private final JPanel component = new JPanel(new BorderLayout());

    private Content selected;

    public ContentFactory getFactory() {
        return ApplicationManager.getApplication().getService(ContentFactory.class);
    }

    /**
     * The first content added to an empty manager is selected.
     */
    public void addContent(Content content) {
        contents.add(content);
        if (selected == null) {
            setSelectedContent(content);
        }
    }

    public boolean removeContent(Content content, boolean dispose) {
        if (!contents.remove(content)) {
            return false;
        }
        if (dispose && content.getDisposer() != null) {
            Disposer.dispose(content.getDisposer());
        }
        if (content == selected) {
            setSelectedContent(contents.isEmpty() ? null : contents.get(0));
        }
        return true;
    }

    public void removeAllContents(boolean dispose) {
        for (Content content : getContents()) {
            removeContent(content, dispose);
        }
    }

    public void setSelectedContent(Content content) {
        selected = content;
        component.removeAll();
        if (content != null) {
            component.add(content.getComponent(), BorderLayout.CENTER);
        }
        component.revalidate();
        component.repaint();
    }

    public Content[] getContents() {
        return contents.toArray(new Content[0]);
    }

    public JComponent getComponent() {
        return component;
    }
}
