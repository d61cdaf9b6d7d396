/*
 * When the user taps capture, the dialog closes itself and then starts CaptureDocumentActivity
 * with the Profile identification type, and no result comes back to it. A dismissal from any path
 * is forwarded to a host activity that implements OnDismissListener.
 */
package com.cynolin.uao.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cynolin.uao.CaptureDocumentActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.databinding.FragmentProfilepictureDialogBinding;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.model.SettingType;

/**
 * Dialog with instructions before capturing the profile picture; its layout depends on the
 * EnableBelrabex setting.
 */
public class ProfilePictureDialog extends DialogFragment {

    private static final int REQ_ATTACH_PAN = 221;
    private FragmentProfilepictureDialogBinding binding;
    public boolean isHyperVergeEnabled;

    private void captureIPV() {
        // The identification type is sent as the string form of EIdentification.Profile, under the
        // extra key defined by CaptureDocumentActivity.
        Intent intent = new Intent(getActivity(), CaptureDocumentActivity.class);
        intent.putExtra(CaptureDocumentActivity.EXTRA_IDENTIFICATION_TYPE, EIdentification.Profile.toString());
        startActivity(intent);
    }

    /**
     * Static handler wired to the capture button: it calls dismiss first and then captureIPV,
     * which starts the capture screen from this dialog's activity.
     */
    public static void onCaptureButtonClick(ProfilePictureDialog dialog, View view) {
        dialog.dismiss();
        dialog.captureIPV();
    }

    public static ProfilePictureDialog newInstance(){
        return new ProfilePictureDialog();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profilepicture_dialog, container, false, null);
        binding.cancelIcon.setOnClickListener(view -> dismiss());
        // Boolean.valueOf(String) gives true only for "true" in any letter case, so a missing
        // setting (null), "1" or "yes" all give false and lead to the else branch.
        isHyperVergeEnabled = Boolean.valueOf(SettingType.Others.getValueByName("EnableBelrabex"));

        // With the flag on, the new content replaces the old instructions and the button area gets
        // the white_trans background; with it off, only the new content is hidden and the old
        // instructions keep the visibility set in the layout.
        if(isHyperVergeEnabled){
            binding.linerNewContent.setVisibility(View.VISIBLE);
            binding.linerOldInstruction.setVisibility(View.GONE);
            binding.relativeButtonContent.setBackgroundColor(getContext().getResources().getColor(R.color.white_trans));
        } else {
            binding.linerNewContent.setVisibility(View.GONE);
        }
        binding.captureButton.setOnClickListener(view -> onCaptureButtonClick(this, view));
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        final FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }
}
