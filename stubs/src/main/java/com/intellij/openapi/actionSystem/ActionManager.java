package com.intellij.openapi.actionSystem;

import com.intellij.openapi.application.ApplicationManager;

import java.util.Locale;

/**
 * Stand-in for the IDE's ActionManager (the host program; no registry serves it): the stand-in has
 * the File menu alone, titled in the JVM's default language.
 */
public class ActionManager {
    public static ActionManager getInstance() {
        return ApplicationManager.getApplication().getService(ActionManager.class);
    }

    /**
     * Null for an action that the stand-in lacks.
     */
    public AnAction getAction(String id) {
        if (!"FileMenu".equals(id)) {
            return null;
        }
        return new AnAction("zh".equals(Locale.getDefault().getLanguage()) ? "文件" : "File");
    }
}
