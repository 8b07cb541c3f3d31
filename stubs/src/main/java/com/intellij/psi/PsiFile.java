package com.intellij.psi;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.vfs.VirtualFile;

/**
 * Stand-in for the IDE's PsiFile (the host program; no registry serves it): a file's type, no syntax
 * tree.
 */
public class PsiFile {
    private final VirtualFile file;

    public PsiFile(VirtualFile file) {
        this.file = file;
    }

    public FileType getFileType() {
        return file.getFileType();
    }
}
