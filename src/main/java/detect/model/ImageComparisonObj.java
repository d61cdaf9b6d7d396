/*
 * Mutable result of comparing frames: per-colour channel distances, a similarity score, per-frame
 * distance and data-length lists, and capture and image sizes. There is only the default
 * constructor. frameDistanceValue starts empty and frameDataLength starts with ten zero entries.
 * Equality and hashing cover all ten fields.
 */
package detect.model;

import java.util.ArrayList;
import java.util.Collections;

public final class ImageComparisonObj {
    public float redChannelDistance;
    public float greenChannelDistance;
    public float blueChannelDistance;
    public float similarityScore;
    public ArrayList frameDistanceValue = new ArrayList();
    /**
     * Ten Long zeros, so indexes 0 to 9 can be set without growing the list. The elements are
     * Long, not Integer, which matters when comparing or casting them.
     */
    public ArrayList frameDataLength = new ArrayList(Collections.nCopies(10, 0L));
    public int captureWidth;
    public int captureHeight;
    public int imageWidth;
    public int imageHeight;

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ImageComparisonObj)) {
            return false;
        }
        final ImageComparisonObj imageComparisonObj = (ImageComparisonObj)o;
        // Floats go through Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, unlike
        // ==.
        return Float.compare(this.redChannelDistance, imageComparisonObj.redChannelDistance) == 0 && Float.compare(this.greenChannelDistance, imageComparisonObj.greenChannelDistance) == 0 && Float.compare(this.blueChannelDistance, imageComparisonObj.blueChannelDistance) == 0 && Float.compare(this.similarityScore, imageComparisonObj.similarityScore) == 0 && this.captureWidth == imageComparisonObj.captureWidth && this.captureHeight == imageComparisonObj.captureHeight && this.imageWidth == imageComparisonObj.imageWidth && this.imageHeight == imageComparisonObj.imageHeight && ((this.frameDistanceValue != null) ? this.frameDistanceValue.equals(imageComparisonObj.frameDistanceValue) : (null == imageComparisonObj.frameDistanceValue)) && ((this.frameDataLength != null) ? this.frameDataLength.equals(imageComparisonObj.frameDataLength) : (null == imageComparisonObj.frameDataLength));
    }

    @Override
    public final int hashCode() {
        // This is the usual 59-multiplier chain written out: (1 × 59 + bits(red)) × 59 +
        // bits(green), and so on, with each float taken as its raw int bits.
        final int n = ((((Float.floatToIntBits(this.redChannelDistance) + 59) * 59 + Float.floatToIntBits(this.greenChannelDistance)) * 59 + Float.floatToIntBits(this.blueChannelDistance)) * 59 + Float.floatToIntBits(this.similarityScore)) * 59;
        final int captureWidth = this.captureWidth;
        final int captureHeight = this.captureHeight;
        final int imageWidth = this.imageWidth;
        final int imageHeight = this.imageHeight;
        final ArrayList frameDistanceValue = this.frameDistanceValue;
        // n2 starts at 43 so that a null frameDataLength contributes 43, the same value used for a
        // null frameDistanceValue.
        int n2 = 43;
        int hashCode;
        if (frameDistanceValue == null) {
            hashCode = 43;
        }
        else {
            hashCode = frameDistanceValue.hashCode();
        }
        final ArrayList frameDataLength = this.frameDataLength;
        if (frameDataLength != null) {
            n2 = frameDataLength.hashCode();
        }
        return (((((n + captureWidth) * 59 + captureHeight) * 59 + imageWidth) * 59 + imageHeight) * 59 + hashCode) * 59 + n2;
    }

    @Override
    public final String toString() {
        return "ImageComparisonObj(redChannelDistance=" + this.redChannelDistance + ", greenChannelDistance=" + this.greenChannelDistance + ", blueChannelDistance=" + this.blueChannelDistance + ", similarityScore=" + this.similarityScore + ", frameDistanceValue=" + this.frameDistanceValue + ", frameDataLength=" + this.frameDataLength + ", captureWidth=" + this.captureWidth + ", captureHeight=" + this.captureHeight + ", imageWidth=" + this.imageWidth + ", imageHeight=" + this.imageHeight + ")";
    }
}
