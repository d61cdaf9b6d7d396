/*
 * Turns the caller's arguments into the panel's starting state and turns taps back into listener
 * calls. Arguments are read once when the view is built. From then on the binding holds the state:
 * the checked segment button and the date texts in "dd-MMM-yyyy". The opener must set the
 * arguments and the listener before the fragment is shown. On destroy the panel clears the tint
 * that the opener put on the host container.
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

import app.binding.DateFilterBindingBase;
import app.core.AppUtils;
import app.core.EventCallback;

/**
 * Filter panel for the pay-when-you-profit report: a segment and, when the caller passes dates,
 * a date range. Apply hands "segment", "fromDate" and "toDate" to the listener; a tap outside
 * cancels.
 */
public class ChoiceDialog extends Fragment implements View.OnClickListener {

    /**
     * Left null, taps on Apply and on the outside area do nothing, so the opener must assign it
     * before the panel is shown.
     */
    public FilterResultListener listener;
    public DateFilterBindingBase binding;

    public interface FilterResultListener {
        void onResult(Bundle result);

        void onCancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because the click handler reads and writes the same views
        // later.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eod_pay_when_you_profit_filter, container, false, null);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing segment counts as "CASH", which falls to the equity button in the chain
            // below.
            String segment = bundle.getString("segment", "CASH");
            // The date rows show only when the caller has a range to change.
            if (bundle.containsKey("fromDate")) {
                // The date texts are later parsed back with the pattern "dd-MMM-yyyy", so the
                // caller must pass dates in that form.
                binding.tvFromDate.setText(bundle.getString("fromDate"));
                binding.tvToDate.setText(bundle.getString("toDate"));
            } else {
                binding.ivFromCalender.setVisibility(View.GONE);
                binding.ivToCalender.setVisibility(View.GONE);
                binding.tvFromDate.setVisibility(View.GONE);
                binding.tvToDate.setVisibility(View.GONE);
            }
            // Segment codes are compared ignoring case, and any code not listed here checks the
            // equity button, so an unknown code is never left with no button checked.
            if (segment.equalsIgnoreCase("FNO")) {
                binding.rgSegment.check(R.id.chbEqDer);
            } else if (segment.equalsIgnoreCase("COMM")) {
                binding.rgSegment.check(R.id.chbCommodity);
            } else if (segment.equalsIgnoreCase("CUR")) {
                binding.rgSegment.check(R.id.chbCurrency);
            } else {
                binding.rgSegment.check(R.id.chbEquity);
            }
        }
        binding.ivFromCalender.setOnClickListener(this);
        binding.ivToCalender.setOnClickListener(this);
        binding.tvApply.setOnClickListener(this);
        // The empty view is the area outside the panel, and a tap there reports a cancel instead
        // of a result.
        binding.emptyView.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.emptyView:
                if (listener != null) {
                    listener.onCancel();
                }
                break;

            case R.id.ivFromCalender:
                // The picker opens on the date parsed from the shown text, and the result is
                // written only when the callback's same-day check on the pair passes; otherwise a
                // toast is shown and the old text stays.
                AppUtils.getInstance().showDatePicker(getActivity(), AppUtils.getInstance().parseDateMillis(binding.tvFromDate.getText().toString(), "dd-MMM-yyyy"), new EventCallback() {
                    @Override
                    public void onEvent(long dateInMillis, String date) {
                        long toDate = AppUtils.getInstance().parseDateMillis(binding.tvToDate.getText().toString(), "dd-MMM-yyyy");
                        if (AppUtils.getInstance().isSameDay(dateInMillis, toDate)) {
                            binding.tvFromDate.setText(date);
                        } else {
                            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "From-Date can't be greater than To-Date");
                        }
                    }
                });
                break;

            case R.id.ivToCalender:
                // This mirrors the from-date branch with the roles swapped: the current from-date
                // is parsed and checked against the picked date before the to-date text changes.
                AppUtils.getInstance().showDatePicker(getActivity(), AppUtils.getInstance().parseDateMillis(binding.tvToDate.getText().toString(), "dd-MMM-yyyy"), new EventCallback() {
                    @Override
                    public void onEvent(long dateInMillis, String date) {
                        long fromDate = AppUtils.getInstance().parseDateMillis(binding.tvFromDate.getText().toString(), "dd-MMM-yyyy");
                        if (AppUtils.getInstance().isSameDay(fromDate, dateInMillis)) {
                            binding.tvToDate.setText(date);
                        } else {
                            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "To-Date can't be lesser than From-Date");
                        }
                    }
                });
                break;

            case R.id.tvApply:
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    int checked = binding.rgSegment.getCheckedRadioButtonId();
                    // This maps the buttons back to the codes that onCreateView reads, so a result
                    // can be fed straight back in as arguments; any other checked id gives "CASH".
                    bundle.putString("segment", checked == R.id.chbEqDer ? "FNO"
                            : checked == R.id.chbCommodity ? "COMM" : checked == R.id.chbCurrency ? "CUR" : "CASH");
                    // Dates go into the result only when the date rows are visible, that is when
                    // the caller passed "fromDate"; otherwise the result carries the segment
                    // alone.
                    if (binding.tvFromDate.getVisibility() == View.VISIBLE) {
                        bundle.putString("fromDate", binding.tvFromDate.getText().toString());
                        bundle.putString("toDate", binding.tvToDate.getText().toString());
                    }
                    listener.onResult(bundle);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cast assumes the host is MainActivity; the container's background is reset to fully
        // transparent after the opener tinted it.
        if (getActivity() != null && ((MainActivity) getActivity()).columnChooserContainer != null) {
            ((MainActivity) getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }
}
