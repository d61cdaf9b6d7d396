/*
 * Hosts a camera preview inside a caller-supplied FrameLayout, captures a still, and writes a
 * processed JPEG to disk. setup must run first, because it creates the ImageSurfaceView whose
 * mCamera is used by takePicture and the flash methods. takePicture creates capturedFile, then
 * fires the camera. pictureCallback downsamples the frame to the preview size, rotates it,
 * re-encodes it and hands the bytes to save. save writes the file, runs the ImageUtilsEx and
 * FileUtils steps, replaces capturedFile and capturedBitmap, and calls the imageCaptured hook.
 * isCapturing is shared state: it is set when a capture starts and cleared on every exit path of
 * the callback.
 */
package com.cynolin.uao.cam2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cynolin.uao.CommonActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.R;
import com.cynolin.uao.util.FileUtils;
import com.cynolin.uao.util.ImageUtilsEx;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraActivity extends CommonActivity {
    private FrameLayout cameraPreviewLayout;
    private ImageSurfaceView mImageSurfaceView;
    public Bitmap capturedBitmap;
    public File capturedFile;
    public String capturedFileName = "pic.jpg";
    public boolean isSelfie = false;
    private boolean isCapturing = false;
    public boolean useFlashWhileCapture = false;
    public Camera.PictureCallback pictureCallback;
    /**
     * Maps a display rotation to degrees, but only two entries are read: ROTATION_0 gives 90 for
     * the rear camera and ROTATION_180 gives 270 for selfies.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    public CameraActivity() {
        this.pictureCallback = new Camera.PictureCallback() {
            public void onPictureTaken(byte[] pictureData, Camera camera) {
                try {
                    Log.i("Camera -onPictureTaken", "Before generate bitmap");
                    // Decodes at reduced size to limit memory. A null result means the JPEG bytes
                    // could not be decoded.
                    Bitmap bmp = setPic(pictureData);
                    Log.i("Camera -onPictureTaken", "after generate bitmap");
                    if (bmp == null) {
                        Toast.makeText(CameraActivity.this, "Captured image is empty", Toast.LENGTH_LONG).show();
                        isCapturing = false;
                        return;
                    }
                    // The rotation is chosen only by isSelfie, not by the current display
                    // rotation: a selfie is turned 270 degrees and any other capture 90.
                    Bitmap newBitmap = rotateImage(bmp,
                            isSelfie ? ORIENTATIONS.get(Surface.ROTATION_180) : ORIENTATIONS.get(Surface.ROTATION_0));
                    Log.i("Camera -onPictureTaken", "Before Conversion");
                    ByteArrayOutputStream outStr = new ByteArrayOutputStream();
                    // Quality 100 keeps re-encoding loss low, because save may compress the image
                    // again later.
                    newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStr);
                    byte[] byteArray = outStr.toByteArray();
                    Log.i("Camera -onPictureTaken", "Before Recycle");
                    newBitmap.recycle();
                    Log.i("Camera -onPictureTaken", "After Conversion");
                    save(byteArray);
                    // Cleared once save finishes, so takePicture ignores taps while a capture is
                    // in flight.
                    isCapturing = false;
                } catch (IOException e) {
                    Log.e("Camera -onPictureTaken", "Saving picture failed", e);
                    isCapturing = false;
                }
            }
        };
    }

    /**
     * With filter true the rotated bitmap is smoothed. For a 90 or 270 degree turn, the width and
     * height of the result are swapped.
     */
    public static Bitmap rotateImage(Bitmap src, float imageOrientation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(imageOrientation);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Writes the raw bytes to capturedFile and decodes them into capturedBitmap. It then passes
     * the path to ImageUtilsEx and compresses that result through FileUtils. capturedFile ends up
     * pointing at the compressed output, and capturedBitmap is decoded from the ImageUtilsEx
     * result path.
     */
    private void save(byte[] pictureData) throws IOException {
        OutputStream outputStream = null;
        try {
            Log.i("Camera -save ", "OutputStream");
            File permFile = capturedFile;
            outputStream = new FileOutputStream(permFile);
            outputStream.write(pictureData);
        } catch (Throwable th) {
            if (outputStream != null) {
                outputStream.close();
            }
            this.capturedBitmap = BitmapFactory.decodeFile(this.capturedFile.getPath());
            Log.i("Camera -save ", "Generate file");
            ImageUtilsEx ix = new ImageUtilsEx(isSelfie);
            ix.generateThumbnail(this.capturedFile.getPath());
            String iPathStr = ix.getResultPath();
            capturedFile = FileUtils.compressImage(DIY.getInstance().getContext(), new File(iPathStr));
            capturedBitmap = BitmapFactory.decodeFile(iPathStr);

            Log.i("Camera -save ", "Save completed");
            imageCaptured(capturedFile);
            throw th;
        }
        outputStream.close();
        this.capturedBitmap = BitmapFactory.decodeFile(this.capturedFile.getPath());
        Log.i("Camera -save ", "Generate file");
        ImageUtilsEx ix = new ImageUtilsEx(isSelfie);
        ix.generateThumbnail(this.capturedFile.getPath());
        String iPathStr = ix.getResultPath();
        capturedFile = FileUtils.compressImage(DIY.getInstance().getContext(), new File(iPathStr));
        capturedBitmap = BitmapFactory.decodeFile(iPathStr);
        Log.i("Camera -save ", "Save completed");
        imageCaptured(capturedFile);
    }

    /**
     * Picks a power-of-two-style sample size so the decoded bitmap is about the preview size. For
     * example, a 4000x3000 photo shown in a 1000x1500 layout gives min(4, 2) = 2, so the image
     * decodes at about 2000x1500.
     */
    private Bitmap setPic(byte[] pictureData) {

        int targetW = cameraPreviewLayout.getWidth();
        int targetH = cameraPreviewLayout.getHeight();

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        // This bounds-only pass reads only the dimensions into bmOptions. No pixels are allocated.
        BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length, bmOptions);

        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;
        // Integer division means a photo smaller than the layout yields 0, which BitmapFactory
        // treats as 1 (no downsampling).
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);

        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;
        Bitmap bitmap = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length, bmOptions);

        return bitmap;
    }

    /**
     * This is an empty hook that subclasses override. It receives the final compressed file after
     * save finishes.
     */
    public void imageCaptured(File file) {
    }

    /**
     * Re-encodes the current capturedBitmap at quality 100 over capturedFile, for example after
     * the bitmap has been edited in memory.
     */
    public void resave(){
        ByteArrayOutputStream outStr = new ByteArrayOutputStream();
        capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStr);
        byte[] byteArray = outStr.toByteArray();
        OutputStream outputStream = null;
        try {
            File permFile = capturedFile;
            outputStream = new FileOutputStream(permFile);
            outputStream.write(byteArray);
        } catch (Throwable th) {
            // Write failures are swallowed; only errors propagate
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                throw th;
            } catch (Exception e) {
                return;
            }
        }
        try{
            outputStream.close();
        } catch (Exception e) {
        }
    }

    /**
     * Looks up the flash button in the RelativeLayout that contains the preview layout. The button
     * is hidden for selfies. Each tap flips useFlashWhileCapture, swaps the icon and pushes the
     * new flash mode to the camera.
     */
    private void addFlashControl() {
        if (this.cameraPreviewLayout != null) {
            final RelativeLayout cpLayout = (RelativeLayout) this.cameraPreviewLayout.getParent();
            if (cpLayout != null) {
                final ImageButton flashButton = (ImageButton) cpLayout.findViewById(R.id.buttonFlash);
                if (isSelfie) {
                    flashButton.setVisibility(View.GONE);
                } else {
                    flashButton.setVisibility(View.VISIBLE);
                }
                flashButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        boolean flashOn = !useFlashWhileCapture;
                        useFlashWhileCapture = flashOn;
                        flashButton.setImageResource(flashOn ? R.drawable.ic_flash_on_white_24dp : R.drawable.ic_flash_off_white_24dp);
                        if (useFlashWhileCapture) {
                            setFlashOn();
                        } else {
                            setFlashOff();
                        }
                    }
                });
            }
        }
    }

    public void resumeCamera() {
        mImageSurfaceView.resume();
    }

    public void setFlashOff() {
        try {
            // Any failure here is reported to the user as a retry message, including a camera that
            // is not open yet.
            Camera.Parameters parameters = mImageSurfaceView.mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mImageSurfaceView.mCamera.setParameters(parameters);
        } catch (Exception e) {
            showMsg(getResources().getString(R.string.lang_try_again_camera));
        }
    }

    public void setFlashOn() {
        try {
            Camera.Parameters parameters = mImageSurfaceView.mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
            mImageSurfaceView.mCamera.setParameters(parameters);
        } catch (Exception e) {
            showMsg(getResources().getString(R.string.lang_try_again_camera));
        }
    }

    /**
     * Must be called before takePicture or any flash call, because mImageSurfaceView is created
     * only here.
     */
    public void setup(FrameLayout vwGroup) {
        this.cameraPreviewLayout = vwGroup;
        mImageSurfaceView = new ImageSurfaceView(this, isSelfie);
        cameraPreviewLayout.addView(mImageSurfaceView);
        addFlashControl();
    }

    public void takePicture() {
        try {
            // Taps that arrive while a capture is pending are ignored.
            if (!isCapturing) {
                isCapturing = true;
                // The file must exist before the shutter fires, because save writes to whatever
                // capturedFile holds when the callback runs.
                capturedFile = FileUtils.createImageFile();
                mImageSurfaceView.mCamera.takePicture(null, null, pictureCallback);
            }
        } catch (Exception e) {
            Log.e("Camera -takePicture", "Capture failed", e);
            isCapturing = false;
            showMsg(getResources().getString(R.string.lang_try_again_camera));
        }

    }
}
