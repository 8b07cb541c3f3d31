/*
 * Checks that getUrl reads a key from the extension's base properties and returns an empty string
 * for an unknown or null key.
 */
package com.huawei.extension.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UrlUtilTest {
    @Test
    void urlFromExtensionBaseProperties() {
        assertEquals("http://localhost:8080/prompt", UrlUtil.getUrl("prompt.url"));
        assertEquals("", UrlUtil.getUrl("unknown.url"));
        assertEquals("", UrlUtil.getUrl(null));
    }
}
