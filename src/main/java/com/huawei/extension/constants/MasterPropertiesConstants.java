/*
 * Holds only the key strings used to read and write settings: history prompts, mode, model id, the
 * plugin and jar update schedules, update info and the right-click group switch.
 */
package com.huawei.extension.constants;

public interface MasterPropertiesConstants {

    // 历史提示词
    String COMMON_HISTORY_PROMPT = "common.history.prompt";

    String COMMON_DEV_MODE_KEY = "common.mode.key";

    String COMMON_MODEL_ID = "common.model.id";

    /**
     * Plugin and jar updates each use a matching set of three keys: hour, minute and interval.
     */
    String PLUGIN_UPDATE_HOUR = "plugin.update.hour";

    String PLUGIN_UPDATE_MINUTE = "plugin.update.minute";

    String PLUGIN_UPDATE_INTERVAL = "plugin.update.interval";

    String JAR_UPDATE_HOUR = "jar.update.hour";

    String JAR_UPDATE_MINUTE = "jar.update.minute";

    String JAR_UPDATE_INTERVAL = "jar.update.interval";

    String PLUGIN_UPDATE_INFO = "plugin.update.info";

    String ACTION_GROUP_RIGHT_CLICK_SWITCH = "action.group.right.click.switch";

}
