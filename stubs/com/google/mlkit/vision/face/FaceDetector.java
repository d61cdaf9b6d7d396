// Stand-in for ML Kit's face detector, a detection engine that is not served and is not rebuilt
// here. It checks that the frame holds the bytes its size and format call for (an NV21 frame has
// width * height * 3 / 2) and fails the task when it does not; a whole frame is answered with no
// face, so callers take their "no face found" path.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public final class FaceDetector {
    final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        if (image.format != InputImage.IMAGE_FORMAT_NV21) {
            return Tasks.forException(new IllegalArgumentException("Unsupported image format: " + image.format));
        }
        long needed = (long) image.width * image.height * 3 / 2;
        if (image.width <= 0 || image.height <= 0 || image.data == null || image.data.length < needed) {
            return Tasks.forException(new IllegalArgumentException("Frame is smaller than " + image.width + "x" + image.height + " NV21"));
        }
        return Tasks.forResult(Collections.<Face>emptyList());
    }
}
