/*
 * Checks the settings store by reading its file directly: values are written to a properties file
 * under the user's home, in a folder named after the IDE name and version, and setting one key
 * keeps the others. Reads fall back to the given default for a missing key, and a blank key writes
 * nothing and reads as an empty string or the default.
 */
package com.huawei.extension.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class MasterPropertiesUtilTest {
    /**
     * Settings file as the test expects it: user home, a folder per IDE name and version, and a
     * fixed file name.
     */
    private static final File SETTINGS = new File(System.getProperty("user.home"), ".promptMaster" + File.separator
            + ExtensionUtil.getIdeaName() + " " + ExtensionUtil.getIdeaVersion() + File.separator + "PromptMasterCommon.properties");

    @Test
    void writeKeepsOtherKeysInIdeFolder() throws IOException {
        MasterPropertiesUtil.setValue("first.key", "one");
        MasterPropertiesUtil.setValue("second.key", "two");
        Properties onDisk = new Properties();
        try (InputStream in = new FileInputStream(SETTINGS)) {
            onDisk.load(in);
        }
        assertEquals("one", onDisk.getProperty("first.key"));
        assertEquals("two", onDisk.getProperty("second.key"));
        assertEquals("one", MasterPropertiesUtil.getValue("first.key"));
        assertEquals("two", MasterPropertiesUtil.getValue("second.key", "default"));
        assertEquals("default", MasterPropertiesUtil.getValue("missing.key", "default"));
    }

    @Test
    void blankKeyGivesEmptyOrDefaultAndWritesNothing() throws IOException {
        MasterPropertiesUtil.setValue("some.key", "value");
        byte[] before = Files.readAllBytes(SETTINGS.toPath());
        MasterPropertiesUtil.setValue(" ", "blank");
        // The file bytes are unchanged, so the blank key was not written.
        assertArrayEquals(before, Files.readAllBytes(SETTINGS.toPath()));
        assertEquals("", MasterPropertiesUtil.getValue(" "));
        assertEquals("default", MasterPropertiesUtil.getValue("", "default"));
    }
}
