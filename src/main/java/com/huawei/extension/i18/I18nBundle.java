/*
 * Supplies localized UI text from the messages.I18nBundle properties files, in the language chosen
 * by I18nUtil rather than the IDE default. A single shared instance resolves keys. The overridden
 * lookup loads the bundle once and keeps it in a static soft reference, reloading it only after
 * the garbage collector clears that reference.
 */
package com.huawei.extension.i18;

import com.huawei.extension.utils.I18nUtil;
import com.intellij.DynamicBundle;
import com.intellij.reference.SoftReference;

import java.lang.ref.Reference;
import java.util.Locale;
import java.util.ResourceBundle;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

/**
 * 文本国际化处理
 */
public class I18nBundle extends DynamicBundle {

    @NonNls
    private static final String BUNDLE = "messages.I18nBundle";

    public static final I18nBundle INSTANCE = new I18nBundle();

    /**
     * Shared by all callers. While it still holds a bundle, the language that was current at load
     * time stays in effect, even if I18nUtil later reports a different one.
     */
    private static Reference<ResourceBundle> i18nBundle;

    private I18nBundle() {
        super(BUNDLE);
    }

    /**
     * 获取国际化文本
     * @param key String
     * @param params Object[]
     * @return String
     */
    public static String message(@NotNull String key, Object... params) {
        // Resolves the key through the shared INSTANCE and passes params along with it.
        return INSTANCE.getMessage(key, params);
    }

    /**
     * 重载获取resourcebundle方法，按配置的语言加载资源
     * @param pathToBundle String
     * @param baseLoader ClassLoader
     * @param control ResourceBundle.Control
     * @return ResourceBundle
     */
    public ResourceBundle findBundle(@NotNull String pathToBundle,
                                     @NotNull ClassLoader baseLoader,
                                     @NotNull ResourceBundle.Control control) {
        // The arguments are not used here. The bundle name is fixed to BUNDLE and the control is
        // limited to properties files, so only .properties resources are searched.
        ResourceBundle bundle = SoftReference.dereference(i18nBundle);
        if (bundle == null) {
            // The Locale is built from the language string alone, so no country variant is used
            // when picking the file.
            bundle = ResourceBundle.getBundle(BUNDLE,
                    new Locale(I18nUtil.getLocaleLanguage()),
                    ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES));
            i18nBundle = new java.lang.ref.SoftReference<>(bundle);
        }
        return bundle;
    }

}
