package com.intellij.openapi.project;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.ComponentManager;

/**
 * Stand-in for the IDE's Project (the host program; no registry serves it): a project folder and
 * the project's services.
 */
public class Project extends ComponentManager implements Disposable {
    private final String basePath;

    private volatile boolean disposed;

    public Project(String basePath) {
        this.basePath = basePath;
    }

    public String getBasePath() {
        return basePath;
    }

    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        disposed = true;
    }
}
