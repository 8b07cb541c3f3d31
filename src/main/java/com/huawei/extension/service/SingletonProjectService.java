/*
 * Caches objects per IDE project, giving each Project its own instance with its own pool. An
 * object is created by reflection the first time a class and argument combination is requested,
 * and the same object is returned afterward. Keys combine class loader, class name and the
 * arguments, so a class loaded by two loaders gets two entries.
 */
package com.huawei.extension.service;

import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.map.SafeConcurrentHashMap;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.intellij.openapi.project.Project;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 服务类
 *
 */
public class SingletonProjectService {
    private final SafeConcurrentHashMap<String, Object> POOL = new SafeConcurrentHashMap<>();
    /**
     * One service per Project. This class never removes entries.
     */
    private static Map<Project, SingletonProjectService> instances = new ConcurrentHashMap<>();

    public static SingletonProjectService getInstance(@NotNull Project project) {
        // The plain lookup skips computeIfAbsent once an instance exists, and computeIfAbsent
        // makes two threads racing on first access receive the same instance.
        SingletonProjectService service = instances.get(project);
        if (service == null) {
            service = instances.computeIfAbsent(project, key -> new SingletonProjectService());
        }
        return service;
    }

    /**
     * 获取对象方法
     *
     * @param <T> 类型
     * @param clazz 类名
     * @param params 参数
     * @return 值
     */
    public <T> T get(Class<T> clazz, Object... params) {
        String nameKey = getNameKey(clazz);
        String key = buildKey(nameKey, params);
        return this.get(key, () -> ReflectUtil.newInstance(clazz, params));
    }

    @NotNull
    private <T> String getNameKey(Class<T> clazz) {
        ClassLoader classLoader = clazz.getClassLoader();
        String nameKey = clazz.getName();
        // Classes whose loader is null use the bare class name as key.
        if (Objects.nonNull(classLoader)) {
            nameKey = classLoader + "#" + nameKey;
        }

        return nameKey;
    }

    private String buildKey(String className, Object... params) {
        // With arguments ("x", 2) the key becomes "<nameKey>#x_2", so arguments are matched by
        // string form and different objects that print alike share one cached instance.
        return ArrayUtil.isEmpty(params) ? className : StrUtil.format("{}#{}", className, ArrayUtil.join(params, "_"));
    }

    private <T> T get(String key, Func0<T> supplier) {
        // The supplier runs only when the key is absent, and construction failures are rethrown as
        // runtime exceptions without storing an entry.
        return (T) POOL.computeIfAbsent(key, (k) -> supplier.callWithRuntimeException());
    }

    /**
     * Clears cached objects but leaves this instance registered for its project.
     */
    public void destroy() {
        POOL.clear();
    }
}
