/*
 * Takes one photo of a document and uploads it. The extras set the document type, section and
 * attributes on the view model, and the picker opens once from the chosen source. The picked file
 * is kept on the view model and previewed; submitting uploads it. A successful upload closes the
 * screen with RESULT_OK, and a failed one shows the error and stays open.
 */
package com.cynolin.uao;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.databinding.ActivityCaptureDocumentBinding;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.perms.ERequestImage;
import com.cynolin.uao.perms.IRequestResourceListener;
import com.cynolin.uao.perms.RequestResourceActivity;
import com.cynolin.uao.viewmodel.CaptureDocumentViewModel;

import java.io.File;
import java.util.HashMap;

/**
 * Photo of an identity or address document: the type it is, from the extras, the picture taken
 * with the device's camera app or picked from its gallery (the opener's "picker_type": 301 camera,
 * 302 gallery), shown with a submit button, and the upload its view model makes; once the upload
 * is registered the opener gets RESULT_OK.
 */
public class CaptureDocumentActivity extends RequestResourceActivity implements INetworkListener, IRequestResourceListener {
    public static final String EXTRA_IDENTIFICATION_TYPE = "extra_identification_type";
    public static final String EXTRA_SECTION_ID = "extra_section_id";

    public ActivityCaptureDocumentBinding binding;
    public CaptureDocumentViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_capture_document);
        viewModel = new ViewModelProvider(this).get(CaptureDocumentViewModel.class);
        if (getIntent().hasExtra(EXTRA_IDENTIFICATION_TYPE)) {
            viewModel.setType(getIntent().getStringExtra(EXTRA_IDENTIFICATION_TYPE));
            // The type extra must be the exact name of an EIdentification constant, or valueOf
            // throws and the screen fails to open.
            viewModel.setTypeEnum(EIdentification.valueOf(viewModel.getType()));
        }
        if (getIntent().hasExtra(EXTRA_SECTION_ID)) {
            // The default of 0 is only used if the extra holds something other than an int,
            // because hasExtra has already been checked.
            viewModel.setSectionId(getIntent().getIntExtra(EXTRA_SECTION_ID, 0));
        }
        if (getIntent().hasExtra("document_attributes")) {
            // The extra must be a serialized HashMap of string keys and values; anything else
            // fails the cast.
            viewModel.documentAttributes = viewModel.getDocumentsAttributes((HashMap<String, String>) getIntent().getSerializableExtra("document_attributes"));
        }
        // Upload results come back through onNetworkSuccess and onNetworkError below.
        viewModel.setNetworkListener(this);
        binding.setLifecycleOwner(this);
        binding.setItem(viewModel);
        setupToolbar();
        showBack();
        showTitle("");
        observeCommonEvents(viewModel);
        // Only 302 means the gallery; a missing extra or any other value, such as 305, means the
        // camera.
        ERequestImage source = getIntent().getIntExtra("picker_type", 301) == 302 ? ERequestImage.Gallery : ERequestImage.Camera;
        // The source here comes from the view model's UIState, not from picker_type, so the user
        // can switch source when taking the photo again.
        viewModel.capturePhoto.observe(this, state -> requestPhoto(state == CaptureDocumentViewModel.UIState.captureFromGallery
                ? ERequestImage.Gallery : ERequestImage.Camera, false, this));
        viewModel.submitPhoto.observe(this, state -> viewModel.submitCall());
        // Finishing without setResult gives the opener RESULT_CANCELED.
        viewModel.cancelPhoto.observe(this, state -> finish());
        // a document with a back page asks for it, from the same source
        viewModel.showDailog.observe(this, message -> {
            showMsg(message);
            requestPhoto(source, false, this);
        });
        // After recreation the bundle is non-null, so the picker is not opened a second time over
        // the restored screen.
        if (savedInstanceState == null) {
            requestPhoto(source, false, this);
        }
    }

    @Override
    public boolean isResourceAttached() {
        // A picture counts as attached once a file has been set; onResourceRemoveRequest clears it
        // again.
        return viewModel.getFile() != null;
    }

    @Override
    public void onResourceRemoveRequest() {
        viewModel.setFile(null);
    }

    @Override
    public void onResourceFound(Bitmap bitmap, File file, String path) {
        // The file is kept for the upload, and the bitmap is only shown as a preview.
        viewModel.setFile(file);
        binding.ivPancard.setImageBitmap(bitmap);
    }

    @Override
    public void onResourceError(String message) {
        // Any failure to get a picture closes the screen without a result.
        finish();
    }

    @Override
    public void onNetworkSuccess(Object response) {
        // Setting this to false makes observeCommonEvents dismiss the progress dialog.
        viewModel.showProgress.setValue(false);
        allowFinish();
    }

    @Override
    public void onNetworkError(String error, Object response) {
        viewModel.showProgress.setValue(false);
        showMsg(error);
    }
}
