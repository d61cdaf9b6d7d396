package app.camera;

import android.hardware.Camera;

import java.util.Collections;
import java.util.List;

/**
 * Utility class for the Camera operations.
 */
public final class CameraHelper {

  public static int lastRotation = -1;

  /**
   * Finds the best picture size among the supported ones satisfying the constraints.
   *
   * @param camera             The Camera to use
   * @param aspectRatioWidth   Aspect ratio factor applied to the size's width
   * @param aspectRatioHeight  Aspect ratio factor applied to the size's height
   * @param megaPixelsLimit    Total megapixels the size must stay below
   * @param greaterOrEqualArea True to return the largest supported size
   * @return The matching size, or null if none matches
   */
  public static Camera.Size findPictureSize(
      Camera camera,
      int aspectRatioWidth,
      int aspectRatioHeight,
      float megaPixelsLimit,
      boolean greaterOrEqualArea) {

    List<Camera.Size> pictureSizes = camera.getParameters().getSupportedPictureSizes();

    // 1.5 megapixels gives 1,500,000; the area bound below is strict.
    int maxPixels = (int) (megaPixelsLimit * 1000000);
    Camera.Size bestSize = null;

    // Sorting largest first makes the loop return the largest matching size, and get(0) the
    // largest overall.
    Collections.sort(pictureSizes, new AreaDescendingComparator());

    // Aspect ratio and megapixel limit are ignored on this path; an empty list falls through to
    // the loop and yields null.
    if (greaterOrEqualArea && pictureSizes.isEmpty() == false) {
      bestSize = pictureSizes.get(0);
    } else {
      for (Camera.Size size : pictureSizes) {
        // Cross-multiplied ratio test: factors 3 and 4 accept 4000x3000, since 12000 equals 12000.
        if (size.width * aspectRatioWidth == size.height * aspectRatioHeight
            && size.width * size.height < maxPixels
            ) {
          bestSize = size;
          break;
        }
      }
    }

    return bestSize;
  }

  /**
   * Applies the correct rotation to the Camera.
   *
   * @param cameraId        The Camera to apply the rotation
   * @param camera          The Camera Object
   * @param displayRotation The current rotation of the display
   */
  public static void applyDisplayRotation(int cameraId, Camera camera, int displayRotation) {

    Camera.CameraInfo info = new Camera.CameraInfo();
    Camera.getCameraInfo(cameraId, info);

    // Rounds to the nearest multiple of 90: 44 gives 0, 45 gives 90, 300 gives 270.
    int degrees = (displayRotation + 45) / 90 * 90;
    int result;
    // Facing 1 subtracts the display rotation; adding 360 keeps the result non-negative, e.g.
    // orientation 270, degrees 270 gives 0.
    if (info.facing == 1) {
      result = (info.orientation - degrees + 360) % 360;
    } else {
      result = (info.orientation + degrees) % 360;
    }

    // Static cache shared across cameras; the camera's own stored "rotation" is also checked, and
    // setParameters runs only when the computed value differs from it.
    Camera.Parameters params = camera.getParameters();
    if (lastRotation != result || params.get("rotation") == null
        || !params.get("rotation").equals(String.valueOf(result))) {
      if (params.get("rotation") == null || !params.get("rotation").equals((new StringBuilder())
          .append("").append(result).toString())) {

        params.setRotation(result);
        camera.setParameters(params);
      }
      lastRotation = result;
    }
  }
}
