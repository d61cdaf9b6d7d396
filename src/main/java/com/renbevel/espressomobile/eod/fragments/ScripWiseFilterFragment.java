/*
 * Panel that chooses which positions the scrip-wise portfolio shows and whether values include
 * brokerage. It restores the previous choice from its arguments and keeps All in step with Open
 * and Close as the user taps. On Apply it reports a position code of 1 (all), 2 (open) or 3
 * (closed), plus the brokerage flag, through listener. A tap outside the panel asks the owning
 * portfolio fragment to close it, and destroying the panel makes the activity's column chooser
 * backdrop transparent again.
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

import app.binding.BrokerageFilterBindingBase;
import app.core.AppUtils;

// Filter panel for scrip-wise position view
public class ScripWiseFilterFragment extends Fragment
        implements View.OnClickListener {

    /**
     * Callers cast this field to PortfolioFilterCallback, so any other implementation fails with
     * ClassCastException on Apply or outside tap.
     */
    public ScripWiseFilterListener listener;
    /**
     * Set in onCreateView and read by onClick, so clicks are only handled once the view exists.
     */
    public BrokerageFilterBindingBase binding;

    public ScripWiseFilterFragment() {
    }

    public interface ScripWiseFilterListener {
        void onFilterApplied(int positionType, boolean withBrokerageFlag);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_portfolio_scrip_wise_filter, container, false, null);

        // Restore previously selected filters
        Bundle args = getArguments();
        // With no arguments, the checkboxes and the brokerage radio keep their layout defaults.
        if (args != null) {
            // A missing key reads as 0, which falls to the last branch and unchecks all three
            // boxes.
            int selectedPosition = args.getInt("selectedPosition");
            boolean showBrokerage = args.getBoolean("withBrokerageFlag");

            if (selectedPosition == 1) {
                binding.chbAll.setChecked(true);
                binding.chbOpen.setChecked(true);
                binding.chbClose.setChecked(true);
            } else if (selectedPosition == 2) {
                binding.chbAll.setChecked(false);
                binding.chbOpen.setChecked(true);
            } else if (selectedPosition == 3) {
                binding.chbAll.setChecked(false);
                binding.chbClose.setChecked(true);
            } else {
                binding.chbAll.setChecked(false);
                binding.chbOpen.setChecked(false);
                binding.chbClose.setChecked(false);
            }

            // A missing brokerage flag reads as false, which selects the without-brokerage option.
            if (showBrokerage) {
                binding.rgBrokerage.check(R.id.radioWithBrokerage);
            } else {
                binding.rgBrokerage.check(R.id.radioWithoutBrokerage);
            }
        }

        // These are click listeners, not checked-change listeners, so the setChecked calls above
        // and in onClick do not call onClick again.
        binding.chbAll.setOnClickListener(this);
        binding.chbOpen.setOnClickListener(this);
        binding.chbClose.setOnClickListener(this);
        binding.tvApply.setOnClickListener(this);
        binding.emptyView.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            // getActivity is cast to MainActivity, so the fragment must be hosted by that
            // activity.
            if (((MainActivity) getActivity()).columnChooserContainer != null) {
                ((MainActivity) getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvApply:
                // Apply with no box checked shows a toast and leaves the panel open. With a null
                // listener, Apply does nothing.
                if (binding.chbAll.isChecked() || binding.chbOpen.isChecked() || binding.chbClose.isChecked()) {
                    if (listener != null) {
                        boolean showBrokerage = binding.radioWithBrokerage.isChecked();

                        // All takes priority: with every box ticked the code is 1. Open alone
                        // gives 2, and Close alone gives 3.
                        if (binding.chbAll.isChecked()) {
                            ((PortfolioFilterCallback) listener).onFilterApplied(1, showBrokerage);
                        } else if (binding.chbOpen.isChecked()) {
                            ((PortfolioFilterCallback) listener).onFilterApplied(2, showBrokerage);
                        } else if (binding.chbClose.isChecked()) {
                            ((PortfolioFilterCallback) listener).onFilterApplied(3, showBrokerage);
                        }
                    }
                } else {
                    AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Please check at least one position");
                }
                break;
            case R.id.chbAll:
                // isChecked already shows the new state, because a CompoundButton toggles itself
                // before it calls its click listener.
                if (binding.chbAll.isChecked()) {
                    binding.chbOpen.setChecked(true);
                    binding.chbClose.setChecked(true);
                } else {
                    binding.chbOpen.setChecked(false);
                    binding.chbClose.setChecked(false);
                }
                break;
            case R.id.chbOpen:
                // Auto-sync "All" checkbox state with Open + Close selections
                if (binding.chbOpen.isChecked() && binding.chbClose.isChecked()) {
                    binding.chbAll.setChecked(true);
                } else {
                    binding.chbAll.setChecked(false);
                }
                break;
            case R.id.chbClose:
                // Mirrors the Open case: All is ticked only when both Open and Close are ticked.
                if (binding.chbClose.isChecked() && binding.chbOpen.isChecked()) {
                    binding.chbAll.setChecked(true);
                } else {
                    binding.chbAll.setChecked(false);
                }
                break;
            case R.id.emptyView:
                if (listener != null) {
                    // The fragment that closes the panel is the owner held by the callback, not
                    // this panel.
                    PortfolioFragment2.closeFilter(((PortfolioFilterCallback) listener).owner);
                }
                break;
        }
    }
}
