/*
 * At most one request is pending at a time. requestPermission either answers at once or stores the
 * code and listener and asks the system. onRequestPermissionsResult then matches the returned code
 * against the stored one and clears both before calling back.
 */
package com.cynolin.uao.perms;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cynolin.uao.CommonActivity;

/**
 * Base activity that asks for one permission at a time and tells the listener the answer; a
 * permission already granted is reported at once.
 */
public abstract class RequestPermissionActivity extends CommonActivity {

    private PermRequestCode pendingRequest;
    private IRequestPermissionListener pendingListener;

    public void requestPermission(PermRequestCode permRequestCode, IRequestPermissionListener listener) {
        if (ContextCompat.checkSelfPermission(this, permRequestCode.getPermission()) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermSuccess(permRequestCode);
            return;
        }
        // A second request made before the answer arrives replaces this one, so the first listener
        // never hears back.
        pendingRequest = permRequestCode;
        pendingListener = listener;
        ActivityCompat.requestPermissions(this, new String[]{permRequestCode.getPermission()}, permRequestCode.getRequestCode());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (pendingRequest == null || requestCode != pendingRequest.getRequestCode()) {
            return;
        }
        PermRequestCode request = pendingRequest;
        IRequestPermissionListener listener = pendingListener;
        // These are cleared before the callback, so a listener that asks again from inside it
        // keeps its new request.
        pendingRequest = null;
        pendingListener = null;
        // An empty result array counts as failure.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listener.onPermSuccess(request);
        } else {
            listener.onPermFailure(request);
        }
    }
}
