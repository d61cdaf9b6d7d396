package geometry;

/**
 * A crop box as percentages (0 to 100) of an image's width and height.
 */
public final class CropRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public void setBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
