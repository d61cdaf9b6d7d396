/*
 * Shows the derivative position filter: a segment choice and an optional single date, both
 * prefilled from the arguments. The calendar icon opens a date picker that writes into the date
 * text. Apply reports the choices to the listener as a Bundle, and a tap outside the panel calls
 * onCancel. The host is reached only through the DerivativePositionFilterListener interface, with
 * no cast.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;

import app.binding.FilterDialogBindingBase;
import app.core.AppUtils;
import app.core.EventCallback;

public class EodDerivativePositionFilterFragment extends Fragment implements View.OnClickListener {

    /**
     * When null, taps on Apply and outside the panel are ignored.
     */
    public DerivativePositionFilterListener listener;
    public FilterDialogBindingBase binding;

    public interface DerivativePositionFilterListener {
        void onApply(Bundle selectedItems);

        void onCancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_derivative_position_as_on_filter, container, false, null);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String segment = bundle.getString("segment");

            // The date row is shown only when the caller passed a date, and Apply later uses that
            // visibility to decide whether to send a date back.
            if (bundle.containsKey("date")) {
                binding.dateLayout.setVisibility(View.VISIBLE);
                binding.tvDate.setText(bundle.getString("date"));
            } else {
                binding.dateLayout.setVisibility(View.GONE);
            }

            // NSE selects equity derivatives, MCX selects commodity and CUR selects currency; any
            // other code leaves the layout's default check in place. A missing segment makes
            // equalsIgnoreCase throw.
            if (segment.equalsIgnoreCase("NSE")) {
                binding.segmentGroup.check(R.id.chbEqDer);
            } else if (segment.equalsIgnoreCase("MCX")) {
                binding.segmentGroup.check(R.id.chbCommodity);
            } else if (segment.equalsIgnoreCase("CUR")) {
                binding.segmentGroup.check(R.id.chbCurrency);
            }
            binding.chbCommodity.setVisibility(View.VISIBLE);
        }

        binding.ivCalender.setOnClickListener(this);
        binding.tvApply.setOnClickListener(this);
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

            case R.id.ivCalender:
                // The picker opens on the date currently shown, read as dd-MMM-yyyy text, and
                // whatever date is picked is written with no range check.
                long date = AppUtils.getInstance().parseDateMillis(binding.tvDate.getText().toString(), "dd-MMM-yyyy");
                AppUtils.getInstance().showDatePicker(getActivity(), date, new EventCallback() {
                    @Override
                    public void onEvent(long data, String dateStr) {
                        binding.tvDate.setText(dateStr);
                    }
                });
                break;

            case R.id.tvApply:
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    // Uses the same codes that onCreateView reads, with CUR as the fallback when
                    // neither of the other two options is checked.
                    String filterType = binding.chbEqDer.isChecked() ? "NSE" : binding.chbCommodity.isChecked() ? "MCX" : "CUR";

                    bundle.putString("segment", filterType);

                    if (binding.dateLayout.getVisibility() == View.VISIBLE) {
                        bundle.putString("date", binding.tvDate.getText().toString());
                    }
                    listener.onApply(bundle);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null
                && ((MainActivity) getActivity()).columnChooserContainer != null) {
            ((MainActivity) getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }
}
