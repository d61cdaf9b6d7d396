/*
 * Stand-in for the identity-capture SDK's face camera screen (a camera, not served from Maven):
 * only the members the app's switch-camera button (DispatchClickListener) uses. There is no camera
 * behind it, so reopening the camera is done at once.
 */
package texture;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import results.FaceCaptureResult;

public class TextureFragment extends Fragment {
    public static int initMarker;
    /** Shown while the camera is reopened. */
    public ProgressDialog progressDialog;
    public FaceCaptureResult faceCaptureResult = new FaceCaptureResult();
    public final CameraView cameraView = new CameraView();

    public final class CameraView {
        public final CameraController cameraController = new CameraController();
    }

    public final class CameraController {
        /** The camera is back at once, on the side faceCaptureResult names: the wait dialog closes. */
        public void reopenCamera() {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
