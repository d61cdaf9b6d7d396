/*
 * Holder for a face detection result: the face rectangle as a list of integers, the detector's
 * FaceResult, the size of the view it relates to, the rectangles of all faces found, and an
 * isStraight flag. The two constructors differ only in isStraight, which the five-argument form
 * fixes at true. Equality and hashing compare every field by value, and two null fields count as
 * equal.
 */
package detect.model;

import co.belrabex.hypersnapsdk.face.DownloadCallback;

import java.util.ArrayList;
import java.util.List;

public final class FaceDetectorObj {
    public ArrayList<Integer> rectPoints;
    public DownloadCallback.FaceResult faceCoordinateObject;
    public int viewWidth;
    public int viewHeight;
    public List<ArrayList<Integer>> multipleFaces;
    public boolean isStraight;

    /**
     * Lists are stored by reference, so later changes by the caller show up here and alter equals
     * and hashCode results.
     */
    public FaceDetectorObj(ArrayList<Integer> rectPoints, DownloadCallback.FaceResult faceCoordinateObject, int viewWidth, int viewHeight, List<ArrayList<Integer>> multipleFaces) {
        new ArrayList();
        this.rectPoints = rectPoints;
        this.faceCoordinateObject = faceCoordinateObject;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.multipleFaces = multipleFaces;
        this.isStraight = true;
    }

    /**
     * Takes raw ArrayList types, so element types are not checked at compile time; isStraight
     * comes from the caller.
     */
    public FaceDetectorObj(ArrayList rectPoints, DownloadCallback.FaceResult faceCoordinateObject, int viewWidth, int viewHeight, ArrayList multipleFaces, boolean isStraight) {
        new ArrayList();
        this.rectPoints = rectPoints;
        this.faceCoordinateObject = faceCoordinateObject;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.multipleFaces = multipleFaces;
        this.isStraight = isStraight;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FaceDetectorObj)) return false;
        FaceDetectorObj other = (FaceDetectorObj) o;
        if (this.viewWidth != other.viewWidth) return false;
        if (this.viewHeight != other.viewHeight) return false;
        if (this.isStraight != other.isStraight) return false;
        Object this$rectPoints = this.rectPoints;
        Object other$rectPoints = other.rectPoints;
        // Null-safe comparison: two nulls match and a single null fails. Otherwise the list's own
        // equals decides, which for ArrayList means the same size and equal elements in the same
        // order.
        if (this$rectPoints == null ? other$rectPoints != null : !this$rectPoints.equals(other$rectPoints))
            return false;
        Object this$faceCoordinateObject = this.faceCoordinateObject;
        Object other$faceCoordinateObject = other.faceCoordinateObject;
        if (this$faceCoordinateObject == null ? other$faceCoordinateObject != null : !this$faceCoordinateObject.equals(other$faceCoordinateObject))
            return false;
        Object this$multipleFaces = this.multipleFaces;
        Object other$multipleFaces = other.multipleFaces;
        if (this$multipleFaces == null ? other$multipleFaces != null : !this$multipleFaces.equals(other$multipleFaces))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.viewWidth;
        result = result * PRIME + this.viewHeight;
        result = result * PRIME + (this.isStraight ? 79 : 97);
        Object $rectPoints = this.rectPoints;
        // A null field hashes as 43, which keeps hashCode consistent with equals treating two
        // nulls as equal.
        result = result * PRIME + ($rectPoints == null ? 43 : $rectPoints.hashCode());
        Object $faceCoordinateObject = this.faceCoordinateObject;
        result = result * PRIME + ($faceCoordinateObject == null ? 43 : $faceCoordinateObject.hashCode());
        Object $multipleFaces = this.multipleFaces;
        result = result * PRIME + ($multipleFaces == null ? 43 : $multipleFaces.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // The concatenation passes through String.valueOf, which leaves the text unchanged.
        return String.valueOf("FaceDetectorObj(rectPoints=" + this.rectPoints) + ", faceCoordinateObject=" + this.faceCoordinateObject + ", viewWidth=" + this.viewWidth + ", viewHeight=" + this.viewHeight + ", multipleFaces=" + this.multipleFaces + ", isStraight=" + this.isStraight + ")";
    }
}
