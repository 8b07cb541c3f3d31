/*
 * Resolves URL keys against the classpath resource extension-base.properties, which is loaded on
 * the first getUrl call with a non-null key and kept in a static field afterwards.
 */
package com.huawei.extension.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.Properties;

/**
 * Url Util
 */
public class UrlUtil {
    private static Properties properties = null;

    private static Properties initInstance() {
        Properties instance = new Properties();
        InputStreamReader isr = null;
        try (InputStream is = UrlUtil.class.getClassLoader().getResourceAsStream("extension-base.properties")) {
            if (Objects.isNull(is)) {
                // A missing resource gives an empty Properties, so every later lookup returns ""
                // and the resource is not looked up again.
                return instance;
            }
            isr = new InputStreamReader(is, StandardCharsets.UTF_8);
            instance.load(isr);
        } catch (IOException e) {
            Log.info("[UrlUtil] load properties error", e);
        } finally {
            // The reader is closed separately here, while try-with-resources closes the underlying
            // stream.
            if (Objects.nonNull(isr)) {
                try {
                    isr.close();
                } catch (IOException e) {
                    Log.info("[UrlUtil] load properties error", e);
                }
            }
        }
        return instance;
    }

    public static String getUrl(String urlKey) {
        if (Objects.isNull(urlKey)) {
            return "";
        }
        if (Objects.isNull(properties)) {
            properties = initInstance();
        }
        return properties.getProperty(urlKey, "");
    }
}
