package com.intellij.openapi.actionSystem;

/**
 * Stand-in for the IDE's AnAction (the host program; no registry serves it).
 */
public class AnAction {
    private final Presentation templatePresentation;

    public AnAction(String text) {
        this.templatePresentation = new Presentation(text);
    }

    public Presentation getTemplatePresentation() {
        return templatePresentation;
    }
}
