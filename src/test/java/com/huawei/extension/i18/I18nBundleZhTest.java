/*
 * Sets the default locale to Simplified Chinese before the tests, then checks that I18nUtil
 * reports Chinese and that the bundle gives Chinese text for a button key.
 */
package com.huawei.extension.i18;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.extension.utils.I18nUtil;

import java.util.Locale;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class I18nBundleZhTest {
    @BeforeAll
    static void chineseIde() {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
    }

    @Test
    void chineseTextsWhenFileMenuReadsChinese() {
        assertEquals(I18nUtil.LOCALE_LANG_ZH, I18nUtil.getLocaleLanguage());
        assertEquals("删除", I18nBundle.message("tool.window.button.delete.prompt"));
    }
}
