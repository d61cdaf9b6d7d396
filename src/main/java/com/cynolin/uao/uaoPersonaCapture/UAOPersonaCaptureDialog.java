package com.cynolin.uao.uaoPersonaCapture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.cynolin.uao.R;
import com.cynolin.uao.databinding.LayoutPersonaCaptureBinding;

/**
 * Capture of the applicant's persona before the summary shows; the hosting screen implements
 * personaListener to hear the outcome ("Success" when it was captured).
 */
public class UAOPersonaCaptureDialog extends DialogFragment {

    public interface personaListener {
        void personaStatus(String status);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutPersonaCaptureBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_persona_capture, container, false);
        binding.layoutProgress.setVisibility(View.GONE);
        return binding.getRoot();
    }
}
