/*
 * Lets any activity built on it obtain an image from the camera or the gallery and hand it to an
 * IRequestResourceListener. requestPhoto stores the requested source and the listener, asks for
 * camera permission through the parent class, and then either shows a chooser dialog or starts the
 * source directly. The picker result comes back in onActivityResult: a camera shot is read from
 * photoFile, and gallery content is first copied into a new local file. The listener then receives
 * the decoded bitmap, the file and its path. requestImage, requestResourceListener and photoFile
 * carry state from the request to the result, so requestPhoto must run before any result arrives.
 */
package com.cynolin.uao.perms;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.cynolin.uao.DIY;
import com.cynolin.uao.util.FileUtils;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class RequestResourceActivity extends RequestPermissionActivity {

    /**
     * The two request codes tell the camera and gallery launches apart in onActivityResult, which
     * ignores any other code.
     */
    private static final int REQUEST_FROM_GALLERY = 173;
    private static final int REQUEST_FROM_CAMERA = 174;
    /**
     * Compared case-insensitively in the click handler; every other dialog label is passed to
     * ERequestImage.valueOf, so it must match an enum constant name exactly.
     */
    private static final String REMOVE_ATTACHMENT_LABEL = "Remove Attachment";
    private static final String ATTACHMENT_TITLE = "Choose from";
    /**
     * Set by fromCamera before the camera app starts and read back in onActivityResult; the camera
     * app writes the picture into this file through EXTRA_OUTPUT.
     */
    private File photoFile;
    private IRequestResourceListener requestResourceListener;
    private ERequestImage requestImage;

    /**
     * Deletes every file in the app's own pictures directory. Any exception is swallowed,
     * including the one raised when the directory is unavailable and folder or its listing is
     * null.
     */
    private void clearFolder() {
        try {
            File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            String[] fileList = folder.list();
            File file;

            for (String filename : fileList) {
                file = new File(folder, filename);
                if (file.exists()) file.delete();
            }
        } catch (Exception e) {
        }
    }

    private void displayOptions(boolean anyButton) {
        final List<String> options = new ArrayList<>();
        // The remove entry needs both anyButton and a listener that reports an attachment, and it
        // is always listed first.
        if (anyButton) if (requestResourceListener != null && requestResourceListener.isResourceAttached()) {
            options.add(REMOVE_ATTACHMENT_LABEL);
        }

        // Both lists Camera before Gallery, so Both with an attachment present gives three rows:
        // Remove Attachment, Camera, Gallery.
        switch (requestImage) {
            case Gallery:
            case Camera:
                options.add(requestImage.name());
                break;
            case Both:
                options.add(ERequestImage.Camera.name());
                options.add(ERequestImage.Gallery.name());
                break;
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Back and outside touches do not dismiss the dialog; only choosing an item closes it.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(ATTACHMENT_TITLE);
        final CharSequence[] items = options.toArray(new String[options.size()]);
        alertDialogBuilder
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // The items array was built from options in the same order, so the clicked
                        // index maps straight back to its label.
                        String label = options.get(item);
                        if (label.equalsIgnoreCase(REMOVE_ATTACHMENT_LABEL)) {
                            requestResourceListener.onResourceRemoveRequest();
                        } else {
                            ERequestImage eRequestImage = ERequestImage.valueOf(label);
                            switch (eRequestImage) {
                                case Gallery:
                                    fromGallery();
                                    break;
                                case Camera:
                                    fromCamera();
                                    break;
                            }
                        }
                    }
                });

        // Create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // Show it
        alertDialog.show();

    }

    private void fromCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no activity able to take pictures nothing is launched, and the listener is not
        // told.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            photoFile = null;
            try {
                // If file creation throws, the IOException is swallowed and photoFile stays null,
                // so the camera is not started.
                photoFile = com.cynolin.uao.util.FileUtils.createImageFile();
            } catch (IOException ex) {

            }
            if (photoFile != null) {
                // The content URI uses the authority from DIY.providerName() and lets the camera
                // app write into the app's file. The result intent's data is not read for camera
                // shots.
                Uri photoURI = FileProvider.getUriForFile(this,
                        DIY.getInstance().providerName(),
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_FROM_CAMERA);
            }
        }
    }

    private void fromGallery() {

        // Picks from the external images collection, wrapped in a system chooser titled Choose
        // File.
        startActivityForResult(
                Intent.createChooser(
                        new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "Choose File"), REQUEST_FROM_GALLERY);
    }

    private void onImageFound(Bitmap bitmap, File file, String path) {
        if (requestResourceListener != null) {
            requestResourceListener.onResourceFound(bitmap, file, path);
        }
    }

    private void onResourceError(String msg) {
        if (requestResourceListener != null) {
            requestResourceListener.onResourceError(msg);
        }
    }

    /**
     * Copies the picked content into a new local image file, then decodes that copy; IO failures
     * are logged and reported to the listener as an error.
     */
    private void processGalleryUri(Uri uri) {
        try {
            File file = com.cynolin.uao.util.FileUtils.createImageFile();
            String path = file.getAbsolutePath();
            com.cynolin.uao.util.FileUtils.processUri(uri, file);
            // BitmapFactory.decodeFile returns null when the copy cannot be decoded, and that null
            // bitmap is still passed to the listener.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            onImageFound(bitmap, file, file.getAbsolutePath());
        } catch (IOException e) {
            Log.e("RequestResource", "ProcessGallery : " + e.toString());
            onResourceError(e.toString());
        }
    }

    private void resultedImage(Uri uri) {
        resultedImage(uri, true);
    }

    /**
     * Extension test is a case-sensitive suffix check. A path ending in .gif is refused with a
     * snackbar, and the listener is not called for it.
     */
    private void resultedImage(Uri uri, boolean checkFileType) {
        String path = FileUtils.getPath(this, uri);
        if (path.endsWith(".gif")) {
            // Display Gif Not Allowed
            Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), ".gif file is not allowed", Snackbar.LENGTH_LONG).show();
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            onImageFound(bitmap, new File(path), path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK or CANCELED are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FROM_CAMERA:
                    // Rebuilt from photoFile, which holds the file created in fromCamera unless
                    // the activity was recreated meanwhile.
                    if (photoFile != null) resultedImage(Uri.fromFile(photoFile));
                    break;
                case REQUEST_FROM_GALLERY:
                    // For a gallery pick, the intent's data holds the content URI of the chosen
                    // image.
                    processGalleryUri(data.getData());
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_FROM_CAMERA:
                    break;
                case REQUEST_FROM_GALLERY:
                    onResourceError("");
                    break;
            }
        }
    }

    /**
     * Fields are stored before the permission request so that the dialog and the later result can
     * use them. A permission denial is only logged and the listener is not called.
     */
    public void requestPhoto(ERequestImage requestImage, IRequestResourceListener requestResourceListener) {
        this.requestImage = requestImage;
        this.requestResourceListener = requestResourceListener;

        requestPermission(PermRequestCode.Camera, new IRequestPermissionListener() {
            @Override
            public void onPermSuccess(PermRequestCode permRequestCode) {
                displayOptions(true);
            }

            @Override
            public void onPermFailure(PermRequestCode permRequestCode) {
                Log.e(this.getClass().getSimpleName(), "No Permission Given for " + permRequestCode.name());
            }
        });
    }

    /**
     * Skips the dialog: once permission is granted, the gallery or the camera starts straight away
     * for the matching requestImage.
     */
    public void requestPhoto(ERequestImage requestImage, boolean anyButton, IRequestResourceListener requestResourceListener) {
        this.requestImage = requestImage;
        this.requestResourceListener = requestResourceListener;

        requestPermission(PermRequestCode.Camera, new IRequestPermissionListener() {
            @Override
            public void onPermSuccess(PermRequestCode permRequestCode) {
                switch (requestImage) {
                    case Gallery:
                        fromGallery();
                        break;
                    case Camera:
                        fromCamera();
                        break;
                }

            }

            @Override
            public void onPermFailure(PermRequestCode permRequestCode) {
                Log.e(this.getClass().getSimpleName(), "No Permission Given for " + permRequestCode.name());
            }
        });
    }
}
