/*
 * Expand listener for SettlementLimitDialog's list that records the open group in expandedGroup.
 */
package app.orders.report;

import android.widget.ExpandableListView;

// Keeps only one group expanded at a time.
public final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    public final SettlementLimitDialog dialog;

    public GroupExpandListener(SettlementLimitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        if (dialog.expandedGroup != -1) {
            dialog.binding.list.collapseGroup(dialog.expandedGroup);
        }
        // Assigned after collapseGroup, whose collapse listener resets the value to -1. Example:
        // opening group 3 while group 1 is open collapses 1, then stores 3.
        dialog.expandedGroup = groupPosition;
    }
}
