/*
 * Sets SettlementLimitDialog.expandedGroup to -1, meaning none, whenever a group collapses,
 * including collapses triggered by GroupExpandListener.
 */
package app.orders.report;

import android.widget.ExpandableListView;

public final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

    public final SettlementLimitDialog dialog;

    public GroupCollapseListener(SettlementLimitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        dialog.expandedGroup = -1;
    }
}
