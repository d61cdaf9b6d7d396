/*
 * Shows the offline-KYC page in an in-app WebView and saves any file the page offers into the
 * public Downloads folder through DownloadManager. When the download-complete broadcast arrives,
 * it resolves that download to a file, asks for a passphrase and uploads the file. A successful
 * upload returns the raw response to the caller as the kyc_data extra and finishes the screen.
 * selectedFile carries the file from the broadcast handler to the passphrase dialog, and the
 * receiver listens only between onStart and onStop.
 */
package com.cynolin.uao.okyc;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import network.ConnectionRequest;

import com.cynolin.uao.CommonActivity;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.R;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.util.FileUtils;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.io.File;

public class OfflineKycWebView extends CommonActivity {

    private String queryParam = "";
    /**
     * Set by openDownloadedAttachment and read when the passphrase is submitted.
     */
    public File selectedFile;

    /**
     * Queues the page's download with the WebView's cookies for that URL and with the page's user
     * agent, so the server sees the same session. The progress dialog stays up until the
     * completion broadcast dismisses it.
     */
    private void downloadFile(String url, String userAgent, String disposition, String mimeType) {
        showProgressDialog("Downloading file....");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        String cookies = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("cookie", cookies);
        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription("Downloading file...");
        // The name is guessed from the URL, the Content-Disposition header and the MIME type. The
        // same guess names the file saved in Downloads.
        request.setTitle(URLUtil.guessFileName(url, disposition, mimeType));

        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, disposition, mimeType));
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        dm.enqueue(request);
    }

    private void initWebView() {

        WebView mWebView = findViewById(R.id.webView);
        // JavaScript, pop-up windows and DOM storage are enabled for the page. Pages loaded from
        // file URLs get no access to other file or cross-origin content.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.loadUrl("https://resident.uidai.gov.in/offline-kyc");

        // Every download the page starts is handed to downloadFile instead of being handled by the
        // WebView.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                downloadFile(url, userAgent, contentDisposition, mimetype);
            }
        });
    }

    /**
     * Looks up the row for the one given ID. If that download succeeded and has a local URI, the
     * URI becomes a file path, selectedFile is set and the passphrase dialog opens. No media-type
     * check is made here.
     */
    private void openDownloadedAttachment(final Context context, final long downloadId) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = manager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                if (path != null) {
                    Uri selectedUri = Uri.parse(path);
                    if (selectedUri != null) {
                        String uriString = FileUtils.getPath(this, selectedUri);
                        if (uriString != null) {
                            selectedFile = new File(uriString);
                            showPassPhraseDialog();
                        } else
                            Toast.makeText(context, "Failed getting Uri", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        cursor.close();
    }

    public BroadcastReceiver attachmentDownloadCompleteReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                dismissProgressDialog();
                Toast.makeText(OfflineKycWebView.this, "Download Completed", Toast.LENGTH_LONG).show();
                // The ID picks which download row is read. If the extra is missing, the default 0
                // is looked up.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                openDownloadedAttachment(context, downloadId);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_kyc_webview);
        // Registered in onStart and unregistered in onStop. The try in onStop covers a second
        // unregister.
        initWebView();
    }

    /**
     * dialog is never null here, because its only caller passes the passphrase dialog. Success
     * closes that dialog and finishes with the raw body as kyc_data. Failure shows the raw body
     * without reading it as JSON.
     */
    private void uploadZip(Dialog dialog, String pass_phase, File zipFile) {
        showProgressDialog();
        AppNetworkManager.getInstance(this).uploadKycZip(DIYConfig.OKYC_URL, pass_phase, zipFile, new IConnectionListener() {
            @Override
            public void onFailure(ConnectionRequest req, NetworkResponse res) {
                dismissProgressDialog();
                Toast.makeText(OfflineKycWebView.this, "Failed to upload!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(ConnectionRequest req, NetworkResponse res) {
                dismissProgressDialog();
                String kycString = (String) res.getResponse();
                if (res.isSuccess()) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("kyc_data", kycString);
                    allowFinish(intent);
                } else
                    showMsg(kycString);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Completion broadcasts are heard only while the screen is started. A download that
        // finishes while the screen is stopped gets no passphrase dialog.
        registerReceiver(attachmentDownloadCompleteReceive, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (attachmentDownloadCompleteReceive != null) {
                unregisterReceiver(attachmentDownloadCompleteReceive);
            }
        } catch (Exception e) {
            Log.e("OfflineKyc", "Unregister : " + e.toString());
        }
    }

    /**
     * Same rules as the passphrase dialog in OfflineKycActivity. A blank passphrase gets a toast,
     * and a valid one is trimmed and uploaded together with this dialog.
     */
    public void showPassPhraseDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_pass_phrase);

        final EditText editPass = dialog.findViewById(R.id.edit_pass);
        Button buttonGetKyc = dialog.findViewById(R.id.button_get_kyc);
        buttonGetKyc.setOnClickListener(v -> {
            if (editPass.getText().toString().trim().length() > 0) {
                hideKeypad();
                if (InternetUtils.getInstance(OfflineKycWebView.this).available()) {
                    uploadZip(dialog, editPass.getText().toString().trim(), selectedFile);
                } else
                    Toast.makeText(OfflineKycWebView.this, "Please connect to internet!", Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(OfflineKycWebView.this, "Please enter pass phrase", Toast.LENGTH_LONG).show();
        });
        dialog.show();
    }

}
