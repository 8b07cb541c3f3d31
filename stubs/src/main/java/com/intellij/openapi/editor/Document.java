package com.intellij.openapi.editor;

import com.intellij.openapi.vfs.VirtualFile;

/**
 * Stand-in for the IDE's Document (the host program; no registry serves it): a document that may
 * belong to a file.
 */
public class Document {
    private final VirtualFile file;

    public Document(VirtualFile file) {
        this.file = file;
    }

    /**
     * The stand-in's own: the file behind this document, null for none.
     */
    public VirtualFile getFile() {
        return file;
    }
}
