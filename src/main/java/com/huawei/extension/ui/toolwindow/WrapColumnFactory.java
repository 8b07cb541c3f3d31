/*
 * Builds the views of a styled text component so that long lines, even without spaces, wrap at the
 * component's width. Paragraph, section, component and icon elements get the standard Swing views;
 * any other element gets WrapLabelView, whose only change is a zero horizontal minimum span.
 */
package com.huawei.extension.ui.toolwindow;

import javax.swing.text.AbstractDocument;
import javax.swing.text.BoxView;
import javax.swing.text.ComponentView;
import javax.swing.text.Element;
import javax.swing.text.IconView;
import javax.swing.text.LabelView;
import javax.swing.text.ParagraphView;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * 自动换行的视图工厂：视图与StyledEditorKit相同，但文本可在任意位置断开，长行（即使没有空格）在面板宽度处换行
 */
public class WrapColumnFactory implements ViewFactory {
    @Override
    public View create(Element elem) {
        String kind = elem.getName();
        if (AbstractDocument.ParagraphElementName.equals(kind)) {
            return new ParagraphView(elem);
        }
        if (AbstractDocument.SectionElementName.equals(kind)) {
            return new BoxView(elem, View.Y_AXIS);
        }
        if (StyleConstants.ComponentElementName.equals(kind)) {
            return new ComponentView(elem);
        }
        if (StyleConstants.IconElementName.equals(kind)) {
            return new IconView(elem);
        }
        // Content elements, and any element name not matched above, get the wrapping label view.
        return new WrapLabelView(elem);
    }

    private static class WrapLabelView extends LabelView {
        WrapLabelView(Element elem) {
            super(elem);
        }

        @Override
        public float getMinimumSpan(int axis) {
            // 横向最小宽度为0，段落可在任意字符处断行，面板不会因长单词而加宽
            if (axis == View.X_AXIS) {
                return 0;
            }
            return super.getMinimumSpan(axis);
        }
    }
}
