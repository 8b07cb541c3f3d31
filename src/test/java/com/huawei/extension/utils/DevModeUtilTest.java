/*
 * Checks that dev mode needs the mode key set to true in any letter case together with a non-blank
 * stored prompt, and that resetDevModeKey turns it off again.
 */
package com.huawei.extension.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DevModeUtilTest {
    @Test
    void devModeUntilReset() {
        MasterPropertiesUtil.setValue("common.history.prompt", "prompt");
        MasterPropertiesUtil.setValue("common.mode.key", "TrUe");
        assertTrue(DevModeUtil.isDevMode());
        DevModeUtil.resetDevModeKey();
        assertFalse(DevModeUtil.isDevMode());
    }

    @Test
    void devModeNeedsTrueKeyAndPrompt() {
        // A value other than true, here yes, is not enough even with a prompt.
        MasterPropertiesUtil.setValue("common.mode.key", "yes");
        MasterPropertiesUtil.setValue("common.history.prompt", "prompt");
        assertFalse(DevModeUtil.isDevMode());
        MasterPropertiesUtil.setValue("common.mode.key", "true");
        MasterPropertiesUtil.setValue("common.history.prompt", " ");
        assertFalse(DevModeUtil.isDevMode());
    }
}
