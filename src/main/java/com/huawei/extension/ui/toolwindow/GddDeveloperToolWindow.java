package com.huawei.extension.ui.toolwindow;

import com.huawei.extension.constants.MasterPropertiesConstants;
import com.huawei.extension.i18.I18nBundle;
import com.huawei.extension.utils.Log;
import com.huawei.extension.utils.MasterPropertiesUtil;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.editor.colors.EditorColorsManager;
import com.intellij.openapi.fileChooser.FileChooserFactory;
import com.intellij.openapi.fileChooser.FileSaverDescriptor;
import com.intellij.openapi.fileChooser.FileSaverDialog;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.SimpleToolWindowPanel;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileManager;
import com.intellij.openapi.vfs.VirtualFileWrapper;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.ui.JBColor;
import com.intellij.ui.content.Content;
import com.intellij.ui.content.ContentFactory;
import com.intellij.ui.content.ContentManager;
import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.apache.commons.lang3.StringUtils;

/**
 * LocalToolWindow
 */
public class GddDeveloperToolWindow extends SimpleToolWindowPanel implements Disposable {
    private Project project;

    private JPanel rootPanel;
    private JTextPane promptTextArea;
    private JTextPane resultTextArea;
    private JButton downloadBut;
    private JButton promptRefreshBut;
    private JButton promptDelBut;
    private JScrollPane rootScrollPane;
    private JScrollPane resultScrollPane;
    private JPanel resultPane;
    private JSplitPane splitPane;
    private JButton injectPromptButton;

    private int textLen = 0;

    private PropertyChangeListener lookAndFeelListener;

    private static Pattern pattern = Pattern.compile("(?m)^(#{1,6})\\s*(.*)$|\\*\\*(.*?)\\*\\*|\\*(.*?)\\*|```java([\\s\\S]*?)```");

    public GddDeveloperToolWindow(Project project) {
        super(true, true);
        this.project = project;
        $$$setupUI$$$();
        init();
        this.setContent(this.rootPanel);
    }

    private void init() {
        initPromptTextArea();
        initLineNumber();
        initInjectPromptButton();
        initDownloadBut();
        initPromptRefreshBut();
        initPromptDelBut();
        addPropertyChangeListener();
        refresh();
    }

    private void initLineNumber() {
        TextLineNumber lineNumber = new TextLineNumber(promptTextArea);
        rootScrollPane.setRowHeaderView(lineNumber);
    }

    public void refresh(){
        this.promptTextArea.updateUI();
        rootScrollPane.getVerticalScrollBar().setValue(0);
        this.rootScrollPane.updateUI();
        this.rootScrollPane.revalidate();
        this.rootScrollPane.repaint();
    }

    private void addPropertyChangeListener() {
        lookAndFeelListener = propertyChangeEvent -> {
            ToolWindow toolWindow = getToolWindow(project);
            if (toolWindow != null) {
                refreshChatToolWindow(project, toolWindow);
            }
        };
        UIManager.addPropertyChangeListener(lookAndFeelListener);
    }

    private void refreshChatToolWindow(Project project, ToolWindow toolWindow) {
        Optional<Content> contentOptional = getToolWindowContent(project);
        contentOptional.ifPresent(content -> toolWindow.getContentManager().removeContent(content, true));
        setChatToolWindow(project, toolWindow);
    }
    private void setChatToolWindow(Project project, ToolWindow toolWindow){
        ContentFactory contentFactory = ApplicationManager.getApplication().getService(ContentFactory.class);
        GddDeveloperToolWindow newChatToolWindowPanel = new GddDeveloperToolWindow(project);
        Content content = contentFactory.createContent(newChatToolWindowPanel, null, false);
        toolWindow.getContentManager().removeAllContents(true);
        toolWindow.getContentManager().addContent(content);
        toolWindow.getContentManager().setSelectedContent(content);
        content.setDisposer(newChatToolWindowPanel);
    }


    private Optional<Content> getToolWindowContent(Project project) {
        ToolWindow toolWindow = ToolWindowManager.getInstance(project).getToolWindow(I18nBundle.message("promptmaster.local.plugin.name"));
        if (toolWindow == null) {
            return Optional.empty();
        } else {
            ContentManager contentManager = toolWindow.getContentManager();
            return Arrays.stream(contentManager.getContents()).filter(it -> I18nBundle.message("promptmaster.local.plugin.name").equals(it.getDisplayName())).findFirst();
        }
    }

    private ToolWindow getToolWindow(Project project) {
        if (!Objects.isNull(project) && !project.isDisposed()) {
            ToolWindowManager instance = ToolWindowManager.getInstance(project);
            return instance.getToolWindow(I18nBundle.INSTANCE.getMessage("promptmaster.local.plugin.name"));
        }
        return null;
    }

    private void initPromptTextArea() {
        // 自动换行
        promptTextArea.setEditorKit(new WrapEditorKit());
        setStyle(promptTextArea);
        setBackground(promptTextArea);
        String historyPrompt = MasterPropertiesUtil.getValue(MasterPropertiesConstants.COMMON_HISTORY_PROMPT);
        updatePromptUI(historyPrompt);
        splitPane.setDividerLocation(1000);
        splitPane.setDividerSize(1);
        resultPane.setVisible(false);


        promptTextArea.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_V && (e.getModifiersEx() & KeyEvent.CTRL_DOWN_MASK) != 0) {
                    removeAndPasteText();
                    e.consume();
                }else if (e.getKeyCode() == KeyEvent.VK_CONTROL  && promptTextArea.getDocument().getLength() > textLen){
                    removeAndPasteText();
                    e.consume();
                } else {
                    textLen = promptTextArea.getDocument().getLength();
                }
            }
        });
    }

    private void removeAndPasteText() {
        try {
            Log.info("[GddDeveloperToolWindow] Remove And Paste Text.");
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            Transferable content = clipboard.getContents(null);
            if (clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor)) {
                String text = (String) content.getTransferData(DataFlavor.stringFlavor);
                if (StringUtils.isEmpty(text)){
                    return;
                }
                String pasteText = text.replace("\r\n", "\n").replace("\r", "\n");
                String removeText  = text.replace("\r\n", " ").replace("\n", " ");
                int removeLen = removeText.length();
                // 获取当前光标位置
                int caretPosition = promptTextArea.getCaretPosition();

                // 获取StyledDocument对象
                StyledDocument document = (StyledDocument) promptTextArea.getDocument();
                // 获取预设样式
                Style style = document.getStyle("DefaultStyle");
                document.remove(caretPosition - removeLen, removeLen);
                document.insertString(caretPosition - removeLen, pasteText, style);
                applyStyles(document, document.getText(0, document.getLength()));
                textLen = document.getLength();
            }
        }catch (Exception ex){
            Log.info("[GddDeveloperToolWindow] Remove And Paste Text Error.");
        }
    }

    private void setStyle(JEditorPane editorPane) {
        StyledDocument doc = (StyledDocument) editorPane.getDocument();
        // 定义样式
        Style style = doc.addStyle("DefaultStyle", null);
        StyleConstants.setFontFamily(style, "微软雅黑");
        StyleConstants.setFontSize(style, 14);
        StyleConstants.setBold(style, false);
        StyleConstants.setItalic(style, false);
        StyleConstants.setForeground(style, JBColor.GRAY);

        Style titleStyle = doc.addStyle("TitleStyle", null);
        StyleConstants.setBold(titleStyle, true);
        StyleConstants.setForeground(titleStyle, JBColor.RED);

        Style boldStyle = doc.addStyle("BoldStyle", null);
        StyleConstants.setBold(boldStyle, true);

        Style italicStyle = doc.addStyle("ItalicStyle", null);
        StyleConstants.setItalic(italicStyle, true);

        Style javaDoc = doc.addStyle("JavaDoc", null);
        StyleConstants.setForeground(javaDoc, JBColor.GREEN);

    }

    public void setBackground(JEditorPane editorPane) {
        // 获取 IntelliJ 主题的编辑器颜色管理器
        EditorColorsManager instance = EditorColorsManager.getInstance();
        // 获取当前全局 EditorColors
        Color defaultBackground = instance.getGlobalScheme().getDefaultBackground();
        // 设置编辑器面板的背景色
        editorPane.setBackground(defaultBackground);
    }

    private void initInjectPromptButton() {
        injectPromptButton.setText(I18nBundle.message("tool.window.button.inject.prompt"));
        injectPromptButton.setToolTipText(I18nBundle.message("tool.window.button.inject.prompt.tooltip"));
        injectPromptButton.addActionListener(actionEvent -> {
            if (project == null) {
                return;
            }
            StyledDocument doc = (StyledDocument) promptTextArea.getDocument();
            try {
                MasterPropertiesUtil.setValue(MasterPropertiesConstants.COMMON_HISTORY_PROMPT, doc.getText(0, doc.getLength()));
            } catch (BadLocationException e) {
                Log.info("initGenerateButton has an error:", e);
            }
            MasterPropertiesUtil.setValue(MasterPropertiesConstants.COMMON_DEV_MODE_KEY, "true");
        });
    }

    private void initDownloadBut(){
        downloadBut.setText(I18nBundle.message("tool.window.button.download.prompt"));
        downloadBut.setToolTipText(I18nBundle.message("tool.window.button.download.prompt.tooltip"));
        downloadBut.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                StyledDocument doc = (StyledDocument) promptTextArea.getDocument();
                try {
                    createAndOpenFile(doc.getText(0, doc.getLength()));
                } catch (BadLocationException ex) {
                    Log.info("initDownloadBut has an error:", ex);
                }
            }
        });
    }

    private void createAndOpenFile(String promptTmp) {
        FileSaverDescriptor descriptor = new FileSaverDescriptor("保存模板", "");
        FileSaverDialog dialog = FileChooserFactory.getInstance().createSaveFileDialog(descriptor, project);
        String fileName = String.format("prompt_%s.txt", UUID.randomUUID());
        // 指定文件的名称
        VirtualFileWrapper virtualFileWrapper = dialog.save(fileName);
        if (virtualFileWrapper == null){
            Log.info("downloadBut virtualFileWrapper is null");
            return;
        }
        try {
            FileUtil.writeToFile(virtualFileWrapper.getFile(), promptTmp);
            VirtualFile virtualFile = virtualFileWrapper.getVirtualFile();
            if (virtualFile == null){
                Log.info(String.format(Locale.ROOT, "%s virtualFile is null", fileName));
                return;
            }
            FileEditorManager.getInstance(project).openFile(virtualFile, false);
            VirtualFileManager.getInstance().refreshWithoutFileWatcher(true);
        } catch (IOException ex) {
            Log.info(ex.getMessage());
        }
    }
    
    private void initPromptRefreshBut(){
        promptRefreshBut.setText(I18nBundle.message("tool.window.button.refresh.prompt"));
        promptRefreshBut.setToolTipText(I18nBundle.message("tool.window.button.refresh.prompt.tooltip"));
        promptRefreshBut.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                String historyPrompt = MasterPropertiesUtil.getValue(MasterPropertiesConstants.COMMON_HISTORY_PROMPT);
                updatePromptUI(historyPrompt);
            }
        });
    }
    
    private void initPromptDelBut(){
        promptDelBut.setText(I18nBundle.message("tool.window.button.delete.prompt"));
        promptDelBut.setToolTipText(I18nBundle.message("tool.window.button.delete.prompt.tooltip"));
        promptDelBut.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                MasterPropertiesUtil.setValue(MasterPropertiesConstants.COMMON_HISTORY_PROMPT,"");
                promptTextArea.setText("");
                textLen = 0;
            }
        });
    }

    private void updatePromptUI(String historyPrompt){
        StyledDocument doc = (StyledDocument) promptTextArea.getDocument();
        Style style = doc.getStyle("DefaultStyle");
        try {
            doc.remove(0, doc.getLength());
            if (StringUtils.isEmpty(historyPrompt)){
                doc.insertString(0, I18nBundle.message("tool.window.prompt.empty.hint"), style);
                applyStyles(doc, I18nBundle.message("tool.window.prompt.empty.hint"));
            }else {
                doc.insertString(0, historyPrompt, style);
                applyStyles(doc, historyPrompt);
            }
        } catch (BadLocationException e) {
            Log.info("updatePromptUI has an error: ", e);
        }
        textLen = doc.getLength();
        refresh();
    }

    @Override
    public void dispose() {
        UIManager.removePropertyChangeListener(lookAndFeelListener);
    }
    private static void applyStyles(StyledDocument doc, String text) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            if (matcher.group(1) != null) {
                // Title
                Style style = doc.getStyle("TitleStyle");
                doc.setCharacterAttributes(matcher.start(2), matcher.end(2) - matcher.start(2), style, false);
            } else if (matcher.group(3) != null) {
                // Bold
                Style style = doc.getStyle("BoldStyle");
                doc.setCharacterAttributes(matcher.start(3), matcher.end(3) - matcher.start(3), style, false);
            } else if (matcher.group(4) != null) {
                // Italic
                Style style = doc.getStyle("ItalicStyle");
                doc.setCharacterAttributes(matcher.start(4), matcher.end(4) - matcher.start(4), style, false);
            } else if (matcher.group(5) != null) {
                // JavaDoc
                Style style = doc.getStyle("JavaDoc");
                doc.setCharacterAttributes(matcher.start(5), matcher.end(5) - matcher.start(5), style, false);
            }
        }
    }


    /**
     * Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code!
     *
     */
    private void $$$setupUI$$$() {
        rootPanel = new JPanel();
        rootPanel.setLayout(new GridLayoutManager(2, 1, new Insets(10, 10, 10, 10), -1, -1));
        rootPanel.putClientProperty("html.disable", Boolean.FALSE);
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1));
        rootPanel.add(panel1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        final JPanel panel2 = new JPanel();
        panel2.setLayout(new GridLayoutManager(1, 5, new Insets(0, 0, 0, 0), -1, -1));
        panel1.add(panel2, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        final Spacer spacer1 = new Spacer();
        panel2.add(spacer1, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        promptDelBut = new JButton();
        promptDelBut.setText("");
        panel2.add(promptDelBut, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        downloadBut = new JButton();
        downloadBut.setText("");
        panel2.add(downloadBut, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        promptRefreshBut = new JButton();
        promptRefreshBut.setText("");
        panel2.add(promptRefreshBut, new GridConstraints(0, 4, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        injectPromptButton = new JButton();
        injectPromptButton.setText("Button");
        panel2.add(injectPromptButton, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        splitPane = new JSplitPane();
        splitPane.setDividerLocation(216);
        splitPane.setLastDividerLocation(216);
        splitPane.setOrientation(0);
        splitPane.putClientProperty("html.disable", Boolean.FALSE);
        rootPanel.add(splitPane, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        final JPanel panel3 = new JPanel();
        panel3.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1));
        panel3.setMinimumSize(new Dimension(-1, -1));
        panel3.setPreferredSize(new Dimension(-1, 1000));
        panel3.putClientProperty("html.disable", Boolean.FALSE);
        splitPane.setLeftComponent(panel3);
        rootScrollPane = new JScrollPane();
        rootScrollPane.putClientProperty("html.disable", Boolean.FALSE);
        panel3.add(rootScrollPane, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        promptTextArea = new JTextPane();
        promptTextArea.setMinimumSize(new Dimension(-1, -1));
        rootScrollPane.setViewportView(promptTextArea);
        resultPane = new JPanel();
        resultPane.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1));
        resultPane.setMinimumSize(new Dimension(-1, -1));
        resultPane.setPreferredSize(new Dimension(-1, -1));
        splitPane.setRightComponent(resultPane);
        resultScrollPane = new JScrollPane();
        resultScrollPane.setVerticalScrollBarPolicy(22);
        resultPane.add(resultScrollPane, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        resultTextArea = new JTextPane();
        resultTextArea.setEditable(true);
        resultTextArea.setMinimumSize(new Dimension(-1, -1));
        resultTextArea.setPreferredSize(new Dimension(1635, 23));
        resultScrollPane.setViewportView(resultTextArea);
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }

}
