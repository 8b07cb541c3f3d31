package com.intellij.openapi.editor.colors;

import com.intellij.openapi.application.ApplicationManager;

/**
 * Stand-in for the IDE's EditorColorsManager (the host program; no registry serves it).
 */
public class EditorColorsManager {
    public static EditorColorsManager getInstance() {
        return ApplicationManager.getApplication().getService(EditorColorsManager.class);
    }

    public EditorColorsScheme getGlobalScheme() {
        return new EditorColorsScheme();
    }
}
