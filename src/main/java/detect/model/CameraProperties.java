/*
 * Value holder for one camera frame: capture and view sizes, the raw frame bytes and their stated
 * length, orientation and rotation, and two camera flags. Equality and hashing cover every field
 * and compare the byte array by content, so two objects holding different arrays with equal bytes
 * and equal settings are equal. All fields are public and mutable, so changing one changes the
 * hash of an object already stored as a map key.
 */
package detect.model;

import java.util.Arrays;

public final class CameraProperties {
    public int width;
    public int height;
    public int viewWidth;
    public int viewHeight;
    public long rgbDataLength;
    public int orientation;
    public int rotation;
    /**
     * Stored as given, not copied, and getData returns the same array, so writes through it change
     * this object and its hash.
     */
    public byte[] data;
    public boolean isFrontFacingCam;
    public boolean isCapturedFramePreviewed;

    public CameraProperties(int width, int height, int viewWidth, int viewHeight,
                            long rgbDataLength, int orientation, int rotation,
                            byte[] data, boolean isFrontFacingCam) {
        this.width = width;
        this.height = height;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.rgbDataLength = rgbDataLength;
        this.orientation = orientation;
        this.rotation = rotation;
        this.data = data;
        this.isFrontFacingCam = isFrontFacingCam;
        // isCapturedFramePreviewed is not a constructor argument and always starts false.
        isCapturedFramePreviewed = false;
    }

    public final byte[] getData() {
        return data;
    }

    public final int getViewHeight() {
        return viewHeight;
    }

    public final int getViewWidth() {
        return viewWidth;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CameraProperties)) return false;
        CameraProperties other = (CameraProperties) o;
        if (this.width != other.width) return false;
        if (this.height != other.height) return false;
        if (this.viewWidth != other.viewWidth) return false;
        if (this.viewHeight != other.viewHeight) return false;
        if (this.rgbDataLength != other.rgbDataLength) return false;
        if (this.orientation != other.orientation) return false;
        if (this.rotation != other.rotation) return false;
        if (this.isFrontFacingCam != other.isFrontFacingCam) return false;
        if (this.isCapturedFramePreviewed != other.isCapturedFramePreviewed)
            return false;
        if (!Arrays.equals(this.data, other.data)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.width;
        result = result * PRIME + this.height;
        result = result * PRIME + this.viewWidth;
        result = result * PRIME + this.viewHeight;
        final long $rgbDataLength = this.rgbDataLength;
        // The long is folded into an int by XOR-ing its high and low 32 bits. For example,
        // 0x1_00000002 gives 1 ^ 2 = 3.
        result = result * PRIME + (int) ($rgbDataLength >>> 32 ^ $rgbDataLength);
        result = result * PRIME + this.orientation;
        result = result * PRIME + this.rotation;
        // Booleans contribute 79 for true and 97 for false.
        result = result * PRIME + (this.isFrontFacingCam ? 79 : 97);
        result = result * PRIME + (this.isCapturedFramePreviewed ? 79 : 97);
        result = result * PRIME + Arrays.hashCode(this.data);
        return result;
    }

    @Override
    public final String toString() {
        // The whole byte array is printed, so the text grows with the frame size.
        return "CameraProperties(width=" + this.width + ", height=" + this.height + ", viewWidth=" + this.viewWidth + ", viewHeight=" + this.viewHeight + ", rgbDataLength=" + this.rgbDataLength + ", orientation=" + this.orientation + ", rotation=" + this.rotation + ", data=" + Arrays.toString(this.data) + ", isFrontFacingCam=" + this.isFrontFacingCam + ", isCapturedFramePreviewed=" + this.isCapturedFramePreviewed + ")";
    }
}
