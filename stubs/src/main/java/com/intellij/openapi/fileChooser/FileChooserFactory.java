package com.intellij.openapi.fileChooser;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;

/**
 * Stand-in for the IDE's FileChooserFactory (the host program; no registry serves it).
 */
public class FileChooserFactory {
    public static FileChooserFactory getInstance() {
        return ApplicationManager.getApplication().getService(FileChooserFactory.class);
    }

    public FileSaverDialog createSaveFileDialog(FileSaverDescriptor descriptor, Project project) {
        return new FileSaverDialog(descriptor, project);
    }
}
