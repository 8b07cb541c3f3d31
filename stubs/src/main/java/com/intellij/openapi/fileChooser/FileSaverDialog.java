package com.intellij.openapi.fileChooser;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFileWrapper;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * Stand-in for the IDE's FileSaverDialog (the host program; no registry serves it): a JFileChooser
 * save dialog in the project folder.
 */
public class FileSaverDialog {
    private final FileSaverDescriptor descriptor;

    private final Project project;

    public FileSaverDialog(FileSaverDescriptor descriptor, Project project) {
        this.descriptor = descriptor;
        this.project = project;
    }

    /**
     * Shows the dialog with that file name; null when it is cancelled.
     */
    public VirtualFileWrapper save(String filename) {
        File folder = new File(project.getBasePath());
        JFileChooser chooser = new JFileChooser(folder);
        chooser.setDialogTitle(descriptor.getTitle());
        chooser.setSelectedFile(new File(folder, filename));
        if (chooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        return new VirtualFileWrapper(chooser.getSelectedFile());
    }
}
