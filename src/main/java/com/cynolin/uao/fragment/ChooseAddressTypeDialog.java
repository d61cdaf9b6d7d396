/*
 * A full-screen bottom sheet for choosing an address-proof document. It offers Aadhaar, driving
 * licence, passport and voter ID. newInstance stores a request id and a tag-data id in the
 * arguments, and onCreate reads them back. Tapping a card opens ChooseImageDialog with those ids
 * and the chosen type, and this sheet stays open behind it.
 */
package com.cynolin.uao.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cynolin.uao.CaptureDocumentActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.databinding.FragmentChooseAddressTypeBottomSheetBinding;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.viewmodel.ChooseAddressTypeViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ChooseAddressTypeDialog extends BottomSheetDialogFragment {

    public FragmentChooseAddressTypeBottomSheetBinding binding;
    public ChooseAddressTypeViewModel viewModel;
    private EIdentification typeEnum;
    /**
     * Stays -1 when the sheet is created without arguments.
     */
    private int requestID = -1;
    private int tagDataID = -1;
    public static final String KEY_REQUEST_ID = "request_id";
    public static final String KEY_TAGDATA_ID = "tagdata_id";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, to take effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.full_screen_dialog_style);
        Bundle args = getArguments();
        if (args != null) {
            String dataString = args.getString(CaptureDocumentActivity.EXTRA_IDENTIFICATION_TYPE, "");
            requestID = args.getInt(KEY_REQUEST_ID, -1);
            tagDataID = args.getInt(KEY_TAGDATA_ID, -1);
        }
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_address_type_bottom_sheet, container, false, null);
        viewModel = new ViewModelProvider(this).get(ChooseAddressTypeViewModel.class);
        binding.setItem(viewModel);
        binding.setLifecycleOwner(this);
        // The cross button only dismisses; no choice is reported.
        binding.cross.setOnClickListener(v -> dismiss());

        binding.aadharCardview.setOnClickListener(v -> captureImage(EIdentification.Aadhaar));

        binding.drivingLicense.setOnClickListener(v -> captureImage(EIdentification.DrivingLicense));

        binding.passport.setOnClickListener(v -> captureImage(EIdentification.Passport));

        binding.voterId.setOnClickListener(v -> captureImage(EIdentification.VoterID));

        return binding.getRoot();
    }

    private void captureImage(EIdentification type) {
        // The ids are passed through unchanged, so the capture result comes back under the
        // caller's request id.
        ChooseImageDialog chooseImageDialog = ChooseImageDialog.newInstance(requestID, type, tagDataID);
        // Uses this sheet's own manager rather than its child manager, so this sheet is not the
        // new dialog's parent fragment. When the sheet is detached, the manager is null and
        // nothing is shown.
        if (getFragmentManager() != null)
            chooseImageDialog.show(getFragmentManager(), "ChooseImageDialog");
    }

    /**
     * The arguments written here are the ones onCreate reads, so this factory is the way to pass
     * the ids.
     */
    public static ChooseAddressTypeDialog newInstance(int requestId, int tagDataId) {
        ChooseAddressTypeDialog chooseAddressTypeDialog = new ChooseAddressTypeDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_REQUEST_ID, requestId);
        args.putInt(KEY_TAGDATA_ID, tagDataId);
        chooseAddressTypeDialog.setArguments(args);
        return chooseAddressTypeDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
