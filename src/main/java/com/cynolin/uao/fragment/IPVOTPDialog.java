/*
 * Shows a four-digit code, records a short video through the system camera app, and hands the
 * video and the code to a preview screen. The record button sends a capture request with code 185.
 * Its result starts CustIPVVideoPreviewActivity with code 222, and any result from that preview
 * closes this dialog. The otp field is shared by all steps: it is saved to the instance state,
 * restored in onCreate and generated in onCreateView only while still null, so the code on screen
 * matches the one sent to the preview.
 */
package com.cynolin.uao.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cynolin.uao.CustIPVVideoPreviewActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.databinding.FragmentIPVOTPDialogBinding;
import com.cynolin.uao.viewmodel.ChooseImageViewModel;

import java.security.SecureRandom;

public class IPVOTPDialog extends DialogFragment {

    private FragmentIPVOTPDialogBinding binding;
    private String otp;

    public IPVOTPDialog() {
        // Required empty public constructor
    }

    /**
     * Asks for a capture of at most 15 seconds; if no installed app can handle the intent,
     * resolveActivity returns null and the tap does nothing.
     */
    private void dispatchTakeVideoIntent() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        takeVideoIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);

        if (takeVideoIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(takeVideoIntent, 185);
        }
    }

    public static IPVOTPDialog newInstance() {

        return new IPVOTPDialog();
    }

    /**
     * Gives the default view-model factory an empty extras set, so ChooseImageViewModel built
     * through ViewModelProvider(this) gets no application or saved-state entries from it.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Passes the URI as a string along with the current otp; request code 222 marks the result so
     * onActivityResult can close this dialog afterwards.
     */
    private void startVideoPreview(Uri videoUri) {

        Intent intent = new Intent(getActivity(), CustIPVVideoPreviewActivity.class);
        intent.putExtra("VideoUri", videoUri.toString());
        intent.putExtra("OTP", otp);
        startActivityForResult(intent, 222);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A capture that is cancelled or returns no data URI is ignored, which leaves the dialog
        // open for another try.
        if (requestCode == 185 && resultCode == Activity.RESULT_OK) {
            Uri videoUri = intent.getData();
            if (videoUri != null) {
                startVideoPreview(videoUri);
            }
        }

        // The preview result closes the dialog whatever its result code, a cancel included.
        if (requestCode == 222) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the code in a recreated instance; on first creation otp stays null until
        // onCreateView draws it.
        if (savedInstanceState != null) {
            otp = savedInstanceState.getString("otp");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("otp", otp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_i_p_v_o_t_p_dialog, container, false, null);

        ChooseImageViewModel viewModel = new ViewModelProvider(this).get(ChooseImageViewModel.class);
        binding.setItem(viewModel);
        // Zero-padded to four digits: nextInt(10000) gives 0..9999, so 42 becomes "0042". A
        // code is drawn once and kept when the view is created again.
        if (otp == null) {
            otp = String.format("%04d", new SecureRandom().nextInt(10000));
        }
        binding.otpCode.setText(otp);

        binding.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchTakeVideoIntent();
            }
        });

        binding.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Forwards the dismissal to the host activity only when that activity implements
        // OnDismissListener; other hosts are not told.
        final FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }
}
