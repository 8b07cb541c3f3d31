/*
 * Paints paragraph numbers in a strip beside a Swing text component, for use as a scroll pane row
 * header. Document edits and resizes of the text component all call update, which defers
 * revalidate and repaint until the text view has been laid out again. getPreferredSize then sizes
 * the strip from the digit count of the paragraph total, and paintComponent reads each paragraph's
 * position from the view.
 */
package com.huawei.extension.ui.toolwindow;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;

import org.apache.commons.lang3.StringUtils;

/**
 * 行号栏：在文本组件左侧、每行（段落）开始的高度绘制其行号，文档变化时重绘
 */
public class TextLineNumber extends JComponent {
    /**
     * Padding in pixels on both sides of the numbers; the preferred width adds it twice.
     */
    private static final int GAP = 5;

    private final JTextComponent component;

    public TextLineNumber(JTextComponent component) {
        this.component = component;
        setFont(component.getFont());
        setForeground(component.getForeground());
        component.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                update();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                update();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                update();
            }
        });
        component.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                update();
            }
        });
    }

    private void update() {
        // 文本视图在文档事件之后才更新，稍后再计算位置
        SwingUtilities.invokeLater(() -> {
            // revalidate makes the parent ask getPreferredSize again, so the strip widens when the
            // count gains a digit, for example going from 99 to 100 paragraphs.
            revalidate();
            repaint();
        });
    }

    @Override
    public Dimension getPreferredSize() {
        int lines = component.getDocument().getDefaultRootElement().getElementCount();
        // Width of as many zeros as the total has digits: 120 paragraphs give the width of 000.
        int width = getFontMetrics(getFont()).stringWidth(StringUtils.repeat('0', String.valueOf(lines).length()));
        return new Dimension(width + GAP * 2, component.getHeight());
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(component.getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(getForeground());
        FontMetrics metrics = g.getFontMetrics(getFont());
        Element root = component.getDocument().getDefaultRootElement();
        for (int i = 0; i < root.getElementCount(); i++) {
            Rectangle2D line;
            try {
                // Position of the paragraph's first character; a wrapped paragraph spanning
                // several rows gets its number once, on its first row.
                line = component.modelToView2D(root.getElement(i).getStartOffset());
            } catch (BadLocationException e) {
                return;
            }
            // 视图尚未布局时没有位置，下次重绘再画
            if (line == null || line.getY() > getHeight()) {
                // Later paragraphs start lower still, so leaving the loop once one starts below
                // the strip skips nothing visible.
                return;
            }
            String number = String.valueOf(i + 1);
            int x = getWidth() - GAP - metrics.stringWidth(number);
            // The baseline sits one descent above the bottom of the first row, so descenders stay
            // inside that row.
            g.drawString(number, x, (int) line.getMaxY() - metrics.getDescent());
        }
    }
}
