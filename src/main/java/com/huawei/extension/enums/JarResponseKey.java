/*
 * Maps each kind of extension response to the string key that identifies it.
 */
package com.huawei.extension.enums;

/**
 * 模板插件响应Key
 */
public enum JarResponseKey {
    // 是否禁止底座触发
    INHIBIT_TRIGGER("isTriggerGeneration"),

    // 前置处理插件响应
    PREPROCESS_EXTENSION_RESPONSE("PreprocessExtensionResponse"),

    // 后置处理插件响应
    POSTPROCESS_EXTENSION_RESPONSE("PostprocessExtensionResponse");

    /**
     * The wire key does not have to match the constant name; INHIBIT_TRIGGER uses
     * "isTriggerGeneration".
     */
    private final String key;

    public String getKey() {
        return key;
    }

    JarResponseKey(String key) {
        this.key = key;
    }

}
