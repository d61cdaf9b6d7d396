/*
 * Stand-in for the identity-capture SDK's capture review screen (not served from Maven): only
 * the members the app's done button (MultiActionClickListener) uses.
 */
package co.belrabex.hypersnapsdk.activities;

import android.app.Activity;

import co.belrabex.hypersnapsdk.utils.ElapsedTimer;

public class HVRetakeActivity extends Activity {
    /** Runs from the screen's start until the done button. */
    public final ElapsedTimer x = new ElapsedTimer();
    /** What is reviewed: a name holding "Face" or "Doc". */
    public String y = "";
    /** That capture's settings: a FaceCaptureResult or a DocumentCaptureResult. */
    public Object u;
}
