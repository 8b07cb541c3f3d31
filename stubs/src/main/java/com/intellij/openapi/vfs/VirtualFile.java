package com.intellij.openapi.vfs;

import com.intellij.openapi.fileTypes.FileType;

import java.io.File;
import java.util.Locale;

/**
 * Stand-in for the IDE's VirtualFile (the host program; no registry serves it): a file on disk.
 */
public class VirtualFile {
    private final File file;

    public VirtualFile(File file) {
        this.file = file;
    }

    public String getPath() {
        return file.getPath();
    }

    /**
     * The type named by the extension, upper-cased; UNKNOWN without one.
     */
    public FileType getFileType() {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return new FileType(dot < 0 ? "UNKNOWN" : name.substring(dot + 1).toUpperCase(Locale.ROOT));
    }
}
