/*
 * Passed to the target's PermissionCanceled handler, carrying the request code of the annotated
 * call.
 */
package com.ww.tram.aop.permission.bean;

/**
 * 权限请求被取消：请求码
 */
public class CancelInfo {
    private final int requestCode;

    public CancelInfo(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
