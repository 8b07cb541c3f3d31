package com.intellij;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Stand-in for the IDE's DynamicBundle (the host program; no registry serves it): messages of a
 * resource bundle, formatted with MessageFormat.
 */
public class DynamicBundle {
    private final String pathToBundle;

    protected DynamicBundle(String pathToBundle) {
        this.pathToBundle = pathToBundle;
    }

    public String getMessage(String key, Object... params) {
        ResourceBundle bundle = findBundle(pathToBundle, getClass().getClassLoader(),
                ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES));
        String text = bundle.getString(key);
        return params.length == 0 ? text : MessageFormat.format(text, params);
    }

    protected ResourceBundle findBundle(String pathToBundle, ClassLoader baseLoader, ResourceBundle.Control control) {
        return ResourceBundle.getBundle(pathToBundle, Locale.getDefault(), baseLoader, control);
    }
}
