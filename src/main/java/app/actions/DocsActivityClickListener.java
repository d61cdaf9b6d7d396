/*
 * Handles clicks on HVDocsActivity controls, with actionId choosing the behavior. Id 0 logs a back
 * press and calls onBackPressed; any other id logs an action click with an elapsed value from the
 * activity and then calls its H method. Logging happens only when analytics is enabled, while the
 * activity call runs either way.
 */
package app.actions;

import android.view.View;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;
import co.belrabex.hypersnapsdk.analytics.SdkEventTracker;
import co.belrabex.hypersnapsdk.face.AppContext;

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
                // The back event is logged only when analytics is on; navigation happens either way.
                if (AppContext.getInstance().analyticsEnabled) {
                    SdkEventTracker.get(hvDocsActivity.getApplicationContext()).logBackPressed();
                }
                hvDocsActivity.onBackPressed();
                return;
            }
            default: {
                HVDocsActivity hvDocsActivity = this.activity;
                // The elapsed value is read before the analytics check, so it is taken on every
                // click even when nothing is logged.
                long elapsed = hvDocsActivity.i.b();
                if (AppContext.getInstance().analyticsEnabled) {
                    SdkEventTracker.get(hvDocsActivity.getApplicationContext()).logDocsActionClicked(elapsed);
                }
                hvDocsActivity.H();
            }
        }
    }
}
