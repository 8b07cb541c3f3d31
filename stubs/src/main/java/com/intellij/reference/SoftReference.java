package com.intellij.reference;

import java.lang.ref.Reference;

/**
 * Stand-in for the IDE's SoftReference helper (the host program; no registry serves it).
 */
public final class SoftReference {
    private SoftReference() {
    }

    public static <T> T dereference(Reference<T> reference) {
        return reference == null ? null : reference.get();
    }
}
