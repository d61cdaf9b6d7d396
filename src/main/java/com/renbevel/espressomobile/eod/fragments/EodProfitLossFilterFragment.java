/*
 * Shows the profit and loss filter: a financial year choice, realised and unrealised position
 * types, and a segment, all prefilled from the arguments. Apply checks that at least one position
 * type is ticked and maps the checked views back to codes. It writes those codes into the host
 * EodProfitLossFragment reached through the listener and derives the host's date range from the
 * chosen year. It then broadcasts the filter and reloads. The listener must be a
 * ProfitLossFilterCallback, since it is cast to reach the host.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;

import app.binding.RadioFilterBinding;
import app.core.AppUtils;

import java.util.ArrayList;

public class EodProfitLossFilterFragment extends Fragment implements View.OnClickListener {

    public ProfitLossFilterListener listener;
    /**
     * Values 0 and 1 pick the first two year options and any other value picks the third; Apply
     * writes only 0, 1 or 2.
     */
    public int selectedFyPosition;

    public ArrayList<String> fyLabels;
    public RadioFilterBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eod_profit_loss_filter, container, false, null);

        // getFinancialYears must return at least two labels, or get(1) throws.
        fyLabels = AppUtils.getInstance().getFinancialYears();
        binding.radioSeventh.setText(fyLabels.get(0));
        binding.radioSixth.setText(fyLabels.get(1));

        binding.radioFifth.setVisibility(View.GONE);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String segment = bundle.getString("segment");
            String reportType = bundle.getString("positionType");
            // getInt returns 0 when the key is absent, which selects the first year option.
            selectedFyPosition = bundle.getInt("selectedFyPosition");

            if (selectedFyPosition == 0) {
                binding.groupPrimary.check(R.id.chbFyPrevious2);
            } else if (selectedFyPosition == 1) {
                binding.groupPrimary.check(R.id.chbFyPrevious1);
            } else {
                binding.groupPrimary.check(R.id.chbFyCurrent);
            }

            // C ticks only the first checkbox, O ticks only the second, and any other code ticks
            // both; positionType must be present or equalsIgnoreCase throws.
            if (reportType.equalsIgnoreCase("C")) {
                binding.checkboxFirst.setChecked(true);
                binding.checkboxSecond.setChecked(false);
            } else if (reportType.equalsIgnoreCase("O")) {
                binding.checkboxFirst.setChecked(false);
                binding.checkboxSecond.setChecked(true);
            } else {
                binding.checkboxFirst.setChecked(true);
                binding.checkboxSecond.setChecked(true);
            }

            // ALL, CASH, FNO and COMM each select their own option, and any other code falls back
            // to currency.
            if (segment.equalsIgnoreCase("ALL")) {
                binding.groupSecondary.check(R.id.chbAll);
            } else if (segment.equalsIgnoreCase("CASH")) {
                binding.groupSecondary.check(R.id.chbEquity);
            } else if (segment.equalsIgnoreCase("FNO")) {
                binding.groupSecondary.check(R.id.chbEqDer);
            } else if (segment.equalsIgnoreCase("COMM")) {
                binding.groupSecondary.check(R.id.chbCommodity);
            } else {
                binding.groupSecondary.check(R.id.chbCurrency);
            }

            binding.radioSecond.setVisibility(View.VISIBLE);
        }

        binding.labelView.setOnClickListener(this);
        binding.separator.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.emptyView:
                if (listener != null) {
                    EodProfitLossFragment.closeFilter(((ProfitLossFilterCallback) listener).fragment);
                }
                break;

            case R.id.tvApply:
                if (listener != null) {
                    boolean isValidInput = true;

                    // With neither box ticked, a long toast explains why and nothing is applied or
                    // closed.
                    if (!binding.checkboxFirst.isChecked() && !binding.checkboxSecond.isChecked()) {
                        isValidInput = false;
                        AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG,
                                "Please select Realised or Unrealised PL");
                    }

                    if (isValidInput) {
                        if (binding.radioSeventh.isChecked()) {
                            selectedFyPosition = 0;

                        } else if (binding.radioSixth.isChecked()) {
                            selectedFyPosition = 1;

                        } else {
                            selectedFyPosition = 2;
                        }

                        // CUR is the default when none of the other four segment options is
                        // checked.
                        String segment = "CUR";

                        if (binding.radioFirst.isChecked()) {
                            segment = "ALL";
                        } else if (binding.radioFourth.isChecked()) {
                            segment = "CASH";
                        } else if (binding.radioThird.isChecked()) {
                            segment = "FNO";
                        } else if (binding.radioSecond.isChecked()) {
                            segment = "COMM";
                        }

                        // Both boxes give A, only the first gives C, and only the second keeps O;
                        // the check above rules out the case where neither is ticked.
                        String positionType = "O"; //Open

                        if (binding.checkboxFirst.isChecked() && binding.checkboxSecond.isChecked()) {
                            positionType = "A"; //All
                        } else if (binding.checkboxFirst.isChecked()) {
                            positionType = "C"; //Closed
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("segment", segment);
                        bundle.putString("positionType", positionType);
                        bundle.putInt("selectedFyPosition", selectedFyPosition);

                        ProfitLossFilterCallback callback = (ProfitLossFilterCallback) listener;
                        // The panel closes first; then the host's segment, report type and year
                        // index are overwritten before its date range is recomputed from that
                        // index.
                        EodProfitLossFragment.closeFilter(callback.fragment);
                        callback.fragment.segment = bundle.getString("segment");
                        callback.fragment.reportType = bundle.getString("positionType");
                        callback.fragment.selectedFyIndex = bundle.getInt("selectedFyPosition");

                        EodProfitLossFragment host = callback.fragment;
                        // Year number taken from the selected financial-year label
                        int year = Integer.parseInt(host.fyList.get(host.selectedFyIndex).substring(2, 7).trim());
                        // Start and end come from getFinancialYearStart and getFinancialYearEnd
                        // with the same year and offset -1, and are stored as dd-MMM-yyyy text.
                        host.fromDate = AppUtils.getInstance().formatDate(
                                AppUtils.getInstance().getFinancialYearStart(year, -1), "dd-MMM-yyyy");
                        host.toDate = AppUtils.getInstance().formatDate(
                                AppUtils.getInstance().getFinancialYearEnd(year, -1), "dd-MMM-yyyy");

                        callback.fragment.broadcastFilterIntent();
                        callback.fragment.loadProfitLoss(true, false, true);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the activity's column chooser backdrop to transparent; the activity must be a
        // MainActivity or the cast throws.
        if (getActivity() != null
                && ((MainActivity) getActivity()).columnChooserContainer != null) {
            ((MainActivity) getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    /**
     * Declares no methods; onClick reaches the host by casting the listener to
     * ProfitLossFilterCallback.
     */
    public interface ProfitLossFilterListener {
    }
}
