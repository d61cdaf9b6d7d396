package app.chart.engine;

/**
 * A width and height in pixels, as measured for a text or a rotated box.
 */
public final class ConvertClickListener {
    public float width;
    public float height;

    private ConvertClickListener(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static ConvertClickListener getInstance(float width, float height) {
        return new ConvertClickListener(width, height);
    }
}
