/*
 * Checks JarInfo: the jar file name joins id, name and version with hyphens and ends in .jar, but
 * a blank part gives an empty name. equals and hashCode use id, name and version, so a differing
 * local path or download URL does not matter.
 */
package com.huawei.extension.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class JarInfoTest {
    @Test
    void jarFileNameFromItsParts() {
        assertEquals("a1-fmt-1.0.jar", jar("a1", "fmt", "1.0").getJarFileName());
        assertEquals("", jar("a1", " ", "1.0").getJarFileName());
    }

    @Test
    void equalByIdNameAndVersion() {
        JarInfo local = jar("a1", "fmt", "1.0");
        local.setLocalPath("/jars/a1-fmt-1.0.jar");
        JarInfo remote = jar("a1", "fmt", "1.0");
        remote.setDownloadUrl("http://localhost/a1");
        assertEquals(local, remote);
        assertEquals(local.hashCode(), remote.hashCode());
        assertNotEquals(local, jar("a1", "fmt", "2.0"));
    }

    private static JarInfo jar(String id, String name, String version) {
        JarInfo jarInfo = new JarInfo();
        jarInfo.setJarId(id);
        jarInfo.setJarName(name);
        jarInfo.setJarVersion(version);
        return jarInfo;
    }
}
