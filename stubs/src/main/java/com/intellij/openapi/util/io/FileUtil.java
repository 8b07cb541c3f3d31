package com.intellij.openapi.util.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the IDE's FileUtil (the host program; no registry serves it).
 */
public final class FileUtil {
    private FileUtil() {
    }

    public static void writeToFile(File file, String text) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            Files.createDirectories(parent.toPath());
        }
        Files.writeString(file.toPath(), text, StandardCharsets.UTF_8);
    }
}
