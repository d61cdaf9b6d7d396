/*
 * A bottom sheet that asks where a document image should come from: camera, gallery or, for some
 * types, a document picker. The four-argument constructor packs the type name, request id,
 * tag-data id and optional attributes into the arguments, and onCreate parses them back. A tap
 * starts CaptureDocumentActivity through the host activity, using the request id as the request
 * code, and then dismisses the sheet. On dismissal, a parent fragment that implements
 * DialogInterface.OnDismissListener is notified.
 */
package com.cynolin.uao.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cynolin.uao.CaptureDocumentActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.databinding.FragmentChooseImageDialogBinding;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.viewmodel.ChooseImageViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;
import java.util.Map;

public class ChooseImageDialog extends BottomSheetDialogFragment {


    private FragmentChooseImageDialogBinding binding;
    private ChooseImageViewModel viewModel;
    private EIdentification typeEnum;
    private int tagDataID = -1;
    private int requestID = -1;
    public static final String KEY_TAGDATA_ID = "tagdata_id";
    public static final String KEY_REQUEST_ID = "request_id";

    /**
     * The framework recreates fragments with this no-argument constructor, and the arguments set
     * earlier are restored with it.
     */
    public ChooseImageDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.full_screen_dialog_style);
        Bundle args = getArguments();
        if (args != null) {
            // A missing or empty type leaves typeEnum null. Otherwise the name written by the
            // constructor is turned back into the enum with valueOf.
            String data = args.getString(CaptureDocumentActivity.EXTRA_IDENTIFICATION_TYPE, "");
            requestID = args.getInt(KEY_REQUEST_ID, -1);
            tagDataID = args.getInt(KEY_TAGDATA_ID, -1);
            if (data.length() > 0)
                typeEnum = EIdentification.valueOf(data);
            if(args.containsKey("document_attributes")){
                // The map is copied into a new HashMap, which replaces the empty default field.
                Map<String, String> map = (Map<String, String>) args.getSerializable("document_attributes");
                this.documentAttributes = new HashMap<>(map);
            }
        }
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_image_dialog, container, false, null);

        viewModel = new ViewModelProvider(this).get(ChooseImageViewModel.class);
        binding.setItem(viewModel);

        // For these seven identity-style types the PDF button is hidden, leaving only camera and
        // gallery.
        if (typeEnum.equals(EIdentification.Pan)
                || typeEnum.equals(EIdentification.Aadhaar)
                || typeEnum.equals(EIdentification.Profile)
                || typeEnum.equals(EIdentification.DrivingLicense)
                || typeEnum.equals(EIdentification.Passport)
                || typeEnum.equals(EIdentification.VoterID)
                || typeEnum.equals(EIdentification.ElectricityBill))
            binding.uaoButtonPdf.setVisibility(View.GONE);

        binding.setLifecycleOwner(this);
        // picker types: 301 camera, 302 gallery, 303 document
        binding.uaoButtonCamera.setOnClickListener(v -> captureImage(301));
        binding.uaoButtonGallery.setOnClickListener(v -> captureImage(302));
        binding.uaoButtonPdf.setOnClickListener(v -> captureImage(303));
        return binding.getRoot();
    }

    /**
     * Starts empty; onCreate replaces it only when the arguments carried attributes.
     */
    public HashMap<String, String> documentAttributes = new HashMap<>();

    public static ChooseImageDialog newInstance(int requestId, EIdentification type, int tagDataId) {
        // Passing null attributes means the attributes key is never written to the arguments.
        return new ChooseImageDialog(requestId, type, tagDataId, null);
    }

    public ChooseImageDialog(int requestId, EIdentification type, int tagDataId, HashMap<String, String> attributes) {
        Bundle args = new Bundle();
        args.putString(CaptureDocumentActivity.EXTRA_IDENTIFICATION_TYPE, type.toString());
        args.putInt(KEY_REQUEST_ID, requestId);
        args.putInt(KEY_TAGDATA_ID, tagDataId);
        // A null or empty map is not stored, so the receiver sees the key only when there is at
        // least one attribute.
        if(attributes != null && attributes.size() > 0){
            args.putSerializable("document_attributes", attributes);
        }
        setArguments(args);
    }

    private void captureImage(int type) {
        Intent intent = new Intent(getActivity(), CaptureDocumentActivity.class);
        // The type, the section id from tagDataID and the picker code tell the capture activity
        // what to collect and how.
        intent.putExtra(CaptureDocumentActivity.EXTRA_IDENTIFICATION_TYPE, typeEnum.toString());
        intent.putExtra(CaptureDocumentActivity.EXTRA_SECTION_ID, tagDataID);
        intent.putExtra("picker_type", type);
        // Attributes are attached only when non-empty, matching how they were stored in the
        // arguments.
        if(documentAttributes != null && documentAttributes.size() > 0){
            intent.putExtra("document_attributes", documentAttributes);
        }
        // Started from the activity, whose onActivityResult takes the result: this sheet is
        // dismissed right after.
        requireActivity().startActivityForResult(intent, requestID);
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The parent is set only when this sheet was shown through another fragment's child
        // manager, as ChooseDocumentTypeDialog does.
        Fragment parent = getParentFragment();
        if (parent instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) parent).onDismiss(dialog);
        }
    }



}
