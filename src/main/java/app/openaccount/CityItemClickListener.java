package app.openaccount;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import app.syrolio.OrderReportFragment;
import app.syrolio.PositionReportFragment;
import app.instrument.ScripRecord;
import app.core2.ErrorLogger;
import app.dravabex.ScripQueries;

import java.util.ArrayList;

public final class CityItemClickListener implements AdapterView.OnItemClickListener {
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
                    owner.cityInput.setEnabled(false);
                    // The selected city is matched against the fragment's cities by isin; the
                    // match also supplies cityCode.
                    owner.filteredAreas = new ArrayList<>();
                    owner.selectedCity = (String) listView.getItemAtPosition(position);
                    owner.citySelected = true;
                    int index = 0;
                    while (index < owner.cities.size()) {
                        ScripRecord city = (ScripRecord) owner.cities.get(index);
                        if (city.isin.equals(owner.selectedCity)) {
                            owner.cityCode = city.code;
                        }
                        // The area list is shown only for the selected city when it is flagged "1"
                        if (!city.isin.equals(owner.selectedCity) || !city.areaFlag.equals("1")) {
                            owner.cityInput.setEnabled(true);
                            owner.areaContainer.setVisibility(View.GONE);
                            owner.areaInput.setText("");
                            index++;
                            continue;
                        }
                        owner.areaContainer.setVisibility(View.VISIBLE);
                        owner.areaList.clear();
                        FragmentActivity activity = owner.getActivity();
                        // Areas for the matched city are loaded and the loop stops, so cities
                        // after it are never checked.
                        owner.areaList.addAll(ScripQueries.getInstance().getAreas(activity, city.numericId));
                        owner.setupAreaAdapter();
                        owner.cityInput.setEnabled(true);
                        break;
                    }
                    AppUtils.getInstance().hideKeyboard(owner.getActivity());
                    return;
                } catch (Exception e) {
                    // Any failure here is only logged, and the keyboard stays open.
                    new ErrorLogger(owner.activity).log("onItemClick-City", "Error", e, "OpenAccountFragment");
                }
                return;
            }
            case 1: {
                OrderReportFragment report = (OrderReportFragment)this.fragment;
                report.optionsPopup.dismiss();
                String option = report.options.get(position);
                // Choosing the option that is already selected only closes the popup.
                if (!report.selectedOption.equals(option)) {
                    report.selectedOption = option;
                    report.optionsAdapter.setSelectedPosition(position);
                    report.binding.selectedOptionText.setText(report.selectedOption);
                    report.resetData();
                    report.updateHeader();
                    // With a remembered item index, the selection is restored instead of cleared
                    // and reloaded.
                    if (report.selectedItemIndex != -1) {
                        report.restoreSelection();
                    } else {
                        report.clearSelection();
                        report.loadData();
                        report.updateView();
                    }
                }
                return;
            }
            default: {
                PositionReportFragment report = (PositionReportFragment)this.fragment;
                report.optionsPopup.dismiss();
                String option = report.options.get(position);
                if (!report.selectedOption.equals(option)) {
                    report.selectedOption = option;
                    report.optionsAdapter.setSelectedPosition(position);
                    report.binding.selectedOptionText.setText(report.selectedOption);
                    report.resetData();
                    report.updateHeader();
                    // The filter is applied before loadData, so the loaded data uses the new
                    // option.
                    report.applyFilter();
                    report.loadData();
                    report.updateView();
                }
                return;
            }
        }
    }
}
