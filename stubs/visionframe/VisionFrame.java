// Stand-in for the vision frame that ML Kit's recognizers read (ML Kit is not served): a bitmap or
// raw pixel data with its size, rotation and time.
package visionframe;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public final class VisionFrame {
    public final Metadata metadata = new Metadata();
    public ByteBuffer imageData;
    public Bitmap bitmap;

    public static final class Metadata {
        public int width;
        public int height;
        public int format;
        public int rotation;
        public long timestamp;
    }

    public static final class Builder {
        public final VisionFrame frame = new VisionFrame();

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            frame.imageData = data;
            frame.metadata.width = width;
            frame.metadata.height = height;
            frame.metadata.format = format;
            return this;
        }
    }
}
