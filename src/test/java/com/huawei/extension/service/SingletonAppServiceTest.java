/*
 * Checks the application-wide pool: a value put under a key comes back from any getInstance call
 * until destroy clears it, and put ignores a null or blank key.
 */
package com.huawei.extension.service;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class SingletonAppServiceTest {
    private final SingletonAppService pool = SingletonAppService.getInstance();

    @Test
    void putGetDestroy() {
        Object value = new Object();
        pool.put("key", value);
        assertSame(value, SingletonAppService.getInstance().get("key"));
        pool.destroy();
        assertNull(pool.get("key"));
    }

    @Test
    void blankKeyIsIgnored() {
        pool.put(null, new Object());
        pool.put(" ", new Object());
        assertNull(pool.get(" "));
    }
}
