/*
 * Handles the done tap on an instruction screen. It reports e.b() to the analytics logger when
 * analytics is on, then returns result code 10 and closes the activity.
 */
package app.actions;

import android.view.View;

import co.belrabex.hypersnapsdk.activities.HVDocInstructionActivity;
import co.belrabex.hypersnapsdk.face.AppContext;

public final class InstructionDoneClickListener implements View.OnClickListener {
    public final HVDocInstructionActivity activity;

    public InstructionDoneClickListener(HVDocInstructionActivity hVDocInstructionActivity) {
        this.activity = hVDocInstructionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reports the time spent only when analytics is on and a logger is set.
        if (AppContext.getInstance().analyticsEnabled && AppContext.getInstance().analyticsLogger != null) {
            long longValue = this.activity.e.b();
            AppContext.getInstance().analyticsLogger.logInstructionsDone(longValue);
        }
        HVDocInstructionActivity hVDocInstructionActivity = this.activity;
        // setResult comes before finish so the caller receives code 10, sent without result data.
        hVDocInstructionActivity.setResult(10);
        hVDocInstructionActivity.finish();
    }
}
