/*
 * Carries the project and two Disposable handles that startup logic needs. Each setter rejects
 * null with a NullPointerException that names the field. Until a setter runs, its getter returns
 * null despite the @NotNull annotation, so all three setters must be called before the object is
 * used.
 */
package com.huawei.extension.model;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public class StartUpCondition {

    @NotNull private Project project;

    @NotNull
    private Disposable disposable;

    /**
     * Stored on its own; this class does not link it to disposable in any way.
     */
    @NotNull
    private Disposable parentDisposable;

    @NotNull
    public Project getProject() {
        return project;
    }

    @NotNull
    public Disposable getDisposable() {
        return disposable;
    }

    @NotNull
    public Disposable getParentDisposable() {
        return parentDisposable;
    }

    public void setProject(@NotNull Project project) {
        if (project == null) {
            throw new NullPointerException("project is marked non-null but is null");
        }
        this.project = project;
    }

    public void setDisposable(@NotNull Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("disposable is marked non-null but is null");
        }
        this.disposable = disposable;
    }

    public void setParentDisposable(@NotNull Disposable parentDisposable) {
        if (parentDisposable == null) {
            throw new NullPointerException("parentDisposable is marked non-null but is null");
        }
        this.parentDisposable = parentDisposable;
    }
}
