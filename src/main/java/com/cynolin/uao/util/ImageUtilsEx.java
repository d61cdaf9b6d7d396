/*
 * Each instance fixes its side limit when it is built and keeps one result: generateThumbnail
 * writes resultPath, and getResultPath reads it afterwards, giving null if generateThumbnail has
 * not run. The image goes through a bounds-only decode, a decode sampled by a power of two, one
 * matrix that both scales and turns, and then the JPEG write.
 */
package com.cynolin.uao.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes the smaller, upright copy of a captured photo that is uploaded: scaled down to at most
 * 640 px on its longer side for a selfie, 1280 px for a document, turned as its EXIF orientation
 * says, and written as a JPEG beside the original. Without a result the original path is kept.
 */
public class ImageUtilsEx {

    private static final int SELFIE_MAX_SIDE = 640;
    private static final int DOCUMENT_MAX_SIDE = 1280;

    private final int maxSide;
    private String resultPath;

    public ImageUtilsEx(boolean isSelfie) {
        this.maxSide = isSelfie ? SELFIE_MAX_SIDE : DOCUMENT_MAX_SIDE;
    }

    public void generateThumbnail(String path) {
        // Set first so that every early return below leaves the original path as the result.
        resultPath = path;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // A file that is unreadable or not an image leaves no usable size, so nothing is made.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        // Doubles the sample while half the decode would still reach the limit; a 4000 px side
        // with limit 1280 stops at 2, decoding about 2000 px.
        while (longer / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize = Math.max(1, options.inSampleSize) * 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        // Capped at 1 so that small images are never enlarged; the 2000 px example gives 1280/2000
        // = 0.64.
        float scale = Math.min(1f, (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation(path));
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File source = new File(path);
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        // IMG_1.jpg becomes IMG_1_thumb.jpg in the same folder; dot > 0 keeps a name that starts
        // with a dot whole.
        File target = new File(source.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_thumb.jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            resultPath = target.getPath();
        } catch (IOException e) {
            resultPath = path;
        }
    }

    private static int rotation(String path) {
        try {
            // Mirrored and transposed orientations give 0, as read errors do.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public String getResultPath() {
        return resultPath;
    }
}
