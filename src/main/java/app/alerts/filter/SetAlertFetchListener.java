/*
 * Loads a scrip's existing alerts into SetAlertFragment's form. Each fetch first unchecks every
 * option and empties the fragment's condition and channel lists and both snapshot builders, so
 * nothing from an earlier fetch remains. SetAlertFragment's static helpers are then called for
 * each alert. After that, savedConditions and channelInIds are sorted and joined into
 * originalConditions and originalChannelOut, and channelOutIds starts as a copy of channelInIds.
 */
package app.alerts.filter;

import java.util.ArrayList;
import java.util.Collections;

import com.renbevel.espressomobile.pricealert.model.AlertListModel;

import app.core.AppUtils;
import app.core2.ErrorLogger;

public final class SetAlertFetchListener implements AlertService.AlertListener
{
    public final SetAlertFragment filterView;

    public SetAlertFetchListener(SetAlertFragment filterView) {
        this.filterView = filterView;
    }

    @Override
    public final void onAlertsFetched(ArrayList<AlertListModel> alerts) {
        try {
            AppUtils.getInstance().dismissProgress();

            filterView.binding.chbCorporateAnnouncement.setChecked(false);
            filterView.binding.chbResults.setChecked(false);
            filterView.binding.chbBoardMeetings.setChecked(false);
            filterView.binding.chb52weekLow.setChecked(false);
            filterView.binding.chb52weekHigh.setChecked(false);
            filterView.binding.optionLayout.setChecked(false);
            filterView.binding.chbEmail.setChecked(false);
            filterView.binding.chbSms.setChecked(false);
            filterView.removedConditions.clear();
            filterView.selectedConditions.clear();
            filterView.channelOutIds.clear();
            filterView.savedConditions.clear();
            filterView.channelInIds.clear();
            filterView.originalConditions.setLength(0);
            filterView.originalChannelOut.setLength(0);

            // An empty list stops right after the reset, leaving the form unchecked and both
            // snapshots empty.
            if (alerts.size() <= 0) {
                return;
            }

            for (int i = 0; i < alerts.size(); i++) {
                SetAlertFragment.setConditionCheckboxes(filterView, alerts, i);
                SetAlertFragment.setChannelCheckboxes(filterView, alerts, i);
            }

            // Sorting before joining makes the snapshot independent of alert order.
            // StringComparator uses String.compareTo, so "10" sorts before "9", and non-String
            // elements throw into the catch below.
            Collections.sort(filterView.savedConditions, new StringComparator());

            // Example: the sorted list ["1","2","5"] gives "1,2,5". A comma goes only between
            // items, so a single item gives "1".
            for (int i = 0; i < filterView.savedConditions.size(); i++) {
                filterView.originalConditions.append(filterView.savedConditions.get(i));

                if (i < filterView.savedConditions.size() - 1) {
                    filterView.originalConditions.append(",");
                }
            }

            Collections.sort(filterView.channelInIds, new StringComparator());
            for (int i = 0; i < filterView.channelInIds.size(); i++) {
                filterView.originalChannelOut.append(filterView.channelInIds.get(i));
                if (i < filterView.channelInIds.size() - 1) {
                    filterView.originalChannelOut.append(",");
                }
            }
            // The copy is made after the join, so channelOutIds starts with the same ids as the
            // snapshot.
            filterView.channelOutIds.addAll(filterView.channelInIds);

        } catch (Exception ex) {
            // Failures are only logged, and a failure partway through can leave the form partly
            // reset or filled.
            new ErrorLogger(filterView.getActivity()).logError("onFetchByScripCode", "Error", ex, "SetAlertFragment");
        }
    }

    @Override
    public final void onRefresh() {
        // No action needed for fetch listener
    }

    @Override
    public final void onUpdated(int statusCode) {
        // No action needed for fetch listener
    }

    @Override
    public final void onDeleted(int statusCode) {
        // No action needed for fetch listener
    }
}
