package com.cynolin.uao.cam2;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Preview surface of CameraActivity: opens the front camera for a selfie, else the back one, and
 * shows its preview while the surface exists. mCamera is what the activity captures with.
 */
public class ImageSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public Camera mCamera;
    private final boolean isSelfie;

    public ImageSurfaceView(Context context, boolean isSelfie) {
        super(context);
        this.isSelfie = isSelfie;
        mCamera = openCamera();
        getHolder().addCallback(this);
    }

    private Camera openCamera() {
        int facing = isSelfie ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return Camera.open(i);
            }
        }
        return Camera.open();
    }

    /** Restarts the preview after a capture (the camera stops it when a picture is taken). */
    public void resume() {
        if (mCamera == null) {
            mCamera = openCamera();
        }
        mCamera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.e("ImageSurfaceView", e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
