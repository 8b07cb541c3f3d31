/*
 * Styled editor kit whose view factory is always a fresh WrapColumnFactory, used by the prompt
 * pane.
 */
package com.huawei.extension.ui.toolwindow;

import javax.swing.text.StyledEditorKit;
import javax.swing.text.ViewFactory;

public class WrapEditorKit extends StyledEditorKit {
    @Override
    public ViewFactory getViewFactory() {
        return new WrapColumnFactory();
    }
}
