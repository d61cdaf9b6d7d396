package app.quarolia.actions;

import android.view.View;

import co.belrabex.hypersnapsdk.activities.HVDocInstructionActivity;
import co.belrabex.hypersnapsdk.face.m_2;

/**
 * Finishes the document instruction screen with result code 10 when the done button is tapped.
 */
public final class InstructionDoneClickListener implements View.OnClickListener {
    public final HVDocInstructionActivity activity;

    public InstructionDoneClickListener(HVDocInstructionActivity hVDocInstructionActivity) {
        this.activity = hVDocInstructionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reports the time spent only when m_2's flag l is set and its g is non-null.
        if (m_2.e().l && m_2.e().g != null) {
            long longValue = this.activity.e.b();
            m_2.e().g.G(longValue);
        }
        HVDocInstructionActivity hVDocInstructionActivity = this.activity;
        hVDocInstructionActivity.setResult(10);
        hVDocInstructionActivity.finish();
    }
}
