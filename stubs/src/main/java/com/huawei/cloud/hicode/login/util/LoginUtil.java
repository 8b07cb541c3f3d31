package com.huawei.cloud.hicode.login.util;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the sign-in service's LoginUtil (a sign-in service is not rebuilt): the signed-in user
 * comes from the system properties hicode.user, hicode.token and hicode.yellowZone.
 */
public final class LoginUtil {
    private LoginUtil() {
    }

    public static String getUsername() {
        return System.getProperty("hicode.user", "");
    }

    public static boolean isLogin() {
        return StringUtils.isNotBlank(getUsername());
    }

    public static String getCloudDragonRefreshToken() {
        return System.getProperty("hicode.token", "");
    }

    public static boolean isYellowZone() {
        return Boolean.getBoolean("hicode.yellowZone");
    }
}
