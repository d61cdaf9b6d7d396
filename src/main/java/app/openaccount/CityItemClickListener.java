/*
 * Handles item taps for three list popups, choosing the branch by the kind given at construction.
 * For the open-account city list it records the chosen city, looks up its branch code and shows or
 * hides the branch field. For the order and position reports it switches the exchange filter and
 * refreshes only when the choice changed.
 */
package app.openaccount;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import app.reports.OrderReportFragment;
import app.reports.PositionReportFragment;
import app.instrument.ScripRecord;
import app.core2.ErrorLogger;
import app.scripmaster.ScripQueries;

import java.util.ArrayList;

public final class CityItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Must agree with the fragment's class, since each case casts fragment without a check; in
     * case 0 the cast sits outside the try.
     */
    public final int kind;
    public final Fragment fragment;

    public CityItemClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> listView, View itemView, int position, long id) {
        // kind 0: open-account city list, 1: order report options, otherwise position report options
        switch (this.kind) {
            case 0: {
                OpenAccountFragment owner = (OpenAccountFragment)this.fragment;
                try {
                    // Each path through the loop enables the field again, but with an empty
                    // cityList the loop never runs and the field stays disabled.
                    owner.cityInput.setEnabled(false);
                    // The selected city is matched against the fragment's cities by isin; the
                    // match also supplies branchCode.
                    owner.matchedBranches = new ArrayList<>();
                    owner.city = (String) listView.getItemAtPosition(position);
                    owner.cityMatched = true;
                    // Example: cityList is [A with series "0", B with series "1"] and B is chosen.
                    // A hides and clears the branch field; B sets branchCode, loads its branches
                    // by lotSize and breaks, so no later entry can hide the field again. If the
                    // chosen city's series is not "1", every entry is visited and the field ends
                    // hidden.
                    int index = 0;
                    while (index < owner.cityList.size()) {
                        ScripRecord city = (ScripRecord) owner.cityList.get(index);
                        if (city.isin.equals(owner.city)) {
                            // When the loop does not break, a later entry with the same isin
                            // overwrites branchCode, so the last match wins.
                            owner.branchCode = city.symbol;
                        }
                        // The area list is shown only for the selected city when it is flagged "1"
                        if (!city.isin.equals(owner.city) || !city.series.equals("1")) {
                            owner.cityInput.setEnabled(true);
                            owner.branchLayout.setVisibility(View.GONE);
                            owner.branchInput.setText("");
                            index++;
                            continue;
                        }
                        owner.branchLayout.setVisibility(View.VISIBLE);
                        owner.branchList.clear();
                        FragmentActivity activity = owner.getActivity();
                        owner.branchList.addAll(ScripQueries.getInstance().getBranches(activity, city.lotSize));
                        owner.populateBranchPopup();
                        owner.cityInput.setEnabled(true);
                        break;
                    }
                    // Reached only when nothing threw; on failure the error is logged and
                    // hideKeyboard is skipped.
                    AppUtils.getInstance().hideKeyboard(owner.getActivity());
                    return;
                } catch (Exception e) {
                    new ErrorLogger(owner.activity).log("onItemClick-City", "Error", e, "OpenAccountFragment");
                }
                return;
            }
            case 1: {
                OrderReportFragment report = (OrderReportFragment)this.fragment;
                // The popup closes on every tap; choosing the option already in selectedExchange
                // changes nothing else.
                report.exchangePopup.dismiss();
                String option = report.exchangeList.get(position);
                if (!report.selectedExchange.equals(option)) {
                    report.selectedExchange = option;
                    report.exchangeAdapter.setSelectedPosition(position);
                    report.binding.exchangeFilterText.setText(report.selectedExchange);
                    report.fetchOrderReport(false);
                }
                return;
            }
            default: {
                PositionReportFragment report = (PositionReportFragment)this.fragment;
                // Same pattern as the order report, but this branch calls applyFilters,
                // updateTotals and refreshList instead of a fetch.
                report.exchangePopup.dismiss();
                String option = report.exchangeList.get(position);
                if (!report.exchangeFilter.equals(option)) {
                    report.exchangeFilter = option;
                    report.exchangeAdapter.setSelectedPosition(position);
                    report.binding.exchangeTextView.setText(report.exchangeFilter);
                    // The filter is applied before the totals and the list are redrawn, so they
                    // show the new option.
                    report.applyFilters();
                    report.updateTotals();
                    report.refreshList();
                }
                return;
            }
        }
    }
}
