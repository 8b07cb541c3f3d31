package com.intellij.openapi.ui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Stand-in for the IDE's SimpleToolWindowPanel (the host program; no registry serves it).
 */
public class SimpleToolWindowPanel extends JPanel {
    public SimpleToolWindowPanel(boolean vertical, boolean borderless) {
        super(new BorderLayout());
    }

    public void setContent(JComponent content) {
        add(content, BorderLayout.CENTER);
    }
}
