/*
 * Passed to the target's PermissionDenied handler with the annotated call's request code.
 */
package com.ww.tram.aop.permission.bean;

import java.util.List;

/**
 * 权限被拒绝：请求码与被拒绝的权限
 */
public class DenyInfo {
    private final int requestCode;
    /**
     * The list exactly as the permission dialog reported it, held without copying.
     */
    private final List<String> deniedPermissions;

    public DenyInfo(int requestCode, List<String> deniedPermissions) {
        this.requestCode = requestCode;
        this.deniedPermissions = deniedPermissions;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<String> getDeniedPermissions() {
        return deniedPermissions;
    }
}
