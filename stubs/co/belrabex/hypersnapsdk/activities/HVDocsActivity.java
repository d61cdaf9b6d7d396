/*
 * Stand-in for the identity-capture SDK's document capture screen (a camera screen, not served
 * from Maven): only the members the app's button listeners use (DocsActivityClickListener and
 * MultiActionClickListener); it captures nothing.
 */
package co.belrabex.hypersnapsdk.activities;

import android.app.Activity;

import co.belrabex.hypersnapsdk.utils.ElapsedTimer;

public class HVDocsActivity extends Activity {
    /** Log tag. */
    public static String v0 = "HVDocsActivity";
    /** Run from the screen's start: until the capture button, and until the PDF picker opens. */
    public final ElapsedTimer i = new ElapsedTimer();
    public final ElapsedTimer h = new ElapsedTimer();

    /** The capture button: with no camera behind it, the stand-in closes the screen. */
    public void H() {
        finish();
    }
}
