/*
 * Fills the plugin's tool window with one GddDeveloperToolWindow panel each time the platform asks
 * for content, and reports the window as unavailable by default. The work is done in
 * setToolWindowContent, which clears old contents before adding the new panel.
 */
package com.huawei.extension.ui.toolwindow;

import com.intellij.openapi.project.DumbAware;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowFactory;
import com.intellij.ui.content.Content;
import com.intellij.ui.content.ContentManager;

import org.jetbrains.annotations.NotNull;

public class MasterToolWindowFactoryLocal implements ToolWindowFactory, DumbAware {
    @Override
    public void createToolWindowContent(@NotNull Project project, @NotNull ToolWindow toolWindow) {
        setToolWindowContent(project, toolWindow);
    }

    @Override
    public boolean shouldBeAvailable(@NotNull Project project) {
        // Returning false means the tool window is not offered for any project by default.
        return false;
    }

    private static void setToolWindowContent(@NotNull Project project, @NotNull ToolWindow toolWindow) {
        ContentManager contentManager = toolWindow.getContentManager();
        GddDeveloperToolWindow masterToolWindow = new GddDeveloperToolWindow(project);
        // Passing true disposes any earlier panels, so no stale look-and-feel listeners remain
        // registered.
        contentManager.removeAllContents(true);
        Content content = contentManager.getFactory().createContent(masterToolWindow, null, false);
        contentManager.addContent(content);
        // Disposing the content disposes the panel, which unregisters its UIManager listener.
        content.setDisposer(masterToolWindow);
        // The panel is disposed when its content is removed, or else with the project when it closes.
        Disposer.register(project, masterToolWindow);
    }

}
