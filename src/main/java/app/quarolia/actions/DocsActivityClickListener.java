package app.quarolia.actions;

import android.view.View;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;
import co.belrabex.hypersnapsdk.face.m_2;

/**
 * Click listener bound to one docs screen; action 0 is back, any other id the second action.
 */
public final class DocsActivityClickListener implements View.OnClickListener {
    public final int actionId;
    public final HVDocsActivity activity;

    public DocsActivityClickListener(HVDocsActivity docsActivity, int actionId) {
        this.actionId = actionId;
        activity = docsActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0: {
                HVDocsActivity hvDocsActivity = this.activity;
                String str = HVDocsActivity.v0;
                // The back event is logged only when flag l is set; navigation happens either way.
                if (m_2.e().l) {
                    m_2.e().a(hvDocsActivity.getApplicationContext()).f();
                }
                hvDocsActivity.onBackPressed();
                return;
            }
            default: {
                HVDocsActivity hvDocsActivity = this.activity;
                // The elapsed time is read before H() runs so it measures time up to the click.
                long elapsed = hvDocsActivity.i.b();
                if (m_2.e().l) {
                    m_2.e().a(hvDocsActivity.getApplicationContext()).m0(elapsed);
                }
                hvDocsActivity.H();
            }
        }
    }
}
