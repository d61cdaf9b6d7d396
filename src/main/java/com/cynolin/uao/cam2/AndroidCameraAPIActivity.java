/*
 * Base activity that runs a Camera2 preview on a TextureView and saves still JPEGs. A subclass
 * calls setup with its view, and once the surface exists openCamera picks the first camera of the
 * wanted facing. It then makes an ImageReader at that camera's largest JPEG size and opens the
 * device; onOpened calls startPreview, which builds a session holding both the preview surface and
 * the reader surface. takePicture sends a single still request to the reader, whose listener
 * saveImage writes the file and calls imageCaptured on the UI thread. closeCamera frees the camera
 * on pause, loss of the surface, disconnect or error, and onResume opens it again.
 */
package com.cynolin.uao.cam2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.appcompat.app.AppCompatActivity;

import com.cynolin.uao.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;

/**
 * Camera2 preview on a TextureView with JPEG capture: setup starts the front camera when isSelfie,
 * else the back one; takePicture writes one JPEG to a new file and hands it to imageCaptured.
 */
public class AndroidCameraAPIActivity extends AppCompatActivity {
    private static final String TAG = "AndroidCameraAPI";
    /**
     * Read by openCamera, so it must be set before setup, or before onResume reopens the camera,
     * to take effect.
     */
    public boolean isSelfie = false;
    private TextureView textureView;
    private CameraDevice cameraDevice;
    private CameraCaptureSession session;
    /**
     * Also lets onOpened tell whether the device it has just received still belongs to the current
     * reader.
     */
    private ImageReader imageReader;

    /** Called on the UI thread with the saved JPEG; subclasses consume it. */
    public void imageCaptured(File file) {
    }

    public void setup(TextureView textureView) {
        this.textureView = textureView;
        // When the surface already exists the camera opens at once, because a listener set now
        // would not be told about it.
        if (textureView.isAvailable()) {
            openCamera();
            return;
        }
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                closeCamera();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * Lint's permission check is silenced and the method checks nothing itself, so the app must
     * hold the CAMERA permission before setup is called.
     */
    @SuppressLint("MissingPermission")
    private void openCamera() {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        int facing = isSelfie ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer lens = characteristics.get(CameraCharacteristics.LENS_FACING);
                // The null check comes before the unboxed compare, because a camera may not report
                // LENS_FACING.
                if (lens != null && lens == facing) {
                    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    // Picks the JPEG size with the most pixels; the areas are computed as long so
                    // that large sensors cannot overflow int.
                    Size size = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)),
                            (a, b) -> Long.compare((long) a.getWidth() * a.getHeight(), (long) b.getWidth() * b.getHeight()));
                    // maxImages is 1, so each image must be closed in saveImage before another
                    // capture can be delivered.
                    ImageReader reader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 1);
                    imageReader = reader;
                    // A null handler makes the listener run on the looper of the thread that calls
                    // openCamera.
                    imageReader.setOnImageAvailableListener(this::saveImage, null);
                    manager.openCamera(id, new CameraDevice.StateCallback() {
                        @Override
                        public void onOpened(CameraDevice camera) {
                            // If closeCamera or a later openCamera replaced the reader while this
                            // device was opening, the device is stale, so it is closed instead of
                            // used.
                            if (imageReader != reader) {
                                camera.close();
                                return;
                            }
                            cameraDevice = camera;
                            startPreview();
                        }

                        @Override
                        public void onDisconnected(CameraDevice camera) {
                            closeCamera();
                        }

                        @Override
                        public void onError(CameraDevice camera, int error) {
                            closeCamera();
                        }
                    }, null);
                    // Only the first matching camera is opened; if no camera has the wanted
                    // facing, nothing is opened.
                    return;
                }
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void startPreview() {
        // The session must list every surface up front, since capture requests can only target
        // surfaces the session was created with.
        Surface preview = new Surface(textureView.getSurfaceTexture());
        try {
            cameraDevice.createCaptureSession(Arrays.asList(preview, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession captureSession) {
                            session = captureSession;
                            try {
                                CaptureRequest.Builder request = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                request.addTarget(preview);
                                // Repeats the preview request until the session closes;
                                // takePicture sends its still captures separately.
                                session.setRepeatingRequest(request.build(), null, null);
                            } catch (CameraAccessException e) {
                                Log.e(TAG, e.getMessage());
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession captureSession) {
                            Log.e(TAG, "Preview could not be configured");
                        }
                    }, null);
        } catch (CameraAccessException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public void takePicture() {
        // With no session (the camera is still opening or has been closed), no picture is taken.
        if (session == null) {
            return;
        }
        try {
            CaptureRequest.Builder request = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // Targets only the reader, so the still goes to saveImage and not to the preview.
            request.addTarget(imageReader.getSurface());
            session.capture(request.build(), null, null);
        } catch (CameraAccessException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void saveImage(ImageReader reader) {
        // Closing the Image at the end of the block frees the reader's single slot for the next
        // capture.
        try (Image image = reader.acquireLatestImage()) {
            // A JPEG image holds the whole compressed file in its one plane, so these bytes are
            // written out as they are.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            File file = FileUtils.createImageFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            // Posted to the UI thread so that subclasses may change views in imageCaptured.
            runOnUiThread(() -> imageCaptured(file));
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Closes the objects in reverse order of creation and nulls each field, so a second call does
     * nothing and onResume can see that the camera is closed.
     */
    private void closeCamera() {
        if (session != null) {
            session.close();
            session = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens only when setup has run, no device is open and the surface still exists;
        // otherwise the surface listener opens the camera.
        if (textureView != null && cameraDevice == null && textureView.isAvailable()) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // Closed before super.onPause so that the camera is free for other apps while this one is
        // in the background.
        closeCamera();
        super.onPause();
    }
}
