/*
 * Shows a position-type chooser with All, Open and Close radios and checks the one named by the
 * selectedPositionType argument. It also wires the apply and cancel buttons to action listeners.
 * ReportClickListener creates it for PositionReportFragment and sets the callback and the argument
 * first.
 */
package app.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.BaseColumnChooserBinding;
import app.actions.DispatchClickListener;
import app.actions.MultiActionClickListener;

import com.renbevel.espressomobile.R;

public class PositionFilterFragment extends Fragment {
    public PositionFilterCallback callback;
    public BaseColumnChooserBinding binding;
    /**
     * Stays All unless an argument overrides it, and holds whatever text arrives, even text that
     * no radio matches.
     */
    public String selectedPositionType = "All";
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BaseColumnChooserBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_filter_position_report, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // getString returns All when the key is missing or maps to null, so the string switch
            // never sees null. A value other than All, Open or Close leaves every radio as the
            // layout set it.
            selectedPositionType = getArguments().getString("selectedPositionType", "All");
            switch (selectedPositionType) {
                case "All":
                    binding.allRadio.setChecked(true);
                    binding.openRadio.setChecked(false);
                    binding.closeRadio.setChecked(false);
                    break;
                case "Open":
                    binding.allRadio.setChecked(false);
                    binding.openRadio.setChecked(true);
                    binding.closeRadio.setChecked(false);
                    break;
                case "Close":
                    binding.allRadio.setChecked(false);
                    binding.openRadio.setChecked(false);
                    binding.closeRadio.setChecked(true);
                    break;

            }
        }
        binding.applyButton.setOnClickListener(new MultiActionClickListener(this, 16));
        binding.cancelButton.setOnClickListener(new DispatchClickListener(this, 15));

    }


    public interface PositionFilterCallback {
    }
}
