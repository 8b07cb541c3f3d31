package com.intellij.idea;

import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowFactory;
import com.intellij.openapi.wm.ToolWindowManager;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.w3c.dom.Element;

/**
 * Stand-in for the IDE's start (the host program; no registry serves it): opens the project folder
 * (the argument, else the working directory) and shows each tool window of plugin.xml in a window.
 * Closing the windows disposes the project.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        File folder = new File(args.length > 0 ? args[0] : System.getProperty("user.dir"));
        Project project = new Project(folder.getAbsolutePath());
        SwingUtilities.invokeAndWait(() -> {
            for (Element extension : PluginManagerCore.getExtensions("toolWindow")) {
                showToolWindow(project, extension.getAttribute("id"), extension.getAttribute("factoryClass"));
            }
        });
    }

    private static void showToolWindow(Project project, String id, String factoryClass) {
        ToolWindow toolWindow = ToolWindowManager.getInstance(project).getToolWindow(id);
        try {
            ToolWindowFactory factory = (ToolWindowFactory) Class.forName(factoryClass).getDeclaredConstructor().newInstance();
            factory.createToolWindowContent(project, toolWindow);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + factoryClass, e);
        }
        JFrame frame = new JFrame(id);
        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                if (!project.isDisposed()) {
                    // Here closing any one tool-window frame disposes the whole project, and the
                    // other frames stay open; in the IDE the project lives until its own frame
                    // closes.
                    Disposer.dispose(project);
                }
            }
        });
        frame.setContentPane(toolWindow.getComponent());
        frame.setSize(640, 720);
        frame.setVisible(true);
    }
}
