package com.cynolin.uao.canvas;

import android.graphics.Bitmap;

import com.cynolin.uao.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving what was drawn on a CanvasDraw.
 */
public class CanvasUtils {

    /**
     * Writes the bitmap as a JPEG to a new file in the app's picture folder; null when it cannot
     * be written.
     */
    public static File saveImage(Bitmap bitmap) {
        try {
            File file = FileUtils.createImageFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return null;
                }
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
