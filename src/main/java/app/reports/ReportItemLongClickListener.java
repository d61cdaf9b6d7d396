/*
 * Turns a long press on a position row into square-off mode, unless selection mode is already on.
 */
package app.reports;

import android.view.View;

public final class ReportItemLongClickListener implements View.OnLongClickListener {
    public final PositionReportFragment.PositionAdapter holder;

    public ReportItemLongClickListener(PositionReportFragment.PositionAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        PositionReportFragment.PositionAdapter parent = holder;
        if (PositionReportFragment.selectionMode) {
            return false;
        }

        parent.owner.enterSquareOffMode();
        // Returns false in both cases, so the long press is not consumed and the view may still
        // deliver a click on release.
        return false;
    }

}
