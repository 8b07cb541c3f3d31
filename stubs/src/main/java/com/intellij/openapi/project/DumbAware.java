package com.intellij.openapi.project;

/**
 * Stand-in for the IDE's DumbAware marker (the host program; no registry serves it).
 */
public interface DumbAware {
}
