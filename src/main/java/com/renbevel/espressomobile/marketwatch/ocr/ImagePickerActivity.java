/*
 * Lets the user pick an image with the camera or the gallery, chosen by the "image_picker_option"
 * extra, then crops it with uCrop and returns the cropped file's Uri to the caller under "path"
 * with RESULT_OK. Every failure or cancellation handled here ends in RESULT_CANCELED. onCreate
 * launches the camera (request 0) or the gallery (request 1), and onActivityResult passes the
 * picked Uri to startCrop. startCrop launches UCropActivity with REQUEST_CROP, and that result
 * comes back to onActivityResult as well. The camera file name is kept in the static imageFileName
 * between onCreate and the camera result, so createCameraUri can rebuild the Uri the camera wrote
 * to.
 */
package com.renbevel.espressomobile.marketwatch.ocr;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import app.core.AppUtils;

import java.io.File;
import java.util.Objects;

public class ImagePickerActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance and outlives a recreated activity in the same
     * process; onCreate sets it and the camera branch of onActivityResult reads it.
     */
    public static String imageFileName;

    /**
     * Returns null when the "camera" folder under the external cache can neither be found nor
     * created; the camera's result then cancels the flow.
     */
    public final Uri createCameraUri(String fileName) {
        File filePath = new File(getExternalCacheDir(), "camera");
        if (!filePath.exists() && !filePath.mkdirs()) return null;
        File newFile = new File(filePath, fileName);
        // The authority is the package name plus ".provider"; FileProvider throws
        // IllegalArgumentException if no provider with that authority covers this path.
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", newFile);
    }

    public final void cancelAndFinish() {
        // An empty intent means the caller finds no "path" extra.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0: // on camera selection
                if (resultCode == RESULT_OK) {
                    // The photo is read from the file named in EXTRA_OUTPUT rather than from data,
                    // and the same name always yields the same FileProvider Uri.
                    Uri cameraFileUri = imageFileName == null ? null : createCameraUri(imageFileName);
                    if (cameraFileUri == null) {
                        cancelAndFinish();
                        break;
                    }
                    startCrop(cameraFileUri);
                } else {
                    cancelAndFinish();
                }
                break;

            case 1: // on gallery selection
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri selectedFileUri = data.getData();
                        // startCrop queries this content Uri for its display name.
                        startCrop(selectedFileUri);
                    }
                } else {
                    cancelAndFinish();
                }
                break;

            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        cancelAndFinish();
                    } else {
                        // This is the file Uri under getCacheDir that startCrop set as the crop
                        // output.
                        Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                        Intent intent = new Intent();
                        // "path" is the key ScannerActivity reads the cropped image Uri from.
                        intent.putExtra("path", resultUri);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    cancelAndFinish();
                }
                break;

            case UCrop.RESULT_ERROR:
                final Throwable cropError = UCrop.getError(data);
                Objects.toString(cropError);
                // A crop error ends the flow as a cancellation.
                cancelAndFinish();
                break;

            default:
                // Any unknown request code also cancels.
                cancelAndFinish();

        }
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        config = new Configuration(config);
        // The font-scale reset is repeated in onCreate, onResume and here, so it is applied again
        // after each of these lifecycle points.
        AppUtils.getInstance().resetFontScale(this, config);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Configuration config = new Configuration(getResources().getConfiguration());
        AppUtils.getInstance().resetFontScale(this, config);

        setContentView(R.layout.activity_image_picker);
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        if (intent != null) {
            // With -1 as the default, a missing extra or any value other than 0 opens the gallery.
            int imagePickerOption = intent.getIntExtra("image_picker_option", -1);

            if (imagePickerOption == 0) { // Open Camera
                // Millisecond time plus ".jpg", for example 123456789.jpg.
                imageFileName = System.currentTimeMillis() + ".jpg";
                Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri cameraFileUri = createCameraUri(imageFileName);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri);
                // Without a camera app the flow is cancelled.
                if (pictureIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(pictureIntent, 0);
                } else {
                    cancelAndFinish();
                }
            } else { // Open Gallery
                Intent galleryIntent = new Intent();
                galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                galleryIntent.setType("image/*");
                startActivityForResult(galleryIntent, 1);
            }
        } else AppUtils.getInstance().showToast(getApplicationContext(), Toast.LENGTH_LONG, "Image is Null");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Configuration config = new Configuration(getResources().getConfiguration());
        AppUtils.getInstance().resetFontScale(this, config);
    }

    public final void startCrop(Uri selectedFileUri) {
        File cacheDir = getCacheDir();

        ContentResolver cR = getContentResolver();
        // Both the camera's FileProvider Uri and a gallery content Uri can be queried for
        // OpenableColumns.
        Cursor c = cR.query(selectedFileUri, null, null, null, null);
        if (c == null) {
            cancelAndFinish();
            return;
        }
        int nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        // A missing row or display name cancels the flow.
        if (nameIndex < 0 || !c.moveToFirst() || c.getString(nameIndex) == null) {
            c.close();
            cancelAndFinish();
            return;
        }
        // The crop output takes the source's display name, so a later pick with the same name
        // reuses the same cache file.
        String filename = toCacheFileName(c.getString(nameIndex));
        c.close();

        File scannerImageFile = new File(cacheDir, filename);
        Uri scannerImageFileUri = Uri.fromFile(scannerImageFile);

        Bundle options = new Bundle();
        // 80 is on uCrop's 0 to 100 compression quality scale.
        options.putInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 80);
        options.putString(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR, "Edit Image");

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, selectedFileUri);
        bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, scannerImageFileUri);
        // The options go into the same extras bundle as the Uris, because UCropActivity is started
        // directly with a hand-built intent rather than through UCrop's builder.
        bundle.putAll(options);

        intent.setClass(this, UCropActivity.class);
        intent.putExtras(bundle);

        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    /**
     * Keeps only the last path segment, so "a/b/photo.jpg" becomes "photo.jpg". An empty result,
     * ".", or ".." falls back to a timestamp name, so the output always lands directly inside the
     * cache directory.
     */
    private static String toCacheFileName(String displayName) {
        String name = new File(displayName).getName();
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            return System.currentTimeMillis() + ".jpg";
        }
        return name;
    }
}
