package com.intellij.openapi.vfs;

import java.io.File;

/**
 * Stand-in for the IDE's VirtualFileWrapper (the host program; no registry serves it).
 */
public class VirtualFileWrapper {
    private final File file;

    public VirtualFileWrapper(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    /**
     * Null while the file does not exist.
     */
    public VirtualFile getVirtualFile() {
        return file.exists() ? new VirtualFile(file) : null;
    }
}
