/*
 * Shows camera and gallery buttons that both start ImagePickerActivity under request code 100. The
 * returned cropped-image Uri is then forwarded as a string to AddMWActivity, together with the
 * LOADMARKETWATCH and MARKETWATCH values this screen was started with, and this screen finishes.
 * The camera button first checks the CAMERA permission and requests it with code 1234. A grant
 * clicks the button again; a denial shows a snackbar that opens the app's settings page. onCreate
 * empties the external-cache "camera" folder that ImagePickerActivity saves photos into. onResume
 * registers the shake handler and onPause unregisters its listener.
 */
package com.renbevel.espressomobile.marketwatch.ocr;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.google.android.material.snackbar.Snackbar;

import app.core.AppUtils;

import app.shake.ShakeHandler;

import java.io.File;

public class ScannerActivity extends BaseActivity {
    /**
     * Kept as fields so the permission and settings callbacks can call performClick on them.
     */
    public RelativeLayout camButton;
    public RelativeLayout galleryButton;
    /**
     * Read from the starting intent and passed unchanged to AddMWActivity.
     */
    public boolean LOADMARKETWATCH;
    /**
     * Replaced by the intent's MARKETWATCH string only when LOADMARKETWATCH is true; otherwise it
     * stays empty.
     */
    public String MARKETWATCH = "";

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //F - EXTERNAL FILE (CROPPED IMAGE)
        if (requestCode == 100) {
            // Only RESULT_OK is handled, so a cancelled pick leaves this screen open for another
            // try.
            if (resultCode == RESULT_OK) {
                Uri resultUri = data.getParcelableExtra("path");
                Intent i = new Intent(this, AddMWActivity.class);

                // Sent as a string, so AddMWActivity has to parse it back into a Uri.
                i.putExtra("scanned_data", resultUri.toString());
                i.putExtra("LOADMARKETWATCH", this.LOADMARKETWATCH);
                i.putExtra("MARKETWATCH", this.MARKETWATCH);

                startActivity(i);
                // Finishing removes this screen from the back stack, so Back from AddMWActivity
                // does not return here.
                finish();
            }
        } else if (requestCode == 1234) { //F - STUFF FOR PERMISSIONS
            if (resultCode == RESULT_OK) {
                // performClick re-enters the button listener, which checks the permission again
                // and requests it again if it is still missing.
                camButton.performClick();
            }
        } else if (requestCode == 12345) { //F - STUFF FOR PERMISSIONS
            if (resultCode == RESULT_OK) {
                galleryButton.performClick();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        setTitle("Upload image");
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        config = new Configuration(config);
        AppUtils.getInstance().resetFontScale(this, config);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Configuration config = new Configuration(getResources().getConfiguration());
        AppUtils.getInstance().resetFontScale(this, config);

        setContentView(R.layout.activity_scanner);
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        showBackButton(false);
        setTitle("UPLOAD IMAGE");

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // Bundle.getBoolean gives false when the key is absent, so MARKETWATCH is then left
            // empty.
            this.LOADMARKETWATCH = intent.getExtras().getBoolean("LOADMARKETWATCH");
            if (this.LOADMARKETWATCH) {
                this.MARKETWATCH = intent.getExtras().getString("MARKETWATCH");
            }
        }

        camButton = findViewById(R.id.btn_cam);
        galleryButton = findViewById(R.id.btn_gallery);
        camButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the camera path needs a permission; the gallery button launches the
                        // picker directly.
                        if (ContextCompat.checkSelfPermission(ScannerActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            Intent intent = new Intent(ScannerActivity.this, ImagePickerActivity.class);
                            intent.putExtra("image_picker_option", 0);
                            // Both buttons share request code 100, so the result handling does not
                            // tell camera and gallery apart.
                            startActivityForResult(intent, 100);
                        } else {
                            ActivityCompat.requestPermissions(ScannerActivity.this, new String[]{Manifest.permission.CAMERA}, 1234);
                        }
                    }
                }
        );

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ScannerActivity.this, ImagePickerActivity.class);
                intent.putExtra("image_picker_option", 1);

                startActivityForResult(intent, 100);
            }
        });

        //F - DELETE ALL FILES FROM CAMERA FOLDER
        File filePath = new File(getExternalCacheDir(), "camera");
        if (filePath.exists() && filePath.isDirectory()) {
            File[] files = filePath.listFiles();
            if (files != null) {
                for (File f : files) {
                    //noinspection ResultOfMethodCallIgnored
                    f.delete();
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow behaves like the Back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Any exception from unregistering is ignored, so pausing always continues.
            ShakeHandler.sensorManager.unregisterListener(ShakeHandler.shakeListener);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1234:

                // Only CAMERA is requested under 1234, so there is at most one result. An empty
                // array, as from an interrupted request, does nothing.
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        camButton.performClick();
                    } else {
                        // LENGTH_INDEFINITE keeps the snackbar until it is dismissed or its action
                        // is tapped.
                        Snackbar snackbar = Snackbar.make(
                                (RelativeLayout) findViewById(R.id.root),
                                "Go to settings, enable permissions.", Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction("SETTINGS", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent();
                                // Opens the settings in a new task that is kept out of history and
                                // out of the recents list.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                i.setData(uri);
                                // Reusing 1234 routes the return from settings to the branch of
                                // onActivityResult that clicks the camera button again.
                                startActivityForResult(i, 1234);
                            }
                        });
                        snackbar.show();
                    }
                }

                break;

            case 12345:
                // Same handling as 1234, for the gallery button and code 12345.
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        galleryButton.performClick();
                    } else {
                        Snackbar snackbar = Snackbar.make(
                                (RelativeLayout) findViewById(R.id.root),
                                "Go to settings, enable permissions.", Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction("SETTINGS", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent();
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                i.setData(uri);
                                startActivityForResult(i, 12345);
                            }
                        });
                        snackbar.show();
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Configuration config = new Configuration(getResources().getConfiguration());
        AppUtils.getInstance().resetFontScale(this, config);

        try {
            ShakeHandler shakeHandler = ShakeHandler.instance;
            // Any exception from getting or registering the handler is ignored, for example a
            // NullPointerException if instance is null.
            shakeHandler.register(this, getSupportFragmentManager());
        } catch (Exception e) {
        }
    }
}
