package com.intellij.psi;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.project.Project;

/**
 * Stand-in for the IDE's PsiDocumentManager (the host program; no registry serves it).
 */
public class PsiDocumentManager {
    public static PsiDocumentManager getInstance(Project project) {
        return project.getService(PsiDocumentManager.class);
    }

    /**
     * Null for a document without a file.
     */
    public PsiFile getPsiFile(Document document) {
        return document.getFile() == null ? null : new PsiFile(document.getFile());
    }
}
