/*
 * Groups everything one extension call needs: the project, editor, route and jar descriptions, an
 * optional trigger type and up to three requests. These are the general request, a postprocess
 * request for the streaming phase and a postprocess request for the phase after streaming. Callers
 * fill it through setters and then read it through getters. The non-null fields stay null until
 * their setter is called, so every required setter must run before the object is handed on.
 */
package com.huawei.extension.model;

import com.huawei.codemate.localcore.extension.ExtensionRequest;
import com.huawei.codemate.localcore.extension.request.ExtensionPostprocessRequest;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommonExtractCondition {

    @NotNull
    private Project project;

    @NotNull
    private Editor editor;

    @NotNull
    private RouteInfo routeInfo;

    @NotNull
    private JarInfo jarInfo;

    @Nullable
    private String triggerType;

    @Nullable
    private ExtensionRequest request;

    /**
     * This field and the next have the same type, so the phase is known only from which of the two
     * is set. Either may be null when that phase does not apply.
     */
    @Nullable
    private ExtensionPostprocessRequest postprocessStreamRequest;

    @Nullable
    private ExtensionPostprocessRequest postprocessAfterStreamRequest;

    @NotNull
    public Project getProject() {
        return project;
    }

    @NotNull
    public Editor getEditor() {
        return editor;
    }

    @NotNull
    public RouteInfo getRouteInfo() {
        return routeInfo;
    }

    @NotNull
    public JarInfo getJarInfo() {
        return jarInfo;
    }

    @Nullable
    public String getTriggerType() {
        return triggerType;
    }

    @Nullable
    public ExtensionRequest getRequest() {
        return request;
    }

    @Nullable
    public ExtensionPostprocessRequest getPostprocessStreamRequest() {
        return postprocessStreamRequest;
    }

    @Nullable
    public ExtensionPostprocessRequest getPostprocessAfterStreamRequest() {
        return postprocessAfterStreamRequest;
    }

    /**
     * Each required setter throws a NullPointerException that names the field rather than storing
     * null, so a missing value fails when it is assigned instead of later.
     */
    public void setProject(@NotNull Project project) {
        if (project == null) {
            throw new NullPointerException("project is marked non-null but is null");
        }
        this.project = project;
    }

    public void setEditor(@NotNull Editor editor) {
        if (editor == null) {
            throw new NullPointerException("editor is marked non-null but is null");
        }
        this.editor = editor;
    }

    public void setRouteInfo(@NotNull RouteInfo routeInfo) {
        if (routeInfo == null) {
            throw new NullPointerException("routeInfo is marked non-null but is null");
        }
        this.routeInfo = routeInfo;
    }

    public void setJarInfo(@NotNull JarInfo jarInfo) {
        if (jarInfo == null) {
            throw new NullPointerException("jarInfo is marked non-null but is null");
        }
        this.jarInfo = jarInfo;
    }

    /**
     * The optional setters accept null, which clears any value set before.
     */
    public void setTriggerType(@Nullable String triggerType) {
        this.triggerType = triggerType;
    }

    public void setRequest(@Nullable ExtensionRequest request) {
        this.request = request;
    }

    public void setPostprocessStreamRequest(@Nullable ExtensionPostprocessRequest postprocessStreamRequest) {
        this.postprocessStreamRequest = postprocessStreamRequest;
    }

    public void setPostprocessAfterStreamRequest(@Nullable ExtensionPostprocessRequest postprocessAfterStreamRequest) {
        this.postprocessAfterStreamRequest = postprocessAfterStreamRequest;
    }
}
