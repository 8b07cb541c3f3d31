package com.intellij.openapi.application;

import java.util.function.Supplier;

/**
 * Stand-in for the IDE's ReadAction (the host program; no registry serves it): the stand-in has no
 * read lock, so the computation just runs.
 */
public final class ReadAction {
    private ReadAction() {
    }

    public static <T> T compute(Supplier<T> computation) {
        return computation.get();
    }
}
