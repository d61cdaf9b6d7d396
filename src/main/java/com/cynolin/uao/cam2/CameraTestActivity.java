/*
 * Sample screen that sets up a rear-camera (non-selfie) preview on the layout's TextureView and
 * calls takePicture when the button is tapped.
 */
package com.cynolin.uao.cam2;

import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;

import com.cynolin.uao.R;

import java.io.File;

public class CameraTestActivity extends AndroidCameraAPIActivity {
    private Button takePictureButton;

    @Override
    public void imageCaptured(File file) {
        super.imageCaptured(file);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cam2_sample);
        // This is set after super.onCreate but before setup, so the preview is created for the
        // rear camera.
        isSelfie = false;

        takePictureButton = (Button) findViewById(R.id.btn_takepicture);
        TextureView textureView = (TextureView) findViewById(R.id.texture);
        setup(textureView);
        takePictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePicture();
            }
        });

    }
}
