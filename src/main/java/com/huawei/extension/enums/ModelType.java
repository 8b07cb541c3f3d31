package com.huawei.extension.enums;

/**
 * 模型类型，每种模型可加载各自的tokenizer
 */
public enum ModelType {
    // 默认模型
    DEFAULT
}
