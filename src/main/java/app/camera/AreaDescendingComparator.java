package app.camera;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Compare the area of two Camera Sizes. Sort in descending order.
 */
public final class AreaDescendingComparator implements Comparator<Camera.Size> {

  @Override
  public final int compare(Camera.Size size1, Camera.Size size2) {
    // Larger area sorts first. Products are not overflow-checked; typical camera sizes stay well
    // within int.
    return (size2.width * size2.height) - (size1.width * size1.height);
  }
}
