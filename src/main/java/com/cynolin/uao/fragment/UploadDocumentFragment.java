package com.cynolin.uao.fragment;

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
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.interfaces.FragmentDataUpdateListener;
import com.cynolin.uao.interfaces.IImageEditingListener;
import com.cynolin.uao.databinding.FragmentUploadDocumentBinding;
import com.cynolin.uao.viewmodel.UploadDocumentViewModel;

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
        return binding.getRoot();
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
     * The tab shows what its view model holds; there is nothing to load again.
     */
    @Override
    public void refreshData() {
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
