package com.intellij.ui;

import java.awt.Color;

/**
 * Stand-in for the IDE's JBColor (the host program; no registry serves it): one colour for every
 * theme.
 */
public class JBColor extends Color {
    public static final JBColor GRAY = new JBColor(Color.GRAY);

    public static final JBColor RED = new JBColor(Color.RED);

    public static final JBColor GREEN = new JBColor(Color.GREEN);

    private JBColor(Color color) {
        super(color.getRGB(), true);
    }
}
