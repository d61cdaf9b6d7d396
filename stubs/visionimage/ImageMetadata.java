// Stand-in for ML Kit's image metadata (ML Kit is not served): size, quarter-turn rotation and
// pixel format of a raw image buffer.
package visionimage;

public final class ImageMetadata {
    public final int width;
    public final int height;
    public final int rotation;
    public final int format;

    public ImageMetadata(int width, int height, int rotation, int format) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
    }
}
