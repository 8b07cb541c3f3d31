/*
 * Guesses the IDE's interface language from the label of the built-in File menu action and maps it
 * to a two-letter code, zh or en.
 */
package com.huawei.extension.utils;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;

/**
 * I18N Utils
 */
public class I18nUtil {
    /**
     * 中文简体
     */
    public static final String LOCALE_LANG_ZH = "zh";

    /**
     * 英文
     */
    public static final String LOCALE_LANG_EN = "en";

    private I18nUtil() {
    }

    /**
     * 根据ActionManager 判断当前idea是否是中文简体环境
     *
     * @return boolean
     */
    public static boolean isChineseLang() {
        AnAction fileMenuGroup = ActionManager.getInstance().getAction("FileMenu");
        if (fileMenuGroup == null) {
            // Without the FileMenu action there is no label to inspect, so English is assumed.
            return false;
        }
        String text = fileMenuGroup.getTemplatePresentation().getText();
        // A label containing the Chinese word for File means Chinese; any other label, or none,
        // means English.
        return text != null && text.contains("文件");
    }

    /**
     * 获取当前IDE语言环境
     *
     * @return String 语言环境
     */
    public static String getLocaleLanguage() {
        if (isChineseLang()) {
            return LOCALE_LANG_ZH;
        } else {
            return LOCALE_LANG_EN;
        }
    }
}
