package com.cynolin.uao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.CaptureDocumentActivity;
import com.cynolin.uao.CapturePanActivity;
import com.cynolin.uao.CommonFragment;
import com.cynolin.uao.Constants;
import com.cynolin.uao.CustIPVGuideActivity;
import com.cynolin.uao.CustOtherAttachmentActivity;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.SignatureDrawActivity;
import com.cynolin.uao.UAOAddressActivity;
import com.cynolin.uao.digilocker.DigilockerWebView;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.cynolin.uao.model.Document;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.interfaces.FragmentDataUpdateListener;
import com.cynolin.uao.interfaces.IImageEditingListener;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.databinding.FragmentUploadDocumentBinding;
import com.cynolin.uao.viewmodel.CaptureDocumentViewModel;
import com.cynolin.uao.viewmodel.UploadDocumentViewModel;
import com.mobiliteam.networkrepo.IConnectionListenerEx;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.io.File;

import network.ConnectionRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab of the upload stage: PAN, address and bank proofs, photo, signature and in-person verification.
 */
public class UploadDocumentFragment extends CommonFragment implements FragmentDataUpdateListener, IImageEditingListener {

    public FragmentUploadDocumentBinding binding;
    public UploadDocumentViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload_document, container, false);
        viewModel = new ViewModelProvider(this).get(UploadDocumentViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setItem(viewModel);
        // The signature pad this tab opens hands the drawn signature back to it.
        DIYGlobals.imageEditingListener = this;
        viewModel.showProgress.observe(getViewLifecycleOwner(), show -> {
            if (Boolean.TRUE.equals(show)) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        });
        viewModel.snackBarMessage.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                showMsg(message);
            }
        });
        // the tab's steps, each opened by its button
        open(viewModel.drawSignature, () -> new Intent(getActivity(), SignatureDrawActivity.class), Constants.REQUEST_CODE_DRAWSIGNATURE);
        // a signature on paper, picked from the gallery or photographed, and uploaded by the capture step
        open(viewModel.signatureCapture, () -> capture(EIdentification.PersonalSignature, 302), Constants.REQUEST_CODE_IMAGE);
        open(viewModel.signatureCameraCapture, () -> capture(EIdentification.PersonalSignature, 301), Constants.REQUEST_CODE_IMAGE);
        // the PAN, the bank proof and the photograph, photographed or picked, the same way
        open(viewModel.panImageCapture, () -> capture(EIdentification.Pan, 301), Constants.REQUEST_CODE_IMAGE);
        open(viewModel.bankProofCapture, () -> capture(EIdentification.ChequeLeaf, 302), Constants.REQUEST_CODE_IMAGE);
        open(viewModel.bankProofCameraCapture, () -> capture(EIdentification.ChequeLeaf, 301), Constants.REQUEST_CODE_IMAGE);
        open(viewModel.profileSelect, () -> capture(EIdentification.Profile, 302), Constants.REQUEST_CODE_IMAGE);
        open(viewModel.profileCapture, () -> capture(EIdentification.Profile, 301), Constants.REQUEST_CODE_IMAGE);
        // a proof of address: the kind of proof is chosen first
        viewModel.poaCapture.observe(getViewLifecycleOwner(), capture -> {
            if (Boolean.TRUE.equals(capture)) {
                viewModel.poaCapture.setValue(false);
                ChooseAddressTypeDialog.newInstance(Constants.REQUEST_CODE_PROOF_OF_ADDRESS, -1).show(getParentFragmentManager(), "ChooseAddressTypeDialog");
            }
        });
        open(viewModel.startIPV, () -> new Intent(getActivity(), CustIPVGuideActivity.class), 222);
        open(viewModel.panCapture, () -> new Intent(getActivity(), CapturePanActivity.class), Constants.REQUEST_CODE_PAN);
        open(viewModel.additionalCapture, () -> new Intent(getActivity(), CustOtherAttachmentActivity.class), Constants.REQUEST_CODE_OTHER_ATTACHMENT);
        // the Aadhaar address: DigiLocker where the EnableDigiLocker setting allows it, else the
        // address step, which takes its address from the offline e-KYC it starts
        viewModel.startOKYC.observe(getViewLifecycleOwner(), start -> {
            if (Boolean.TRUE.equals(start)) {
                viewModel.startOKYC.setValue(false);
                int id = DIYGlobals.getApplication().getID();
                if (viewModel.isDigiLockerEnabled) {
                    startActivityForResult(new Intent(getActivity(), DigilockerWebView.class)
                            .putExtra(DigilockerWebView.BUNDLE_EXTRA_URL_KEY, DIYConfig.getDigiLockerUrl(id))
                            .putExtra(DigilockerWebView.BUNDLE_EXTRA_REDIRECT_URL_KEY, DIYConfig.getDigiLockerRedirectUrl(id)), Constants.GET_DIGILOCKER_REQUEST);
                } else {
                    startActivityForResult(new Intent(getActivity(), UAOAddressActivity.class)
                            .putExtra(UAOAddressActivity.KEY_GET_ADDRESS_SOURCE, Constants.OKYC).putExtra(UAOAddressActivity.KEY_GET_OKYC, true), 127);
                }
            }
        });
        open(viewModel.updateAddress, () -> new Intent(getActivity(), UAOAddressActivity.class)
                .putExtra(UAOAddressActivity.KEY_GET_ADDRESS_SOURCE, "Manual"), 127);
        viewModel.submit.observe(getViewLifecycleOwner(), save -> {
            if (Boolean.TRUE.equals(save)) {
                viewModel.submit.setValue(false);
                DIYGlobals.updateListener.updateUI(ApplicationStageEnum.Upload.getStage());
            }
        });
        refreshData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Released only when the tab goes for good: a host that is only recreated keeps it, so a
        // signature pad still open hands its result to a listener.
        if (DIYGlobals.imageEditingListener == this && (isRemoving() || requireActivity().isFinishing())) {
            DIYGlobals.imageEditingListener = null;
        }
        super.onDestroyView();
    }

    /**
     * A step's result: DigiLocker's message, with the steps reloaded; the drawn signature's file,
     * uploaded as the application's signature; any other step done, the tab loaded again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.GET_DIGILOCKER_REQUEST && data != null) {
            showMsg(data.getStringExtra("message"));
            DIYGlobals.updateListener.updateUI();
            refreshData();
        } else if (requestCode == Constants.REQUEST_CODE_DRAWSIGNATURE && resultCode == Activity.RESULT_OK && data != null) {
            uploadSignature(new File(data.getStringExtra("file")));
        } else if (resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    /**
     * The drawn signature goes to the back end as the application's signature, the way the
     * capture step uploads a photographed one.
     */
    private void uploadSignature(File signature) {
        CaptureDocumentViewModel upload = new CaptureDocumentViewModel();
        upload.setType(EIdentification.PersonalSignature.toString());
        upload.setTypeEnum(EIdentification.PersonalSignature);
        upload.setFile(signature);
        showProgressDialog();
        upload.setNetworkListener(new INetworkListener() {
            @Override
            public void onNetworkSuccess(Object response) {
                dismissProgressDialog();
                refreshData();
            }

            @Override
            public void onNetworkError(String error, Object response) {
                dismissProgressDialog();
                showMsg(error);
            }
        });
        upload.submitCall();
    }

    /**
     * The capture step for the document, from the camera (301) or the gallery (302), as the image
     * choice dialog opens it.
     */
    private Intent capture(EIdentification type, int picker) {
        return new Intent(getActivity(), CaptureDocumentActivity.class)
                .putExtra(CaptureDocumentActivity.EXTRA_IDENTIFICATION_TYPE, type.toString()).putExtra("picker_type", picker);
    }

    /**
     * Opens the step when its event fires, for a result that comes back to this tab.
     */
    private void open(MutableLiveData<Boolean> event, java.util.function.Supplier<Intent> step, int requestCode) {
        event.observe(getViewLifecycleOwner(), fired -> {
            if (Boolean.TRUE.equals(fired)) {
                event.setValue(false);
                startActivityForResult(step.get(), requestCode);
            }
        });
    }

    /**
     * A signature drawn on the pad: the tab shows the drawn signature as the one chosen.
     */
    @Override
    public void onEditingDone(Bitmap signature) {
        viewModel.isSignaureDrawChecked.setValue(true);
    }

    @Override
    public void onEditingCancelled() {
    }

    /**
     * Loads what the application holds for the tab: its address, and its documents, each kind
     * marked uploaded.
     */
    @Override
    public void refreshData() {
        viewModel.stepper = DIYGlobals.getStepper(ApplicationStageEnum.Upload);
        viewModel.getIsAddressUploaded();
        viewModel.fetchDocuments(new IConnectionListenerEx() {
            @Override
            public void onResponse(ConnectionRequest request, NetworkResponse response) {
                try {
                    JSONArray rows = new JSONObject((String) response.getResponse()).getJSONArray("value");
                    viewModel.attachedDocuments.clear();
                    for (int i = 0; i < rows.length(); i++) {
                        Document document = NetworkRepository.getInstance(getContext()).getGson()
                                .fromJson(Document.class, rows.getJSONObject(i).getJSONObject("Document").toString());
                        if (document.getDocumentTypeID() != null) {
                            viewModel.attachedDocuments.add(document);
                        }
                    }
                } catch (JSONException e) {
                    return;
                }
                viewModel.isPanUploaded.setValue(attached(TagDataEnum.PANCard));
                viewModel.isBankProofUploaded.setValue(attached(TagDataEnum.ChequeLeaf) || attached(TagDataEnum.OtherDocBank));
                viewModel.isProfilePicUploaded.setValue(attached(TagDataEnum.ProfilePicture));
                viewModel.isSignUploaded.setValue(attached(TagDataEnum.PersonalSignature));
                viewModel.isIPVLayoutUploaded.setValue(attached(TagDataEnum.IPV));
            }

            @Override
            public void onFailure(ConnectionRequest request, NetworkResponse response) {
            }
        });
    }

    /** Whether the application holds a document of the kind. */
    private boolean attached(TagDataEnum kind) {
        TagData type = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, kind);
        return type != null && !viewModel.getAttachedDocuments(type).isEmpty();
    }

    /**
     * A choice in one of the tab's option dialogs closes that dialog.
     */
    public static void onDialogOptionClick(UploadDocumentFragment fragment, android.app.Dialog dialog, int position, View view) {
        dialog.dismiss();
    }

    /**
     * The close view of one of the tab's dialogs.
     */
    public static void onViewClick(android.app.Dialog dialog, View view) {
        dialog.dismiss();
    }
}
