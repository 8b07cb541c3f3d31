package com.intellij.openapi.util.text;

/**
 * Stand-in for the IDE's StringUtil (the host program; no registry serves it).
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String trim(String text) {
        return text == null ? null : text.trim();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
