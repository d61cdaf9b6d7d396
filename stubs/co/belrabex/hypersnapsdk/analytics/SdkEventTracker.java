/*
 * Stand-in for the identity-capture SDK's own event tracker (the SDK and its analytics back end
 * are not served from Maven): one tracker per application, writing each screen event the app's
 * button listeners report to the log.
 */
package co.belrabex.hypersnapsdk.analytics;

import android.content.Context;
import android.util.Log;

import models.DocumentCaptureResult;
import results.FaceCaptureResult;

public final class SdkEventTracker {
    private static final String TAG = "SdkEventTracker";
    private static SdkEventTracker instance;

    public static synchronized SdkEventTracker get(Context context) {
        if (instance == null) {
            instance = new SdkEventTracker();
        }
        return instance;
    }

    private void log(String event, long timeTaken) {
        Log.i(TAG, event + " " + timeTaken + " ms");
    }

    public void logBackPressed() {
        Log.i(TAG, "backPressed");
    }

    public void logDocsActionClicked(long timeTaken) {
        log("docsActionClicked", timeTaken);
    }

    public void logPdfPickerOpened(long timeTaken) {
        log("pdfPickerOpened", timeTaken);
    }

    public void logFaceReviewDone(FaceCaptureResult config, long timeTaken) {
        log("faceReviewDone", timeTaken);
    }

    public void logDocReviewDone(DocumentCaptureResult config, long timeTaken) {
        log("docReviewDone", timeTaken);
    }
}
