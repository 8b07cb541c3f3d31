package com.huawei.cloud.hicode.common.hwuser;

/**
 * Stand-in for the sign-in service's HwUserServiceException (a sign-in service is not rebuilt).
 */
public class HwUserServiceException extends Exception {
    public HwUserServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
