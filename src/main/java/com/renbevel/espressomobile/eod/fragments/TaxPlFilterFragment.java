/*
 * Filter panel for the tax P&L report, with a financial-year radio choice and From and To quarters
 * picked from two popup lists. refreshQuarters rebuilds the To list so it starts at the From
 * quarter. As a result fromQuarter indexes the full Q1–Q4 list, while toQuarter indexes the
 * shorter list. Earlier choices are restored from the arguments. Apply converts toQuarter back to
 * a full-list index, writes the year and quarters into the parent reports fragment, derives its
 * from and to dates, and reloads the report.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;

import app.binding.EodTaxPlFilterBinding;
import app.core.AppUtils;
import app.ui.PopupListAdapter;

import java.util.ArrayList;

public class TaxPlFilterFragment extends Fragment implements View.OnClickListener {

    public EodTaxPlFilterBinding binding;
    /**
     * Declares no methods; callers cast this field to ParentCallbackAdapter.
     */
    public TaxPlFilterListener listener;

    public ArrayList<String> fyLabels;
    public ArrayList<String> quarterLabels;
    public ArrayList<String> availableQuarters;

    /**
     * 0 and 1 are the two labelled radios; 2 is the hidden current-year radio.
     */
    public int fyPosition;
    /**
     * Index into quarterLabels: 0 is Q1 and 3 is Q4.
     */
    public int fromQuarter = 0;
    /**
     * Index into availableQuarters, so 3 means Q4 only while From is Q1.
     */
    public int toQuarter = 3;

    public ListPopupWindow fromPopup, toPopup;
    public PopupListAdapter fromAdapter, toAdapter;

    public interface TaxPlFilterListener {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eod_tax_pl_filter, container, false, null);

        // Financial year labels for the two selectable options
        fyLabels = AppUtils.getInstance().getFinancialYears();
        // getFinancialYears must return at least two labels, or get throws
        // IndexOutOfBoundsException.
        binding.chbFyPrevious2.setText(fyLabels.get(0));
        binding.chbFyPrevious1.setText(fyLabels.get(1));
        // The current-year radio is hidden, but the restore code and Apply still treat it as
        // position 2.
        binding.chbFyCurrent.setVisibility(View.GONE);

        quarterLabels = new ArrayList<>();
        quarterLabels.add("Q1");
        quarterLabels.add("Q2");
        quarterLabels.add("Q3");
        quarterLabels.add("Q4");

        availableQuarters = new ArrayList<>();

        // Setup "From" quarter dropdown
        fromPopup = new ListPopupWindow(getActivity());
        fromAdapter = new PopupListAdapter(getActivity(), quarterLabels);
        fromPopup.setAdapter(fromAdapter);
        fromPopup.setAnchorView(binding.layoutFromQuarter);
        fromPopup.setModal(true);
        fromPopup.setOnItemClickListener(new DropdownItemClickListener(this));
        binding.layoutFromQuarter.setOnClickListener(new OpenDialogClickListener(this));

        // Setup "To" quarter dropdown
        toPopup = new ListPopupWindow(getActivity());
        toAdapter = new PopupListAdapter(getActivity(), availableQuarters);
        toPopup.setAdapter(toAdapter);
        toPopup.setAnchorView(binding.layoutToQuarter);
        toPopup.setModal(true);
        toPopup.setOnItemClickListener(new FilterItemClickListener(this));
        binding.layoutToQuarter.setOnClickListener(new OpenOptionsClickListener(this));

        // Restore previous filter selections
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys read as 0, which gives the first labelled year and From Q1.
            fyPosition = args.getInt("selectedFyPosition");
            fromQuarter = args.getInt("selectedFromQuarter");
            int toVal = args.getInt("selectedToQuarter");

            // Must run before the indexOf below, because the To label is looked up in the list
            // built for this From quarter.
            refreshQuarters();

            // Map stored quarter index back to label
            String toLabel = "Q4";
            // toVal is a full-list index, and any value other than 0–2 maps to Q4. Example: From 1
            // and toVal 2 give the list [Q2, Q3, Q4] and toQuarter 1.
            if (toVal == 0)
                toLabel = "Q1";
            else if (toVal == 1)
                toLabel = "Q2";
            else if (toVal == 2)
                toLabel = "Q3";

            // The stored To must not come before From; otherwise indexOf gives -1 and
            // get(toQuarter) below throws.
            toQuarter = availableQuarters.indexOf(toLabel);

            // Radio selection by FY position
            if (fyPosition == 0) {
                binding.radioGroupFy.check(R.id.chbFyPrevious2);
            } else if (fyPosition == 1) {
                binding.radioGroupFy.check(R.id.chbFyPrevious1);
            } else {
                binding.radioGroupFy.check(R.id.chbFyCurrent);
            }

            // Restore dropdown displays
            fromAdapter.setSelectedPosition(fromQuarter);
            // fromQuarter must be in 0–3 for this lookup.
            binding.tvFromQuarter.setText(quarterLabels.get(fromQuarter));
            toAdapter.setSelectedPosition(toQuarter);
            binding.tvToQuarter.setText(availableQuarters.get(toQuarter));
        }

        binding.tvApply.setOnClickListener(this);
        binding.emptyView.setOnClickListener(this);

        return binding.getRoot();
    }

    // "To" quarter is only selectable from the "From" quarter onwards
    public final void refreshQuarters() {
        availableQuarters.clear();
        // Any From value outside 1–3, including 0, gives the full four-quarter list.
        switch (fromQuarter) {
            default:
                availableQuarters.add("Q1");
                availableQuarters.add("Q2");
                availableQuarters.add("Q3");
                availableQuarters.add("Q4");
                break;
            case 1:
                availableQuarters.add("Q2");
                availableQuarters.add("Q3");
                availableQuarters.add("Q4");
                break;
            case 2:
                availableQuarters.add("Q3");
                availableQuarters.add("Q4");
                break;
            case 3:
                availableQuarters.add("Q4");
                break;
        }
        // Pointing items at the rebuilt list, then calling notifyDataSetChanged, makes the popup
        // show the new choices.
        toAdapter.items = availableQuarters;
        toAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvApply:
                if (listener != null) {
                    Bundle result = new Bundle();

                    // If neither labelled radio is checked, position 2 is chosen, even though that
                    // radio is hidden.
                    if (binding.chbFyPrevious2.isChecked())
                        fyPosition = 0;
                    else if (binding.chbFyPrevious1.isChecked())
                        fyPosition = 1;
                    else
                        fyPosition = 2;

                    // Position in the available list mapped to its index in the full quarter list
                    String toLabel = availableQuarters.get(toQuarter);
                    // Example: From Q2 gives [Q2, Q3, Q4], so toQuarter 2 is Q4 and is stored as
                    // 3.
                    int quarterNum = quarterLabels.indexOf(toLabel);

                    result.putInt("selectedFyPosition", fyPosition);
                    result.putInt("selectedFromQuarter", fromQuarter);
                    result.putInt("selectedToQuarter", quarterNum);

                    // listener must be a ParentCallbackAdapter, or this cast throws
                    // ClassCastException.
                    ParentCallbackAdapter callback = (ParentCallbackAdapter) listener;
                    EodTaxPlReportsFragment.closeFilterPanel(callback.parentFragment);
                    callback.parentFragment.selectedFyIndex = result.getInt("selectedFyPosition");
                    callback.parentFragment.selectedFromQuarter = result.getInt("selectedFromQuarter");
                    callback.parentFragment.selectedToQuarter = result.getInt("selectedToQuarter");

                    // Year is parsed from the selected financial year label
                    EodTaxPlReportsFragment reports = callback.parentFragment;
                    // The year is characters 2 to 6 of the chosen label, trimmed; anything there
                    // other than an integer makes parseInt throw.
                    int year = Integer.parseInt(reports.fyList.get(reports.selectedFyIndex).substring(2, 7).trim());
                    // Both dates are the start and end of the chosen quarters in that year,
                    // formatted as dd-MMM-yyyy.
                    reports.fromDate = AppUtils.getInstance().formatDate(
                            AppUtils.getInstance().getQuarterStartMillis(year, reports.selectedFromQuarter), "dd-MMM-yyyy");
                    reports.toDate = AppUtils.getInstance().formatDate(
                            AppUtils.getInstance().getQuarterEndMillis(year, reports.selectedToQuarter), "dd-MMM-yyyy");
                    // The new filter is broadcast before the report reloads with true.
                    callback.parentFragment.broadcastFilter();
                    callback.parentFragment.loadReport(true);
                }
                break;
            case R.id.emptyView:
                if (listener != null) {
                    EodTaxPlReportsFragment.closeFilterPanel(((ParentCallbackAdapter) listener).parentFragment);
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            // getActivity is cast to MainActivity, so the panel must be hosted by it.
            if (((MainActivity) getActivity()).columnChooserContainer != null) {
                ((MainActivity) getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
    }
}
