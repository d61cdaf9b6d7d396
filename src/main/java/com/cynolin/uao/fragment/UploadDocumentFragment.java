package com.cynolin.uao.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.CommonFragment;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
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
        return binding.getRoot();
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
