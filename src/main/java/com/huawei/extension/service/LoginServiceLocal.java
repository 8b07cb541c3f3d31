package com.huawei.extension.service;

import cn.hutool.core.collection.CollUtil;

import com.huawei.cloud.hicode.common.hwuser.HwUser;
import com.huawei.cloud.hicode.common.hwuser.HwUserService;
import com.huawei.cloud.hicode.common.hwuser.HwUserServiceException;
import com.huawei.cloud.hicode.login.util.LoginUtil;
import com.huawei.extension.model.UserInfo;
import com.huawei.extension.utils.Log;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.text.StringUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * 自研登录服务
 *
 */
public class LoginServiceLocal {
    /**
     * Cache of looked-up users keyed by username. This class never removes entries, so a user
     * fetched once is reused for as long as the class is loaded.
     */
    private static final Map<String, HwUser> hwUserMap = Collections.synchronizedMap(new HashMap<>());

    public static LoginServiceLocal getInstance() {
        return ApplicationManager.getApplication().getService(LoginServiceLocal.class);
    }

    /**
     * Get user information.
     * <p>If not login, return empty object.</p>
     *
     * @return user information built from {@link #getHWUser()}
     */
    @NotNull
    public UserInfo getUserInfo() {
        // getHWUser never returns null, so this always builds a UserInfo, possibly from an empty
        // HwUser.
        final HwUser hwUser = getHWUser();
        return constructUserInfo(hwUser);
    }

    /**
     * Get auth token of CloudDragon.
     *
     * @return the refresh token of CloudDragon
     */
    @NotNull
    public String getAuthToken() {
        return LoginUtil.getCloudDragonRefreshToken();
    }

    /**
     * Check if it is logged in.
     *
     * @return true if logged in successfully
     */
    public boolean isLogin() {
        return LoginUtil.isLogin();
    }

    /**
     * Get HwUser information by login info.
     *
     * @return hwUser information found with login info
     */
    @NotNull
    public HwUser getHWUser() {
        // An empty username means no logged-in user. An empty HwUser is returned without a lookup
        // and nothing is cached.
        final String userName = LoginUtil.getUsername();
        if (StringUtil.isEmpty(userName)) {
            return new HwUser();
        }

        HwUser hwUser = hwUserMap.get(userName);
        if (Objects.isNull(hwUser)) {
            final HwUserService userService = HwUserService.getInstance();
            try {
                // Only the first match is used. An empty result is returned as an empty HwUser and
                // not cached, so the next call queries again.
                final List<HwUser> hwUserDetail = userService.getHwUserDetail(userName, false);
                if (CollUtil.isEmpty(hwUserDetail)) {
                    return new HwUser();
                }
                hwUser = hwUserDetail.get(0);
                hwUserMap.put(userName, hwUser);
            } catch (HwUserServiceException e) {
                // On failure hwUser stays null and nothing is cached, so the check below returns
                // an empty HwUser and a later call retries.
                Log.info("[LoginService] Failed to obtain HWUser.");
            }
        }
        // This covers both a failed lookup and a null first element from the service.
        if (Objects.isNull(hwUser)) {
            return new HwUser();
        }
        return hwUser;
    }

    /**
     * Check if it is in yellow zone.
     *
     * @return true if it is in yellow zone
     */
    public boolean isYellowZone() {
        return LoginUtil.isYellowZone();
    }

    @NotNull
    private UserInfo constructUserInfo(@NotNull HwUser hwUser) {
        final UserInfo userInfo = new UserInfo();
        userInfo.setUserId(hwUser.getsAMAccountName());
        userInfo.setHwDepartName1(hwUser.getHwDepartName1());
        userInfo.setHwDepartName2(hwUser.getHwDepartName2());
        userInfo.setHwDepartName3(hwUser.getHwDepartName3());
        userInfo.setHwDepartName4(hwUser.getHwDepartName4());
        userInfo.setHwDepartName5(hwUser.getHwDepartName5());
        userInfo.setHwDepartName6(hwUser.getHwDepartName6());
        return userInfo;
    }
}
