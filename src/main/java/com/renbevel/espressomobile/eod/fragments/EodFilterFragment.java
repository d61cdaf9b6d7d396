/*
 * Shows the trade-list filter overlay, which offers a segment choice and a From/To date pair
 * pre-filled from the arguments bundle. On Apply it writes the choice back into the
 * TradeListFragment reached through the listener. The two date labels are the only date state:
 * both the pickers and Apply read them in "dd-MMM-yyyy" form. Apply closes the overlay, stores the
 * segment and dates on that fragment, rebroadcasts the filter and reloads the list, in that order.
 * Destroying the overlay clears the container's tint.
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

import app.core.AppUtils;
import app.core.EventCallback;
import app.binding.SegmentFilterBinding2;

public class EodFilterFragment extends Fragment implements View.OnClickListener {

    /**
     * Null makes Apply and the empty-area tap do nothing. When set, it is treated as a
     * ParentCallbackBridge whose fragment field is the list to update.
     */
    public FilterHostListener listener;

    public SegmentFilterBinding2 binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eod_trade_list_filter, container, false, null);
        // Arguments are optional. Without them the labels keep their layout text, no segment is
        // checked here and radioSecond keeps its layout visibility.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String segment = bundle.getString("segment");
            binding.labelTwo.setText(bundle.getString("fromDate"));
            binding.labelThree.setText(bundle.getString("toDate"));
            // Segment codes are matched case-insensitively: ALL, NSE, FNO and COMM each check
            // their own box, and any other value, such as "CURR", checks the currency box.
            if (segment.equalsIgnoreCase("ALL")) {
                binding.filterGroup.check(R.id.chbAll);
            } else if (segment.equalsIgnoreCase("NSE")) {
                binding.filterGroup.check(R.id.chbEquity);
            } else if (segment.equalsIgnoreCase("FNO")) {
                binding.filterGroup.check(R.id.chbEqDer);
            } else if (segment.equalsIgnoreCase("COMM")) {
                binding.filterGroup.check(R.id.chbCommodity);
            } else {
                binding.filterGroup.check(R.id.chbCurrency);
            }
            binding.radioSecond.setVisibility(View.VISIBLE);
        }

        // Each of these views reports to onClick, which dispatches on the clicked view's id.
        binding.arrowLeft.setOnClickListener(this);
        binding.arrowRight.setOnClickListener(this);
        binding.labelOne.setOnClickListener(this);
        binding.separatorView.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // Ids not listed below are ignored.
        switch (view.getId()) {
            case R.id.emptyView:
                if (listener != null) {
                    // The cast assumes the listener is always a ParentCallbackBridge; any other
                    // FilterHostListener would throw ClassCastException.
                    TradeListFragment.closeFilter(((ParentCallbackBridge) listener).fragment);
                }
                break;

            case R.id.ivFromCalender:
                // The picker opens on the date currently shown, parsed with the same pattern the
                // labels are written in.
                long fromDateTimeInMillis = AppUtils.getInstance().parseDateMillis(binding.labelTwo.getText().toString(), "dd-MMM-yyyy");
                AppUtils.getInstance().showDatePicker(getActivity(), fromDateTimeInMillis, new EventCallback() {
                    @Override
                    public void onEvent(long timeInMillis, String dateTime) {
                        long toDateTimeInMillis = AppUtils.getInstance().parseDateMillis(binding.labelThree.getText().toString(), "dd-MMM-yyyy");
                        // The picked day is stored only when AppUtils.isSameDay reports it and the
                        // current To-Date as the same day. Any other pick leaves the label
                        // unchanged and shows the toast.
                        if (AppUtils.getInstance().isSameDay(timeInMillis, toDateTimeInMillis)) {
                            binding.labelTwo.setText(dateTime);
                        } else {
                            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "From-Date can't be greater than To-Date");
                        }
                    }
                });
                break;

            case R.id.ivToCalender:
                long toDateTimeInMillis = AppUtils.getInstance().parseDateMillis(binding.labelThree.getText().toString(), "dd-MMM-yyyy");
                AppUtils.getInstance().showDatePicker(getActivity(), toDateTimeInMillis, new EventCallback() {
                    @Override
                    public void onEvent(long timeInMillis, String dateTime) {
                        long fromDateTimeInMillis = AppUtils.getInstance().parseDateMillis(binding.labelTwo.getText().toString(), "dd-MMM-yyyy");
                        // The mirror of the From-Date check: the picked day replaces the To-Date
                        // label only when isSameDay accepts it against the current From-Date.
                        // Otherwise the label is kept and the toast is shown.
                        if (AppUtils.getInstance().isSameDay(fromDateTimeInMillis, timeInMillis)) {
                            binding.labelThree.setText(dateTime);
                        } else {
                            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "To-Date can't be lesser than From-Date");
                        }
                    }
                });
                break;

            case R.id.tvApply:
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    // The radio buttons are tested in a fixed order, so the first checked one
                    // wins: radioFirst gives ALL, radioFourth NSE, radioThird FNO and radioSecond
                    // COMM. With none of them checked, the result is CURR.
                    bundle.putString("segment", binding.radioFirst.isChecked() ? "ALL" : (binding.radioFourth.isChecked() ? "NSE" :
                            (binding.radioThird.isChecked() ? "FNO" : (binding.radioSecond.isChecked() ? "COMM" : "CURR"))));
                    bundle.putString("fromDate", binding.labelTwo.getText().toString());
                    bundle.putString("toDate", binding.labelThree.getText().toString());
                    ParentCallbackBridge filterListener = (ParentCallbackBridge) listener;
                    // The overlay is popped first, then the fields are set. They must be set
                    // before loadTradeList, which builds its request from segment, fromDate and
                    // toDate.
                    TradeListFragment.closeFilter(filterListener.fragment);
                    filterListener.fragment.fromDate = bundle.getString("fromDate");
                    filterListener.fragment.toDate = bundle.getString("toDate");
                    filterListener.fragment.segment = bundle.getString("segment");
                    // The new dates are published before the reload is requested.
                    filterListener.fragment.sendFilterBroadcast();
                    filterListener.fragment.loadTradeList(true);
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The cast assumes a MainActivity host. The tint is reset to fully transparent so the
        // container is not left shaded once the overlay is gone.
        if (getActivity() != null && ((MainActivity) getActivity()).columnChooserContainer != null) {
            ((MainActivity) getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    /**
     * It has no methods; the list fragment is reached through the ParentCallbackBridge cast in
     * onClick.
     */
    public interface FilterHostListener {
    }
}
