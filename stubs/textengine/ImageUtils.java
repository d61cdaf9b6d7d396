// Stand-in for ML Kit's image helpers (ML Kit is not served): YV12 to NV21 conversion.
package textengine;

public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * YV12 holds the Y plane, then the V plane, then the U plane (each a quarter of Y); NV21 holds
     * the Y plane followed by V and U interleaved.
     */
    public static byte[] yv12ToNv21(byte[] yv12) {
        int ySize = yv12.length * 2 / 3;
        int quarter = ySize / 4;
        byte[] nv21 = new byte[yv12.length];
        System.arraycopy(yv12, 0, nv21, 0, ySize);
        for (int i = 0; i < quarter; i++) {
            nv21[ySize + 2 * i] = yv12[ySize + i];
            nv21[ySize + 2 * i + 1] = yv12[ySize + quarter + i];
        }
        return nv21;
    }
}
