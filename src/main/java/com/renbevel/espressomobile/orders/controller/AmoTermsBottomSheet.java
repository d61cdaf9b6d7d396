/*
 * Bottom sheet showing the terms text from its layout, with the last 22 characters styled italic
 * and blue. Accept and cancel go to OrderActionClickListener with codes 0 and 1, and the close
 * icon goes to DispatchClickListener with code 7. Show handling is given to
 * BottomSheetShowListener with DEFAULT_STATE. If the sheet is detached while accepted is still
 * false and a listener is set, it calls focusChart(true) through that listener's repository.
 */
package com.renbevel.espressomobile.orders.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.DialogBaseBinding2;
import app.actions.DispatchClickListener;
import app.orders.ui.BottomSheetShowListener;
import app.orders.ui.OrderActionClickListener;

public class AmoTermsBottomSheet extends BottomSheetDialogFragment {

    public TermsListener listener;
    /**
     * Reset to false each time the view is created. Detach reads it to decide whether to refocus
     * the chart.
     */
    public boolean accepted;
    public DialogBaseBinding2 binding;

    public final static int DEFAULT_STATE = 0;
    public Activity host;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The attaching context is cast to Activity, which fails for a non-Activity context.
        // onDetach clears this reference.
        this.host = (Activity) context;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new BottomSheetShowListener(this,DEFAULT_STATE));

        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.dialog_amo_terms_and_conditions, container, false,null);
        return binding.getRoot();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (!accepted)
            if (listener != null) {
                ((OrderControllerBinding) listener)
                        .repository
                        .broadcastListener
                        .focusChart(true);
            }
        host = null;
    }
    public interface TermsListener {
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accepted = false;
        binding.btnAccept.setOnClickListener(new OrderActionClickListener(this,0));
        binding.ivClose.setOnClickListener(new DispatchClickListener(this, 7));
        binding.btnCancel.setOnClickListener(new OrderActionClickListener(this,1));

        // The terms text must be at least 22 characters long, or the span start goes negative and
        // setSpan throws.
        int stop = binding.tvTerms.getText().toString().length();
        SpannableString ss = new SpannableString(binding.tvTerms.getText().toString());
        // Both spans cover the same range, the final 22 characters, and are exclusive at both
        // ends.
        ss.setSpan(new StyleSpan(Typeface.ITALIC), stop - 22, stop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.general_blue)), stop - 22, binding.tvTerms.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTerms.setText(ss);

    }
}
