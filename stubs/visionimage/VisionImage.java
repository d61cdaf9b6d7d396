// Stand-in for ML Kit's vision image (ML Kit is not served): a bitmap or a raw buffer to read,
// with the frame built from it cached on first use.
package visionimage;

import android.graphics.Bitmap;
import android.os.SystemClock;

import java.nio.ByteBuffer;

import visionframe.VisionFrame;

public final class VisionImage {
    private final Bitmap bitmap;
    public ByteBuffer buffer;
    public ImageMetadata metadata;
    public VisionFrame frame;
    public final long timestamp = SystemClock.elapsedRealtime();

    public VisionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
