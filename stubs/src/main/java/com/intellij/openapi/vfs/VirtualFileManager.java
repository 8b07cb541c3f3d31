package com.intellij.openapi.vfs;

import com.intellij.openapi.application.ApplicationManager;

/**
 * Stand-in for the IDE's VirtualFileManager (the host program; no registry serves it).
 */
public class VirtualFileManager {
    public static VirtualFileManager getInstance() {
        return ApplicationManager.getApplication().getService(VirtualFileManager.class);
    }

    public void refreshWithoutFileWatcher(boolean asynchronous) {
        // The stand-in keeps no copy of the disk, so there is nothing to refresh.
    }
}
