/*
 * Reads and resets a developer-mode flag kept in the shared settings file through
 * MasterPropertiesUtil. The mode counts as on only when the flag reads true, ignoring case, and a
 * history prompt value is also stored.
 */
package com.huawei.extension.utils;

import com.huawei.extension.constants.MasterPropertiesConstants;

import org.apache.commons.lang3.StringUtils;

/**
 * 开发模式工具类
 */
public class DevModeUtil {
    /**
     * 是否开发者模式
     *
     * @return boolean
     */
    public static boolean isDevMode() {
        boolean isDevMode =
            StringUtils.isNotBlank(MasterPropertiesUtil.getValue(MasterPropertiesConstants.COMMON_DEV_MODE_KEY))
                && StringUtils.equalsIgnoreCase(MasterPropertiesUtil.getValue(MasterPropertiesConstants.COMMON_DEV_MODE_KEY), "true");
        boolean isPromptExist = StringUtils.isNotBlank(MasterPropertiesUtil.getValue(MasterPropertiesConstants.COMMON_HISTORY_PROMPT));
        // For example, a flag of "TRUE" with a blank history prompt still yields false.
        return isDevMode && isPromptExist;
    }

    /**
     * 重置开发者模式Key
     */
    public static void resetDevModeKey() {
        try {
            // Writing "false" here makes later isDevMode calls return false until the flag is
            // changed again.
            MasterPropertiesUtil.setValue(MasterPropertiesConstants.COMMON_DEV_MODE_KEY, "false");
        } catch (Exception e) {
            Log.info("[DevModeUtil] Update dev mode key error.", e);
        }
    }
}
