package com.intellij.openapi.actionSystem;

/**
 * Stand-in for the IDE's Presentation (the host program; no registry serves it).
 */
public class Presentation {
    private final String text;

    public Presentation(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
