/*
 * Sets the default locale to English before the tests, then checks that I18nUtil reports English
 * and that the bundle gives English text for a button key.
 */
package com.huawei.extension.i18;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.extension.utils.I18nUtil;

import java.util.Locale;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class I18nBundleTest {
    @BeforeAll
    static void englishIde() {
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    void englishTextsWhenFileMenuReadsFile() {
        assertEquals(I18nUtil.LOCALE_LANG_EN, I18nUtil.getLocaleLanguage());
        assertEquals("Delete", I18nBundle.message("tool.window.button.delete.prompt"));
    }
}
