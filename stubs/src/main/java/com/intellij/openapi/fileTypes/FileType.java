package com.intellij.openapi.fileTypes;

/**
 * Stand-in for the IDE's FileType (the host program; no registry serves it).
 */
public class FileType {
    private final String name;

    public FileType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
