package com.intellij.openapi.editor.colors;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Stand-in for the IDE's EditorColorsScheme (the host program; no registry serves it): the look and
 * feel's colours.
 */
public class EditorColorsScheme {
    public Color getDefaultBackground() {
        return UIManager.getColor("TextPane.background");
    }
}
