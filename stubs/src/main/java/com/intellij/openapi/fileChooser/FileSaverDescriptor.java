package com.intellij.openapi.fileChooser;

/**
 * Stand-in for the IDE's FileSaverDescriptor (the host program; no registry serves it).
 */
public class FileSaverDescriptor {
    private final String title;

    public FileSaverDescriptor(String title, String description, String... extensions) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
