package com.intellij.openapi.editor;

/**
 * Stand-in for the IDE's Editor (the host program; no registry serves it): an editor of a document.
 */
public class Editor {
    private final Document document;

    public Editor(Document document) {
        this.document = document;
    }

    public Document getDocument() {
        return document;
    }
}
