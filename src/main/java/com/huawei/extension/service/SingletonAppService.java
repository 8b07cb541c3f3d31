/*
 * Keeps one application-wide pool of objects keyed by string behind a single eagerly created
 * instance. Callers store values under non-blank keys, read them back by the same key, and empty
 * the whole pool with destroy.
 */
package com.huawei.extension.service;

import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 单例模式APP服务类
 */
public class SingletonAppService {
    private final ConcurrentHashMap<String, Object> POOL = new ConcurrentHashMap<>();
    private static SingletonAppService instance = new SingletonAppService();

    private SingletonAppService() {
    }

    /**
     * 获取实例方法
     *
     * @return 实例对象
     */
    public static SingletonAppService getInstance() {
        return instance;
    }

    /**
     * 插入方法
     *
     * @param key   键
     * @param value 值
     */
    public void put(@NotNull String key, @NotNull Object value) {
        // Null, empty or whitespace-only keys are dropped without storing anything, so such keys
        // can never be read back.
        if (StringUtils.isBlank(key)) {
            return;
        }
        POOL.put(key, value);
    }

    /**
     * 获取对象方法
     *
     * @param key 键
     * @return 值
     */
    @Nullable
    public Object get(@NotNull String key) {
        // Blank keys mirror put: nothing was stored under them, so null is returned directly.
        if (StringUtils.isBlank(key)) {
            return null;
        }
        if (POOL.containsKey(key)) {
            return POOL.get(key);
        }
        return null;
    }

    /**
     * 销毁方法
     */
    public void destroy() {
        POOL.clear();
    }
}
