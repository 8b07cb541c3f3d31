/*
 * Looks up installed plugin descriptors through PluginManagerCore and the running IDE's version
 * data through ApplicationInfo. The name and version getters for this plugin and CodeMate pass a
 * fixed id into getPluginVersion or getPluginName. Both of those go through getPlugin and turn a
 * blank id or an absent plugin into an empty string instead of null, so only getPlugin itself can
 * return null.
 */
package com.huawei.extension.utils;

import com.huawei.extension.constants.Constants;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.text.StringUtil;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

/**
 * 插件及IDE信息工具类
 */
public class ExtensionUtil {
    /**
     * 获取本插件版本号
     *
     * @return String 插件版本号
     */
    public static String getPromptMasterVersion() {
        return getPluginVersion(Constants.PROMPT_MASTER_PLUGIN_ID);
    }

    /**
     * 获取CodeMate版本号
     *
     * @return String 插件版本号
     */
    public static String getCodeMateVersion() {
        return getPluginVersion(Constants.CODE_MATE_PLUGIN_ID);
    }

    /**
     * 获取本插件名称
     *
     * @return String 插件名称
     */
    public static String getPromptMasterName() {
        return getPluginName(Constants.PROMPT_MASTER_PLUGIN_ID);
    }

    /**
     * 获取CodeMate插件名称
     *
     * @return String 插件名称
     */
    public static String getCodeMateName() {
        return getPluginName(Constants.CODE_MATE_PLUGIN_ID);
    }

    /**
     * 获取IDEA版本号
     *
     * @return String IDEA版本号
     */
    public static String getIdeaVersion() {
        String fullVersion = ApplicationInfo.getInstance().getFullVersion();
        // StringUtil.trim strips surrounding whitespace and passes null through, so the result may
        // be null.
        return StringUtil.trim(fullVersion);
    }

    /**
     * 获取IDEA名称
     *
     * @return String IDEA名称
     */
    public static String getIdeaName() {
        String versionName = ApplicationInfo.getInstance().getVersionName();
        return StringUtil.trim(versionName);
    }

    /**
     * 获取插件信息
     *
     * @param pluginId plugin id
     * @return IdeaPluginDescriptor ide plugin descriptor
     */
    public static IdeaPluginDescriptor getPlugin(String pluginId) {
        // A blank id returns null before PluginId.getId is reached; an id with no installed plugin
        // also ends as null from PluginManagerCore.
        if (StringUtils.isBlank(pluginId)) {
            return null;
        }
        return PluginManagerCore.getPlugin(PluginId.getId(pluginId));
    }

    /**
     * 根据插件ID查询版本号
     *
     * @param pluginId plugin id
     * @return String 插件版本号
     */
    @NotNull
    public static String getPluginVersion(@NotNull String pluginId) {
        if (StringUtils.isBlank(pluginId)) {
            return "";
        }
        IdeaPluginDescriptor ideaPluginDescriptor = getPlugin(pluginId);
        // The blank-id guard and a missing plugin both give "", so callers cannot tell the two
        // cases apart from the result.
        return Objects.nonNull(ideaPluginDescriptor) ? ideaPluginDescriptor.getVersion() : "";
    }

    /**
     * 根据插件ID查询插件名称
     *
     * @param pluginId plugin id
     * @return String 插件名称
     */
    @NotNull
    public static String getPluginName(@NotNull String pluginId) {
        if (StringUtils.isBlank(pluginId)) {
            return "";
        }
        IdeaPluginDescriptor ideaPluginDescriptor = getPlugin(pluginId);
        // Same lookup as getPluginVersion, returning the descriptor's display name instead.
        return Objects.nonNull(ideaPluginDescriptor) ? ideaPluginDescriptor.getName() : "";
    }
}
