/*
 * Stand-in for the identity-capture SDK's document instruction screen (not served from Maven):
 * only the member the app's done button (InstructionDoneClickListener) uses.
 */
package co.belrabex.hypersnapsdk.activities;

import android.app.Activity;

import co.belrabex.hypersnapsdk.utils.ElapsedTimer;

public class HVDocInstructionActivity extends Activity {
    /** Runs from the screen's start until the done button. */
    public final ElapsedTimer e = new ElapsedTimer();
}
