package com.cynolin.uao.perms;

import android.Manifest;

/**
 * A permission a screen asks for, with the request code its answer comes back under.
 */
public enum PermRequestCode {
    Camera(174, Manifest.permission.CAMERA);

    private final int requestCode;
    private final String permission;

    PermRequestCode(int requestCode, String permission) {
        this.requestCode = requestCode;
        this.permission = permission;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getPermission() {
        return permission;
    }
}
