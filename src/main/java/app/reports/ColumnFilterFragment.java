/*
 * Shows a column chooser with three radio pairs, for brokerage, LTP and P&L, and presets each pair
 * from a boolean argument. It also wires the apply and cancel buttons to action listeners. The
 * creator sets callback and the arguments before the fragment is added; FilterClickListener does
 * this for HoldingReportFragment.
 */
package app.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.ColumnChooserBindingBase;
import app.actions.DispatchClickListener;
import app.actions.MultiActionClickListener;

import com.renbevel.espressomobile.R;

public class ColumnFilterFragment extends Fragment {
    /**
     * Set by whoever creates the fragment before adding it; nothing in this class reads it.
     */
    public ColumnFilterCallback callback;
    public ColumnChooserBindingBase binding;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ColumnChooserBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_filter_report, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments this code checks no radio. In each pair a true flag checks the
        // selected radio, and false or a missing key checks the default radio.
        if (getArguments() != null) {
            if (getArguments().getBoolean("selectedBrokerage", false)) {
                binding.brokerageSelectedRadio.setChecked(true);
            }else {
                binding.brokerageDefaultRadio.setChecked(true);
            }
            if (getArguments().getBoolean("selectedLtp", false)) {
                binding.ltpSelectedRadio.setChecked(true);
            }else {
                binding.ltpDefaultRadio.setChecked(true);
            }
            if (getArguments().getBoolean("selectedPL", false)) {
                binding.plSelectedRadio.setChecked(true);
            }else {
                binding.plDefaultRadio.setChecked(true);
            }
        }
        binding.applyButton.setOnClickListener(new MultiActionClickListener(this, 17));
        binding.cancelButton.setOnClickListener(new DispatchClickListener(this, 16));

    }


    public interface ColumnFilterCallback {
    }
}
