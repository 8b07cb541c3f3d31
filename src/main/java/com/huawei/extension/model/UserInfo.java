/*
 * Plain data holder for a user id and six department name levels, numbered 1 to 6. The fields are
 * independent strings that a caller fills through setters. Nothing is checked, and every getter
 * returns null until its setter is called.
 */
package com.huawei.extension.model;

/**
 * 用户信息
 */
public class UserInfo {
    /**
     * 用户工号
     */
    private String userId;

    /**
     * 所属部门
     */
    private String hwDepartName1;

    /**
     * Levels 2 to 6 follow the same pattern as level 1. Nothing requires a deeper level to be set
     * only when the levels above it are set.
     */
    private String hwDepartName2;

    private String hwDepartName3;

    private String hwDepartName4;

    private String hwDepartName5;

    private String hwDepartName6;

    public String getUserId() {
        return userId;
    }

    public String getHwDepartName1() {
        return hwDepartName1;
    }

    public String getHwDepartName2() {
        return hwDepartName2;
    }

    public String getHwDepartName3() {
        return hwDepartName3;
    }

    public String getHwDepartName4() {
        return hwDepartName4;
    }

    public String getHwDepartName5() {
        return hwDepartName5;
    }

    public String getHwDepartName6() {
        return hwDepartName6;
    }

    /**
     * Like every setter here, this stores null or blank values as given.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHwDepartName1(String hwDepartName1) {
        this.hwDepartName1 = hwDepartName1;
    }

    public void setHwDepartName2(String hwDepartName2) {
        this.hwDepartName2 = hwDepartName2;
    }

    public void setHwDepartName3(String hwDepartName3) {
        this.hwDepartName3 = hwDepartName3;
    }

    public void setHwDepartName4(String hwDepartName4) {
        this.hwDepartName4 = hwDepartName4;
    }

    public void setHwDepartName5(String hwDepartName5) {
        this.hwDepartName5 = hwDepartName5;
    }

    public void setHwDepartName6(String hwDepartName6) {
        this.hwDepartName6 = hwDepartName6;
    }
}
