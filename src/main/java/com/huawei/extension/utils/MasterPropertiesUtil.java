/*
 * Stores string settings in a properties file under the plugin's IDE home path, shared through one
 * static Properties object. Every read reloads the file into that object before looking up the
 * key. Every write reloads it, sets the key and writes the whole object back, so other keys
 * already in the file survive a write.
 */
package com.huawei.extension.utils;

import com.huawei.extension.constants.Constants;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

/**
 * master properties util
 */
public class MasterPropertiesUtil {
    private static final Properties PROPERTIES = new Properties();

    private static final String FILE_NAME = "PromptMasterCommon.properties";

    private static final String SETTING_FILE_PATH = Constants.PLUGIN_IDEA_HOME_PATH + File.separator + FILE_NAME;

    /**
     * 设置信息
     *
     * @param key key
     * @param value value
     */
    public static void setValue(@NotNull String key, @NotNull String value) {
        if (StringUtils.isBlank(key)) {
            Log.info("[MasterPropertiesUtil] key is blank.");
            return;
        }
        File file = cn.hutool.core.io.FileUtil.file(SETTING_FILE_PATH);
        if (Objects.isNull(file)) {
            Log.info("[MasterPropertiesUtil] File is null.");
            return;
        }
        try {
            // A missing file is created empty so that the load below has something to read.
            if (!cn.hutool.core.io.FileUtil.exist(file)) {
                file = cn.hutool.core.io.FileUtil.touch(file);
            }
        } catch (Exception e) {
            Log.info("[MasterPropertiesUtil] Create directory error.", e);
            return;
        }
        // The file must be loaded before the output stream opens, because opening a
        // FileOutputStream truncates the file and the old keys would be lost.
        try (InputStream inStream = new FileInputStream(file)) {
            PROPERTIES.load(inStream);
        } catch (Exception e) {
            Log.info("[MasterPropertiesUtil] Load file error.", e);
            return;
        }
        try (FileOutputStream oStream = new FileOutputStream(file)) {
            PROPERTIES.setProperty(key, value);
            // store rewrites every key held in PROPERTIES, not just the one being set.
            PROPERTIES.store(oStream, null);
        } catch (Exception e) {
            Log.info("[MasterPropertiesUtil] Store Setting Property IOException", e);
        }
    }

    /**
     * 获取配置信息
     *
     * @param key key
     * @return String 配置信息
     */
    public static String getValue(@NotNull String key) {
        if (StringUtils.isBlank(key)) {
            Log.info("[MasterPropertiesUtil] key is blank.");
            return "";
        }
        File file = cn.hutool.core.io.FileUtil.file(SETTING_FILE_PATH);
        // An absent file is not created on a read; the caller gets an empty string.
        if (!cn.hutool.core.io.FileUtil.exist(file)) {
            Log.info("[MasterPropertiesUtil] File is not exist.");
            return "";
        }
        try (InputStream inputStream = new BufferedInputStream(new FileInputStream(file))) {
            PROPERTIES.load(inputStream);
        } catch (IOException e) {
            // A read failure is only logged; the lookup still runs on whatever PROPERTIES already
            // holds.
            Log.info("[MasterPropertiesUtil] SetSettingProperty IOException", e);
        }
        // Properties.getProperty returns null for a key never stored, so this overload can yield
        // null as well as the empty string.
        return PROPERTIES.getProperty(key);
    }

    /**
     * 获取配置信息
     *
     * @param key key
     * @param defaultVal 配置信息
     * @return String 配置信息
     */
    public static String getValue(@NotNull String key, @NotNull String defaultVal) {
        if (StringUtils.isBlank(key)) {
            return defaultVal;
        }
        File file = cn.hutool.core.io.FileUtil.file(SETTING_FILE_PATH);
        if (!cn.hutool.core.io.FileUtil.exist(file)) {
            Log.info("[MasterPropertiesUtil] File is not exist.");
            return defaultVal;
        }
        try (InputStream inputStream = new BufferedInputStream(new FileInputStream(file))) {
            PROPERTIES.load(inputStream);
        } catch (IOException e) {
            Log.info("[MasterPropertiesUtil] SetSettingProperty IOException", e);
        }
        String property = PROPERTIES.getProperty(key);
        // Here a missing, empty or whitespace-only value falls back to defaultVal; for example, an
        // absent key with default "x" returns "x".
        if (StringUtils.isBlank(property)) {
            return defaultVal;
        }
        return property;
    }
}
