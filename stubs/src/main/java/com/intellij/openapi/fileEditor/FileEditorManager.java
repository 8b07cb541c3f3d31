package com.intellij.openapi.fileEditor;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IDE's FileEditorManager (the host program; no registry serves it): keeps the
 * project's open files and logs each.
 */
public class FileEditorManager {
    private static final Logger LOG = Logger.getInstance("FileEditorManager");

    private final List<VirtualFile> openFiles = new ArrayList<>();

    public static FileEditorManager getInstance(Project project) {
        return project.getService(FileEditorManager.class);
    }

    public synchronized void openFile(VirtualFile file, boolean focusEditor) {
        openFiles.add(file);
        LOG.info("Opened " + file.getPath());
    }

    public synchronized VirtualFile[] getOpenFiles() {
        return openFiles.toArray(new VirtualFile[0]);
    }
}
