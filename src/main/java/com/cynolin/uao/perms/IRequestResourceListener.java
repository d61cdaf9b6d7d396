package com.cynolin.uao.perms;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Receives the photo the user took or picked, or the request to remove the attached one.
 */
public interface IRequestResourceListener {

    boolean isResourceAttached();

    void onResourceRemoveRequest();

    void onResourceFound(Bitmap bitmap, File file, String path);

    void onResourceError(String message);
}
