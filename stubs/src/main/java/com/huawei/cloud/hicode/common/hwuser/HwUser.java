package com.huawei.cloud.hicode.common.hwuser;

/**
 * Stand-in for the sign-in service's HwUser (a sign-in service is not rebuilt): an account and its
 * department levels.
 */
public class HwUser {
    private final String sAMAccountName;

    private final String[] departNames;

    public HwUser() {
        this(null, new String[0]);
    }

    HwUser(String sAMAccountName, String[] departNames) {
        this.sAMAccountName = sAMAccountName;
        this.departNames = departNames;
    }

    public String getsAMAccountName() {
        return sAMAccountName;
    }

    public String getHwDepartName1() {
        return departName(0);
    }

    public String getHwDepartName2() {
        return departName(1);
    }

    public String getHwDepartName3() {
        return departName(2);
    }

    public String getHwDepartName4() {
        return departName(3);
    }

    public String getHwDepartName5() {
        return departName(4);
    }

    public String getHwDepartName6() {
        return departName(5);
    }

    private String departName(int level) {
        return level < departNames.length ? departNames[level] : null;
    }
}
