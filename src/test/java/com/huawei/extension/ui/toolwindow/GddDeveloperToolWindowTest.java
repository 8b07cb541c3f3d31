/*
 * Exercises the prompt tool window end to end: open builds its content through
 * MasterToolWindowFactoryLocal for a project rooted in a temporary folder, and helpers find the
 * editor and buttons by walking the component tree. Swing work runs through onEdt, which also
 * waits for tasks the action posted, while modal dialogs are driven from the test thread and
 * polled with waitFor. The stored prompt under PROMPT_KEY is reset before each test and read back
 * to see what buttons, paste and theme changes do to it.
 */
package com.huawei.extension.ui.toolwindow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.extension.i18.I18nBundle;
import com.huawei.extension.utils.DevModeUtil;
import com.huawei.extension.utils.MasterPropertiesUtil;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.ui.content.Content;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.AttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GddDeveloperToolWindowTest {
    /**
     * Key of the stored prompt that the panel shows and its buttons change.
     */
    private static final String PROMPT_KEY = "common.history.prompt";

    @TempDir
    Path folder;

    private Project project;

    private ToolWindow toolWindow;

    @BeforeEach
    void openProject() {
        // Stored values outlive a test, so each test starts from an empty prompt.
        MasterPropertiesUtil.setValue(PROMPT_KEY, "");
        // The folder is the project path, and the download test expects the save dialog to start
        // there.
        project = new Project(folder.toString());
        // The tool window is looked up by the plugin's display name from the message bundle.
        toolWindow = ToolWindowManager.getInstance(project).getToolWindow(I18nBundle.message("promptmaster.local.plugin.name"));
    }

    @Test
    void openWithoutPromptShowsHint() throws Exception {
        GddDeveloperToolWindow panel = open();
        assertEquals(1, toolWindow.getContentManager().getContents().length);
        // An empty stored prompt shows the localized hint instead of blank text.
        assertEquals(I18nBundle.message("tool.window.prompt.empty.hint"), onEdt(() -> editor(panel).getText()));
    }

    @Test
    void openShowsStoredPromptStyled() throws Exception {
        // A heading, bold and italic spans and a fenced java block, one of each style.
        String prompt = "# Title\nsay **loud** and *soft*\n```java\nint x;\n```";
        MasterPropertiesUtil.setValue(PROMPT_KEY, prompt);
        GddDeveloperToolWindow panel = open();
        StyledDocument doc = onEdt(() -> (StyledDocument) editor(panel).getDocument());
        // The markers stay in the text; only character attributes change.
        assertEquals(prompt, doc.getText(0, doc.getLength()));
        // Attributes are read at the first character of each marked word: heading bold and red,
        // code green, plain text not bold.
        AttributeSet title = doc.getCharacterElement(prompt.indexOf("Title")).getAttributes();
        assertTrue(StyleConstants.isBold(title));
        assertEquals(Color.RED, StyleConstants.getForeground(title));
        assertTrue(StyleConstants.isBold(doc.getCharacterElement(prompt.indexOf("loud")).getAttributes()));
        assertTrue(StyleConstants.isItalic(doc.getCharacterElement(prompt.indexOf("soft")).getAttributes()));
        assertEquals(Color.GREEN, StyleConstants.getForeground(doc.getCharacterElement(prompt.indexOf("int")).getAttributes()));
        assertFalse(StyleConstants.isBold(doc.getCharacterElement(prompt.indexOf("say")).getAttributes()));
    }

    @Test
    void lineNumbersFollowLines() throws Exception {
        GddDeveloperToolWindow panel = open();
        // Showing the panel lays the editor out, so modelToView2D and the line number positions
        // have values.
        JTextPane editor = onEdt(() -> editor(showInFrame(panel)));
        onEdt(() -> {
            editor.setText("one\ntwo\nthree");
            return null;
        });
        // Three lines paint three bands of numbers; after the insert five bands show the strip
        // repainted for the new lines.
        assertEquals(3, onEdt(() -> paintedRows(editor)));
        onEdt(() -> {
            editor.getDocument().insertString(editor.getDocument().getLength(), "\nfour\nfive", null);
            return null;
        });
        assertEquals(5, onEdt(() -> paintedRows(editor)));
    }

    @Test
    void longLineWrapsAtEditorWidth() throws Exception {
        // 400 characters with no space, so only a break inside the word can wrap them.
        MasterPropertiesUtil.setValue(PROMPT_KEY, "x".repeat(400));
        GddDeveloperToolWindow panel = open();
        JTextPane editor = onEdt(() -> editor(showInFrame(panel)));
        onEdt(() -> {
            // The editor is no wider than the viewport, so it did not grow to fit the line.
            assertTrue(editor.getWidth() <= ((JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, editor)).getViewport().getWidth());
            // Character 399 sits lower than character 0, so the line wrapped onto further rows.
            assertTrue(editor.modelToView2D(399).getY() > editor.modelToView2D(0).getY());
            return null;
        });
    }

    @Test
    void injectStoresPromptAndTurnsOnDevMode() throws Exception {
        GddDeveloperToolWindow panel = open();
        onEdt(() -> {
            editor(panel).setText("my prompt");
            // doClick fires the button's action; the stored prompt and dev mode then follow from
            // the editor text.
            button(panel, "tool.window.button.inject.prompt").doClick();
            return null;
        });
        assertEquals("my prompt", MasterPropertiesUtil.getValue(PROMPT_KEY));
        assertTrue(DevModeUtil.isDevMode());
    }

    @Test
    void downloadSavesPromptAndOpensFile() throws Exception {
        GddDeveloperToolWindow panel = open();
        onEdt(() -> {
            editor(panel).setText("saved prompt");
            return null;
        });
        JFileChooser chooser = clickDownload(panel);
        // Canonical forms are compared so that differing spellings of the same folder still match.
        assertEquals(folder.toFile().getCanonicalFile(), chooser.getCurrentDirectory().getCanonicalFile());
        // The suggested name is prompt_, then 36 hexadecimal digits and hyphens, then .txt.
        assertTrue(chooser.getSelectedFile().getName().matches("prompt_[0-9a-f-]{36}\\.txt"));
        File target = folder.resolve("mine.txt").toFile();
        // A different file is picked, so the test proves the chosen path, not the suggestion, is
        // written.
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(target);
            chooser.approveSelection();
        });
        // Writing and opening happen after the dialog closes, so the test polls for the opened
        // file.
        waitFor(() -> FileEditorManager.getInstance(project).getOpenFiles().length > 0);
        assertEquals("saved prompt", Files.readString(target.toPath()));
        assertEquals(target.getPath(), FileEditorManager.getInstance(project).getOpenFiles()[0].getPath());
    }

    @Test
    void downloadCancelledWritesNothing() throws Exception {
        JFileChooser chooser = clickDownload(open());
        SwingUtilities.invokeAndWait(chooser::cancelSelection);
        waitFor(() -> !chooser.isShowing());
        // An empty EDT round waits out tasks the cancel queued, so a late write would already be
        // on disk.
        onEdt(() -> null);
        assertEquals(0, folder.toFile().list().length);
        assertEquals(0, FileEditorManager.getInstance(project).getOpenFiles().length);
    }

    @Test
    void refreshShowsPromptStoredNow() throws Exception {
        GddDeveloperToolWindow panel = open();
        // Changed after the panel opened, so only a reload on refresh can show it.
        MasterPropertiesUtil.setValue(PROMPT_KEY, "changed elsewhere");
        assertEquals("changed elsewhere", onEdt(() -> {
            click(button(panel, "tool.window.button.refresh.prompt"));
            return editor(panel).getText();
        }));
    }

    @Test
    void deleteEmptiesStoredPromptAndEditor() throws Exception {
        MasterPropertiesUtil.setValue(PROMPT_KEY, "old prompt");
        GddDeveloperToolWindow panel = open();
        assertEquals("", onEdt(() -> {
            click(button(panel, "tool.window.button.delete.prompt"));
            return editor(panel).getText();
        }));
        assertEquals("", MasterPropertiesUtil.getValue(PROMPT_KEY));
    }

    @Test
    void pasteNormalizesLineBreaksAndStylesButTypedTextStays() throws Exception {
        MasterPropertiesUtil.setValue(PROMPT_KEY, "start end");
        GddDeveloperToolWindow panel = open();
        // The clipboard holds bold markup, a CRLF break and a trailing space.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("**a**\r\nb "), null);
        StyledDocument doc = onEdt(() -> {
            // A key event reaches only a component that is showing.
            JTextPane editor = editor(showInFrame(panel));
            // Offset 6 is right after the word start and its space, so the paste lands between the
            // two words.
            editor.setCaretPosition(6);
            for (int id : new int[] {KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED}) {
                editor.dispatchEvent(new KeyEvent(editor, id, System.currentTimeMillis(), KeyEvent.CTRL_DOWN_MASK,
                        KeyEvent.VK_V, KeyEvent.CHAR_UNDEFINED));
            }
            return (StyledDocument) editor.getDocument();
        });
        // The CRLF became a single line feed, and offset 8, the a between the markers, is bold.
        assertEquals("start **a**\nb end", doc.getText(0, doc.getLength()));
        assertTrue(StyleConstants.isBold(doc.getCharacterElement(8).getAttributes()));
        onEdt(() -> {
            // After the paste the caret is at 14, past the 8 pasted characters, so the x goes in
            // at 14 and the second paste at 15.
            JTextPane editor = editor(panel);
            // Typing, then a shortcut such as Ctrl+S, leaves the typed text as it is.
            key(editor, KeyEvent.KEY_TYPED, 0, KeyEvent.VK_UNDEFINED, 'x');
            key(editor, KeyEvent.KEY_RELEASED, 0, KeyEvent.VK_X, 'x');
            key(editor, KeyEvent.KEY_PRESSED, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED);
            key(editor, KeyEvent.KEY_PRESSED, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_S, KeyEvent.CHAR_UNDEFINED);
            key(editor, KeyEvent.KEY_RELEASED, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_S, KeyEvent.CHAR_UNDEFINED);
            key(editor, KeyEvent.KEY_RELEASED, 0, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED);
            // Ctrl+V with Ctrl released first is pasted the same way.
            key(editor, KeyEvent.KEY_PRESSED, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED);
            key(editor, KeyEvent.KEY_PRESSED, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_V, KeyEvent.CHAR_UNDEFINED);
            key(editor, KeyEvent.KEY_RELEASED, 0, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED);
            key(editor, KeyEvent.KEY_RELEASED, 0, KeyEvent.VK_V, KeyEvent.CHAR_UNDEFINED);
            return null;
        });
        assertEquals("start **a**\nb x**a**\nb end", doc.getText(0, doc.getLength()));
        // Offset 17 is the a of the second paste, which is styled bold as well.
        assertTrue(StyleConstants.isBold(doc.getCharacterElement(17).getAttributes()));
    }

    @Test
    void themeChangeReplacesPanel() throws Exception {
        GddDeveloperToolWindow panel = open();
        // Listener count taken before the theme changes and compared after them.
        int listeners = UIManager.getPropertyChangeListeners().length;
        // Stored after opening, so the replacement panel has to read the prompt again.
        MasterPropertiesUtil.setValue(PROMPT_KEY, "after theme");
        Content[] contents = onEdt(() -> {
            // Two changes in a row check that the replacement panel also reacts and is replaced in
            // turn.
            UIManager.setLookAndFeel(new MetalLookAndFeel());
            UIManager.setLookAndFeel(new MetalLookAndFeel());
            return toolWindow.getContentManager().getContents();
        });
        // Each replaced panel stops listening.
        assertEquals(listeners, UIManager.getPropertyChangeListeners().length);
        assertEquals(1, contents.length);
        assertNotSame(panel, contents[0].getComponent());
        // The new panel shows the prompt stored at the time of the change.
        assertEquals("after theme", onEdt(() -> editor((Container) contents[0].getComponent()).getText()));
    }

    private GddDeveloperToolWindow open() throws Exception {
        return onEdt(() -> {
            // The factory adds the panel as the tool window's content, and the first content is
            // returned as the panel.
            new MasterToolWindowFactoryLocal().createToolWindowContent(project, toolWindow);
            return (GddDeveloperToolWindow) toolWindow.getContentManager().getContents()[0].getComponent();
        });
    }

    private static <T> T onEdt(Callable<T> action) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        // Runnable cannot throw checked exceptions, so they are kept and rethrown below on the
        // test thread; an AssertionError reaches the caller through invokeAndWait as an
        // InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(action.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        // Lets the tasks that the action posted run too.
        SwingUtilities.invokeAndWait(() -> { });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /**
     * A visible 300 by 400 frame gives the panel a size, a layout and showing components.
     */
    private static GddDeveloperToolWindow showInFrame(GddDeveloperToolWindow panel) {
        JFrame frame = new JFrame();
        frame.setContentPane(panel);
        frame.setSize(300, 400);
        frame.setVisible(true);
        return panel;
    }

    /**
     * Collects matches depth first, parents before children, including components nested inside
     * matches.
     */
    private static <T extends Component> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    /**
     * The editor is the text pane in the scroll pane whose row header is the line number strip;
     * orElseThrow fails the test when there is none.
     */
    private static JTextPane editor(Container panel) {
        return find(panel, JScrollPane.class).stream()
                .filter(pane -> pane.getRowHeader() != null && pane.getRowHeader().getView() instanceof TextLineNumber)
                .map(pane -> (JTextPane) pane.getViewport().getView())
                .findFirst().orElseThrow();
    }

    /**
     * Buttons are matched by their localized text, so the result follows the current locale.
     */
    private static JButton button(Container panel, String key) {
        return find(panel, JButton.class).stream()
                .filter(button -> button.getText().equals(I18nBundle.message(key)))
                .findFirst().orElseThrow();
    }

    private static void key(Component component, int id, int modifiers, int keyCode, char keyChar) {
        component.dispatchEvent(new KeyEvent(component, id, System.currentTimeMillis(), modifiers, keyCode, keyChar));
    }

    /**
     * Only a MOUSE_CLICKED event is sent, with no press or release, so a button responds only if
     * it listens for mouse clicks; doClick fires the action instead.
     */
    private static void click(Component component) {
        component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
    }

    /**
     * Clicks the download button and gives the save dialog that it opens.
     */
    private static JFileChooser clickDownload(GddDeveloperToolWindow panel) throws Exception {
        // invokeLater, because the save dialog is modal and would block an invokeAndWait until
        // closed; the test thread then polls for it.
        SwingUtilities.invokeLater(() -> click(button(panel, "tool.window.button.download.prompt")));
        AtomicReference<JFileChooser> chooser = new AtomicReference<>();
        // Searches the showing windows for a file chooser; peek records the first one found and
        // findFirst stops there.
        waitFor(() -> Arrays.stream(Window.getWindows()).filter(Window::isShowing)
                .flatMap(window -> find(window, JFileChooser.class).stream())
                .peek(chooser::set).findFirst().isPresent());
        return chooser.get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 checks 100 ms apart, about ten seconds, then a final check that fails the test
        // if the condition still does not hold.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Counts the rows of numbers that the line number bar paints, as bands of ink.
     */
    private static int paintedRows(JTextPane editor) {
        TextLineNumber lineNumber = (TextLineNumber) ((JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, editor))
                .getRowHeader().getView();
        // Sized to its preferred size so painting covers the whole strip: the number width plus
        // both gaps, by the editor's height.
        lineNumber.setSize(lineNumber.getPreferredSize());
        BufferedImage image = new BufferedImage(lineNumber.getWidth(), lineNumber.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        lineNumber.paint(g);
        g.dispose();
        // Column 0 lies in the left padding, which numbers never reach, so this pixel has the
        // background colour.
        int background = image.getRGB(0, 0);
        int rows = 0;
        boolean wasInk = false;
        for (int y = 0; y < image.getHeight(); y++) {
            boolean isInk = false;
            for (int x = 0; x < image.getWidth(); x++) {
                isInk |= image.getRGB(x, y) != background;
            }
            // A row counts when ink starts after a blank row; numbers for lines one, two and three
            // give three such starts.
            rows += isInk && !wasInk ? 1 : 0;
            wasInk = isInk;
        }
        return rows;
    }
}
