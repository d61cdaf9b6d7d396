// Stand-in for ML Kit's recognition request (ML Kit is not served): the frame to read.
package textengine;

import visionframe.VisionFrame;

public final class ImageRequest {
    public final VisionFrame frame;

    public ImageRequest(VisionFrame frame) {
        this.frame = frame;
    }
}
