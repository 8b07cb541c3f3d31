package com.intellij.openapi;

/**
 * Stand-in for the IDE's Disposable (the host program; no registry serves it).
 */
public interface Disposable {
    void dispose();
}
