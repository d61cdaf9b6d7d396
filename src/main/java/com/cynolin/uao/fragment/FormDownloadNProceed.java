/*
 * Shows a full-screen dialog whose downloadProceed control only closes it. While resumed it blurs
 * the host activity's root view and removes the blur on pause; the viewGroup field carries that
 * view from onResume to onPause, and is null before the first resume.
 */
package com.cynolin.uao.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cynolin.uao.R;
import com.cynolin.uao.blur.Blurr;
import com.cynolin.uao.databinding.LayoutFormDownloadNProceedBinding;

import java.util.Objects;

public class FormDownloadNProceed extends DialogFragment {

    private LayoutFormDownloadNProceedBinding binding;
    private ViewGroup viewGroup;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies empty creation extras instead of the default ones.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (LayoutFormDownloadNProceedBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_form_download_n_proceed, container, false, null);
        binding.downloadProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        Blurr.delete(viewGroup);
    }

    @Override
    public void onResume() {
        super.onResume();
        // requireNonNull throws when the fragment has no context; the blur uses radius 10,
        // sampling 8, a transparent overlay and a 500 ms animation.
        viewGroup = (ViewGroup) ((FragmentActivity) Objects.requireNonNull(getContext())).getWindow().getDecorView().getRootView();
        Blurr.with(getActivity()).radius(10).sampling(8).color(Color.argb(0, 0, 0, 0)).async().animate(500).onto(viewGroup);
    }
}
