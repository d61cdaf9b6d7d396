/*
 * Stand-in for the device's camera (a device, not rebuilt) as the Aadhaar QR scanner looks through
 * it: what it sees is the picture in the image file that the system property "uao.camera.picture"
 * names; with none set it sees nothing.
 */
package com.cynolin.uao.identity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class AadharCamera {

    public static final String PICTURE_PROPERTY = "uao.camera.picture";

    private AadharCamera() {
    }

    /** The picture the camera sees now, or null. */
    static Bitmap capture() {
        String file = System.getProperty(PICTURE_PROPERTY);
        return file == null ? null : BitmapFactory.decodeFile(file);
    }
}
