/*
 * Shows a bill charge breakdown in a bottom sheet. The dialog gets a BottomSheetShowListener that
 * styles it each time it is shown, and onCreateView fills the inflated layout's text views from
 * the BillChargesRecord given to the constructor. Without a record, the layout is returned with
 * its default text.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.BottomSummaryBinding;
import app.core.AppUtils;
import app.model.response.BillChargesRecord;
import app.order.chart.OrderViewHelper;

public class BillSummaryBottomSheet  extends BottomSheetDialogFragment {
BottomSummaryBinding binding;
/**
 * Set only by the one-argument constructor. When the no-argument constructor is used it stays
 * null, and onCreateView then skips all text filling.
 */
BillChargesRecord summary;
public BillSummaryBottomSheet()
{

}
public BillSummaryBottomSheet(BillChargesRecord summary)
{
this.summary=summary;
}
   @Override
    public Dialog onCreateDialog(Bundle bundle) {

       // BottomSheetDialogFragment builds a BottomSheetDialog, so this cast holds. The listener is
       // attached here so that it runs each time the dialog is shown, not only once at creation.
       BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
       dialog.setOnShowListener(new BottomSheetShowListener());
       return dialog;
   }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bill_summary_bottom_sheet, container, false, null);

if(summary!=null)
{
    // Each charge is formatted to two decimal digits before it is shown.
    binding.amountText.setText(AppUtils.getInstance().formatFloatDigits(summary.grossTotal,2));
    binding.totalText.setText(AppUtils.getInstance().formatFloatDigits(summary.serviceTax,2));
    binding.statusText.setText(AppUtils.getInstance().formatFloatDigits(summary.securityTranTax,2));
    binding.feeText.setText(AppUtils.getInstance().formatFloatDigits(summary.stampChrg,2));
    binding.taxText.setText(AppUtils.getInstance().formatFloatDigits(summary.toChrg,2));
    // intValue truncates dpChrg to its integer part before OrderViewHelper formats it into
    // subtitleText, so any fraction is dropped. dpChrg must be non-null at this point.
    OrderViewHelper.setFormattedText(AppUtils.getInstance(),summary.dpChrg.intValue(),2,binding.subtitleText);
    binding.priceText.setText(AppUtils.getInstance().formatFloatDigits(summary.igst,2));
    binding.dateText.setText(AppUtils.getInstance().formatFloatDigits(summary.sgst,2));
    binding.titleText.setText(AppUtils.getInstance().formatFloatDigits(summary.cgst,2));
    binding.netText.setText(AppUtils.getInstance().formatFloatDigits(summary.utgst,2));
    binding.remarksText.setText(AppUtils.getInstance().formatFloatDigits(summary.sebiFees,2));
    binding.quantityText.setText(AppUtils.getInstance().formatFloatDigits(summary.netAmt,2));
}
// Returned even when summary is null, so the sheet still opens with the layout's default text.
return binding.getRoot();
    }




}
