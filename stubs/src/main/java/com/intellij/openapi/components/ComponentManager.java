package com.intellij.openapi.components;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the IDE's ComponentManager (the host program; no registry serves it): makes one
 * instance of each asked service class, with its public no-arg constructor, and keeps it.
 */
public abstract class ComponentManager {
    private final Map<Class<?>, Object> services = new HashMap<>();

    public synchronized <T> T getService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            try {
                service = serviceClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create service " + serviceClass.getName(), e);
            }
            services.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }
}
