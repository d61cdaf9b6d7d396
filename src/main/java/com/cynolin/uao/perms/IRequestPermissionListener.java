package com.cynolin.uao.perms;

/**
 * The user's answer to a permission request.
 */
public interface IRequestPermissionListener {

    void onPermSuccess(PermRequestCode permRequestCode);

    void onPermFailure(PermRequestCode permRequestCode);
}
