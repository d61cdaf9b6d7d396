// Stand-in for ML Kit's InputImage (ML Kit is not served): a camera frame handed to a detector.
package com.google.mlkit.vision.common;

import android.graphics.ImageFormat;

public final class InputImage {
    public static final int IMAGE_FORMAT_NV21 = ImageFormat.NV21;

    public final byte[] data;
    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final int format;

    private InputImage(byte[] data, int width, int height, int rotationDegrees, int format) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.format = format;
    }

    public static InputImage fromByteArray(byte[] data, int width, int height, int rotationDegrees, int format) {
        return new InputImage(data, width, height, rotationDegrees, format);
    }
}
