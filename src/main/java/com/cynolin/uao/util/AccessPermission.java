package com.cynolin.uao.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions the account-opening screens need. Each check returns true when
 * everything is already granted; otherwise it asks for all of them in order and the activity hears
 * back in onRequestPermissionsResult with the request code below.
 */
public class AccessPermission {

    public static final int REQUEST_CAMERA = 131;
    public static final int REQUEST_LOCATION = 132;
    public static final int REQUEST_ALL = 133;

    private static boolean check(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return false;
    }

    public static boolean checkCameraPermissions(Activity activity) {
        return check(activity, REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    public static boolean checkLocationPermissions(Activity activity) {
        return check(activity, REQUEST_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Location first, because the screens that call this read the location result from the
     * first entry; then the camera and microphone used for documents and the IPV video.
     */
    public static boolean checkAllPermissions(Activity activity) {
        return check(activity, REQUEST_ALL, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }
}
