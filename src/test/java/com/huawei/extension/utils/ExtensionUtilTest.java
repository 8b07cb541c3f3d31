/*
 * Checks plugin and IDE info lookups: this plugin's own name and version are found, a plugin
 * absent from the test IDE or a blank id gives empty strings and a null plugin, and the IDE name
 * and version equal the trimmed ApplicationInfo values.
 */
package com.huawei.extension.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.openapi.application.ApplicationInfo;

import org.junit.jupiter.api.Test;

class ExtensionUtilTest {
    @Test
    void thisPluginFromItsPluginXml() {
        assertEquals("PromptMaster", ExtensionUtil.getPromptMasterName());
        // The version starts with at least two dot-separated numbers, such as 1.2 or 1.2.3-beta.
        assertTrue(ExtensionUtil.getPromptMasterVersion().matches("\\d+(\\.\\d+)+.*"));
    }

    @Test
    void missingPluginOrBlankIdGivesEmpty() {
        assertEquals("", ExtensionUtil.getCodeMateName());
        assertEquals("", ExtensionUtil.getCodeMateVersion());
        assertEquals("", ExtensionUtil.getPluginName(" "));
        assertEquals("", ExtensionUtil.getPluginVersion(""));
        assertNull(ExtensionUtil.getPlugin(" "));
    }

    @Test
    void ideFromApplicationInfo() {
        assertEquals(ApplicationInfo.getInstance().getVersionName().trim(), ExtensionUtil.getIdeaName());
        assertEquals(ApplicationInfo.getInstance().getFullVersion().trim(), ExtensionUtil.getIdeaVersion());
    }
}
