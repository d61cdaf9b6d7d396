/*
 * Shows an application's downloadable document and starts its download. The view model fetches the
 * attachments when the screen opens. A download event builds the file URL from the application ID
 * and the view model's selected document, then hands it to Utils.downloadFile. Submit simply
 * closes the screen.
 */
package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.databinding.ActivityCustDocDownloadBinding;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.Utils;
import com.cynolin.uao.viewmodel.CustDocDownloadViewModel;

public class CustDocDownloadActivity extends CommonActivity {

    public ActivityCustDocDownloadBinding binding;

    public CustDocDownloadViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cust_doc_download);
        setupToolbar();
        showTitle("");
        showBack();
        viewModel = new ViewModelProvider(this).get(CustDocDownloadViewModel.class);
        binding.setItem(viewModel);
        setupLiveDataComponents();
        // The fetch starts only after the observers are attached, so its progress and messages
        // reach the screen.
        viewModel.fetchAttachments();
    }

    private void setupLiveDataComponents() {
        viewModel.snackBarMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                showMsg(message);
            }
        });

        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag)
                    showProgressDialog();
                else
                    dismissProgressDialog();
            }
        });

        viewModel.finishActivity.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag)
                    allowFinish();
            }
        });

        ((CommonViewModel) viewModel).submit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean test) {
                // Any submit value closes the screen, including false.
                allowFinish();
            }
        });

        viewModel.download.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean callback) {
                // Every download event starts a download; the boolean value is not read.
                downloadPdf();
            }
        });
    }

    private void downloadPdf() {
        // Connectivity is checked first, then whether a document has been picked; each failure
        // shows its own short message.
        boolean isInternetConnected = InternetUtils.getInstance(getContext()).available();
        if (isInternetConnected) {
            if (viewModel.document != null) {
                shortMsg("Started Downloading...");
                // The application ID is appended directly to the base URL, followed by the
                // document ID as docId. Example: application 7 and document 3 give the base URL,
                // then "7&docId=3".
                String documentUrl = DIYConfig.DOCUMENT_DOWNLOAD_URL + DIYGlobals.getApplication().getID() + "&docId=" + viewModel.document.getID();
                Utils.downloadFile(documentUrl, viewModel.document.getName());
            } else {
                shortMsg("Document unavailable");
            }
        } else {
            shortMsg("No internet connection!");
        }
    }
}
