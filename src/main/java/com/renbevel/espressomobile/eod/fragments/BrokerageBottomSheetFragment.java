/*
 * Shows one trade record's charges in a bottom sheet dialog: brokerage, STT, stamp, SGST, IGST,
 * UTGST, CGST, SEBI fees and the to-charge amount, each passed through AppUtils.formatStringDigits
 * with 2. onCreateDialog attaches ShowListener, which darkens the backdrop and clears the sheet
 * container's background once the dialog is shown. onCreateView inflates the layout and fills its
 * text views from the record given to the constructor.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.BrokerageBindingBase;
import app.core.AppUtils;
import app.model.response.TradeRecord2;

import com.renbevel.espressomobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BrokerageBottomSheetFragment extends BottomSheetDialogFragment {

    public BrokerageBindingBase binding;
    /**
     * Set only by the one-argument constructor. With the no-argument constructor it stays null,
     * and onCreateView then leaves every text view as inflated.
     */
    public TradeRecord2 brokerage;

    public BrokerageBottomSheetFragment(TradeRecord2 brokerage) {
        this.brokerage = brokerage;
    }

    public BrokerageBottomSheetFragment() {
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The styling waits for onShow because it works on the displayed dialog's window and its
        // design_bottom_sheet container.
        dialog.setOnShowListener(new ShowListener());
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.brokerage_bottom_sheet, container, false, null);
        if (brokerage != null) {
            binding.brokerageText.setText(AppUtils.getInstance().formatStringDigits(2, brokerage.brokerage));
            binding.sttText.setText(AppUtils.getInstance().formatStringDigits(2, brokerage.stt));
            binding.stampText.setText(AppUtils.getInstance().formatStringDigits(2, brokerage.stamp));
            binding.sgstText.setText(AppUtils.getInstance().formatStringDigits(2, brokerage.sgst));
            binding.igstText.setText(AppUtils.getInstance().formatStringDigits(2, brokerage.igst));
            binding.utgstText.setText(AppUtils.getInstance().formatStringDigits(2, brokerage.utgst));
            binding.cgstText.setText(AppUtils.getInstance().formatStringDigits(2, brokerage.cgst));
            binding.sebiFeesText.setText(AppUtils.getInstance().formatStringDigits(2, brokerage.sebiFees));
            binding.toChargeText.setText(AppUtils.getInstance().formatStringDigits(2, brokerage.toCharge));
        }
        return binding.getRoot();
    }

    /**
     * Casts the DialogInterface to BottomSheetDialog, so it only works on dialogs of that type,
     * such as the one onCreateDialog returns.
     */
    public static final class ShowListener implements DialogInterface.OnShowListener {
        ShowListener() {
        }

        @Override
        public final void onShow(DialogInterface dialogInterface) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            Window window = bottomSheetDialog.getWindow();
            window.setDimAmount(0.75f);
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            // Making the container transparent means it paints nothing of its own behind the
            // inflated layout.
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }
    }


}
