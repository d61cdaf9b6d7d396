/*
 * Shows the bill summary filter panel: a segment choice and a from/to date pair, both prefilled
 * from the arguments. Tapping a calendar icon opens a date picker that writes back into the
 * matching date text. Apply copies the chosen segment and dates into the host BillSummaryFragment
 * reached through the listener, closes the panel, broadcasts the filter and reloads. Tapping
 * outside the panel only closes it.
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

public class EodBillSummaryFilterFragment extends Fragment implements View.OnClickListener {

    public DateFilterBindingBase binding;
    /**
     * When null, Apply and outside taps do nothing; otherwise it must be a
     * BillSummaryFilterCallback or the casts in onClick throw.
     */
    public BillSummaryFilterListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eod_bill_summary_filter, container, false, null);

        // Without arguments the views keep their layout defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String segment = bundle.getString("segment");
            binding.tvFromDate.setText(bundle.getString("fromDate"));
            binding.tvToDate.setText(bundle.getString("toDate"));

            // NSE checks equity, FNO checks equity derivatives, COMM checks commodity, and any
            // other code checks currency; a missing segment makes equalsIgnoreCase throw.
            if (segment.equalsIgnoreCase("NSE")) {
                binding.rgSegment.check(R.id.chbEquity);
            } else if (segment.equalsIgnoreCase("FNO")) {
                binding.rgSegment.check(R.id.chbEqDer);
            } else if (segment.equalsIgnoreCase("COMM")) {
                binding.rgSegment.check(R.id.chbCommodity);
            } else {
                binding.rgSegment.check(R.id.chbCurrency);
            }

            binding.chbCommodity.setVisibility(View.VISIBLE);
        }

        binding.ivFromCalender.setOnClickListener(this);
        binding.ivToCalender.setOnClickListener(this);
        binding.tvApply.setOnClickListener(this);
        binding.emptyView.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.emptyView:
                if (listener != null) {
                    BillSummaryFragment.closeFilter(((BillSummaryFilterCallback) listener).fragment);
                }
                break;

            case R.id.ivFromCalender:
                // The picker opens on the date currently shown, parsed from dd-MMM-yyyy text.
                long fromDate = AppUtils.getInstance().parseDateMillis(binding.tvFromDate.getText().toString(),
                        "dd-MMM-yyyy");
                AppUtils.getInstance().showDatePicker(getActivity(), fromDate, new EventCallback() {
                    @Override
                    public void onEvent(long dateInMillis, String date) {
                        // The to-date is read when a date is picked, not when the picker opened.
                        // The from-date text changes only if isSameDay accepts the pair; otherwise
                        // a toast appears and the old text stays.
                        long toDate = AppUtils.getInstance().parseDateMillis(binding.tvToDate.getText().toString(),
                                "dd-MMM-yyyy");
                        if (AppUtils.getInstance().isSameDay(dateInMillis, toDate)) {
                            binding.tvFromDate.setText(date);
                        } else {
                            AppUtils.getInstance().showToast(getActivity(),
                                    Toast.LENGTH_SHORT, "From-Date can't be greater than To-Date");
                        }
                    }
                });
                break;

            case R.id.ivToCalender:
                long toDate = AppUtils.getInstance().parseDateMillis(binding.tvToDate.getText().toString(),
                        "dd-MMM-yyyy");
                AppUtils.getInstance().showDatePicker(getActivity(), toDate, new EventCallback() {
                    @Override
                    public void onEvent(long dateInMillis, String date) {
                        // Follows the same pattern as the from-date picker: the from-date is
                        // re-read at pick time, and the to-date changes only when isSameDay
                        // accepts the pair.
                        long fromDate = AppUtils.getInstance().parseDateMillis(binding.tvFromDate.getText().toString(),
                                "dd-MMM-yyyy");
                        if (AppUtils.getInstance().isSameDay(fromDate, dateInMillis)) {
                            binding.tvToDate.setText(date);
                        } else {
                            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT,
                                    "To-Date can't be lesser than From-Date");
                        }
                    }
                });
                break;

            case R.id.tvApply:
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    // CUR is used when none of the other three options is checked.
                    String filterType = "CURR";

                    if (binding.chbEquity.isChecked()) {
                        filterType = "NSE";
                    } else if (binding.chbEqDer.isChecked()) {
                        filterType = "FNO";
                    } else if (binding.chbCommodity.isChecked()) {
                        filterType = "COMM";
                    }

                    // The values go through a Bundle under the same keys that onCreateView reads,
                    // then are copied into the host's fields.
                    bundle.putString("segment", filterType);
                    bundle.putString("fromDate", binding.tvFromDate.getText().toString());
                    bundle.putString("toDate", binding.tvToDate.getText().toString());

                    BillSummaryFilterCallback callback = (BillSummaryFilterCallback) listener;
                    // All the host's fields are set before broadcastFilterIntent and
                    // callBillSummaryApi(true) run, so both calls come after the new filter is in
                    // place.
                    BillSummaryFragment.closeFilter(callback.fragment);
                    callback.fragment.fromDate = bundle.getString("fromDate");
                    callback.fragment.toDate = bundle.getString("toDate");
                    callback.fragment.exchange = bundle.getString("segment");
                    callback.fragment.broadcastFilterIntent();
                    callback.fragment.callBillSummaryApi(true);
                }
                break;

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Makes the activity's column chooser backdrop fully transparent once this panel is gone;
        // the activity must be a MainActivity or the cast throws.
        if (getActivity() != null
                && ((MainActivity) getActivity()).columnChooserContainer != null) {
            ((MainActivity) getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    /**
     * Declares no methods; onClick reaches the host by casting the listener to
     * BillSummaryFilterCallback.
     */
    public interface BillSummaryFilterListener {
    }
}
