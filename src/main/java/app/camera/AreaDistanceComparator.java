package app.camera;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Compare the distance between the target area and two Camera Sizes.
 * Sort from smallest to largest.
 */
public final class AreaDistanceComparator implements Comparator<Camera.Size> {

  public final int targetArea;

  public AreaDistanceComparator(int targetArea) {
    this.targetArea = targetArea;
  }

  @Override
  public final int compare(Camera.Size size1, Camera.Size size2) {
    // Ties keep relative order under a stable sort. Target 1,000,000: 1000x1000 gives 0, 1200x900
    // gives 80,000, so 1000x1000 comes first.
    return Math.abs((size1.width * size1.height) - targetArea)
        - Math.abs((size2.width * size2.height) - targetArea);
  }
}
