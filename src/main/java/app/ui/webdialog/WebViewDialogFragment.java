/*
 * Dialog fragment that shows a web page in a WebView sized to most of the screen, optionally with
 * consent buttons underneath. onCreateView reads the arguments, loads the page by GET or POST, and
 * installs a WebViewClient that keeps navigation inside the view and routes mailto and tel links
 * to other apps. Page downloads pass through the download listener into shared fields that
 * startDownload reads to queue a DownloadManager request. ConsentClickListener reads the
 * fragment's public flags, checkbox and listener when submit is pressed.
 */
package app.ui.webdialog;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.core.AppUtils;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomCheckbox;

import java.io.File;

public class WebViewDialogFragment extends DialogFragment {

    public WebView webView;
    public ProgressBar progressBar;
    public RelativeLayout buttonContainer;
    /**
     * webUrl, postData and title come from the arguments; downloadUrl, mimeType, userAgent and
     * contentDisposition hold the latest download so startDownload can run again from the
     * permission callback.
     */
    public String webUrl = "", postData = "", title = "", downloadUrl, mimeType, userAgent, contentDisposition;
    /**
     * Argument-driven switches: buttonAvailable shows the button row, allButtonVisible the skip
     * button, userConcern the checkbox, and bigTrade picks the consent type sent on submit.
     */
    public boolean buttonAvailable = false, userConcern = false, bigTrade = false, allButtonVisible = false;
    public Button skipButton, submitButton;
    public CustomCheckbox verifyCheckbox;
    /**
     * Set by the host before showing; while it is null, submit reports nothing.
     */
    public ConsentListener consentListener = null;

    public interface ConsentListener {
        void onConsentSelected(String consentType);
    }

    /**
     * Reapplies the font-scale reset after each configuration change, as onCreateView and onResume
     * also do, but only while an activity is attached.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getActivity() != null) {
            AppUtils.getInstance().resetFontScale(getActivity(),new Configuration(newConfig));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.getInstance().resetFontScale(getActivity(),new Configuration(getResources().getConfiguration()));
        View view = inflater.inflate(R.layout.fragment_web_view_dialog, container, false);
        // getArguments() must be non-null here; a missing key gives a null string or a false flag.
        title = getArguments().getString("title");
        webUrl = getArguments().getString("webUrl");
        postData = getArguments().getString("postData");
        buttonAvailable = getArguments().getBoolean("isButtonAvailable");
        allButtonVisible = getArguments().getBoolean("isAllButtonVisible");
        getArguments().getString("consentType");
        bigTrade = getArguments().getBoolean("isForBigtrade");
        userConcern = getArguments().getBoolean("isUserConcern");
        TextView txtTitle = view.findViewById(com.cynolin.uao.R.id.tvTitle);
        // A null or empty title hides the header entirely.
        if (TextUtils.isEmpty(title)) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        }
        webView = view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PageWebViewClient());

        // Null or empty postData loads by GET; otherwise the body is POSTed, encoded with the
        // platform default charset by getBytes().
        if (TextUtils.isEmpty(postData)) {
            webView.loadUrl(webUrl);
        } else {
            webView.postUrl(webUrl, postData.getBytes());
        }
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarSize(AppUtils.getInstance().dpToPx(getResources(), 4));
        // The listener copies the request details into fields before calling startDownload, which
        // reads them instead of taking parameters.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url1, String userAgent, String contentDisposition1, String mimetype1, long contentLength) {
                downloadUrl = url1;
                mimeType = mimetype1;
                WebViewDialogFragment.this.userAgent = userAgent;
                contentDisposition = contentDisposition1;
                startDownload();
            }
        });


        webView.getSettings().setLoadsImagesAutomatically(true);
        // Clears the cache, including disk files, every time the view is created, after the load
        // has already been issued.
        webView.clearCache(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        progressBar = view.findViewById(R.id.progressbar);
        // Stays visible until PageWebViewClient.onPageFinished hides it.
        progressBar.setVisibility(View.VISIBLE);
        ImageView closeImageView = view.findViewById(R.id.closeIV);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });

        buttonContainer = view.findViewById(R.id.buttonContainerLayout);
        skipButton = view.findViewById(R.id.btnSkip);
        submitButton = view.findViewById(R.id.btnSubmit);
        verifyCheckbox = view.findViewById(R.id.isVerifyCB);
        if (buttonAvailable) {
            buttonContainer.setVisibility(View.VISIBLE);
        } else {
            buttonContainer.setVisibility(View.GONE);
        }
        if (allButtonVisible) {
            skipButton.setVisibility(View.VISIBLE);
        } else {
            skipButton.setVisibility(View.GONE);
        }
        if (userConcern) {
            verifyCheckbox.setVisibility(View.VISIBLE);
        } else {
            verifyCheckbox.setVisibility(View.GONE);
        }

        // Only submit gets a handler here; what it does depends on the flags and checkbox set just
        // above.
        submitButton.setOnClickListener(new ConsentClickListener(this));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and sizing is then
        // skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;
            int width = metrics.widthPixels;
            // Width minus a fifth and height minus a quarter, with integer division: on a 1080 x
            // 2340 pixel display the window becomes 864 x 1755.
            dialog.getWindow().setLayout(width - (width/5), height - (height/4));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            AppUtils.getInstance().resetFontScale(getActivity(),new Configuration(getResources().getConfiguration()));
        }
    }

    /**
     * Queues the last captured download with DownloadManager, carrying the WebView's cookies for
     * that URL and the page's user agent, and records the guessed file name and destination path
     * in AppUtils.
     */
    public final void startDownload() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setMimeType(mimeType);
        String cookies = CookieManager.getInstance().getCookie(downloadUrl);
        request.addRequestHeader("cookie", cookies);
        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription("Downloading file...");
        // The same guessed name titles the notification and names the saved file.
        request.setTitle(URLUtil.guessFileName(downloadUrl, contentDisposition, mimeType));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        String name = URLUtil.guessFileName(downloadUrl, contentDisposition, mimeType);
        AppUtils.getInstance().name = name;
        if (getActivity() != null) {
            // Uses the first external media directory when one exists, storing its absolute path
            // in AppUtils.code; otherwise the public Downloads directory, where AppUtils.code
            // holds only a path relative to external storage.
            File[] externalCacheDirs = getActivity().getExternalMediaDirs();
            if (externalCacheDirs.length > 0) {
                String filePath = externalCacheDirs[0].getPath();
                File file = new File(filePath + "/" + name);
                Uri path = Uri.fromFile(file);
                request.setDestinationUri(path);
                AppUtils.getInstance().code = externalCacheDirs[0].getPath() + "/" + name;
            } else {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + name);
                AppUtils.getInstance().code = Environment.DIRECTORY_DOWNLOADS + "/" + name;
            }
        } else {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + name);
            AppUtils.getInstance().code = Environment.DIRECTORY_DOWNLOADS + "/" + name;
        }
        DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
        // The progress indicator is dismissed once the request is queued, not when the download
        // finishes.
        AppUtils.getInstance().dismissProgress();
    }

    /**
     * WebViewClient that handles every navigation itself and toggles the fragment's progress bar
     * around page loads.
     */
    public final class PageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("mailto:")) {
                MailTo mt = null;
                try {
                    mt = MailTo.parse(url);
                    Intent emailIntent = AppUtils.getInstance().buildEmailIntent(mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                    startActivity(emailIntent);
                    view.reload();
                    return true;
                } catch (Exception e) {
                    return true;
                }
            } else if (url.startsWith("tel:")) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                try {
                    startActivity(callIntent);
                } catch (ActivityNotFoundException e) {
                    return true;
                }
            } else {
                view.loadUrl(url);
                progressBar.setVisibility(View.VISIBLE);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap icon) {
            super.onPageStarted(view, url, icon);
        }

    }

    /**
     * Only request code 100 is handled: on grant the stored download is retried with the fields
     * captured earlier; on denial or an empty result a toast is shown and the progress indicator
     * dismissed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Permission is required to download file.");
                AppUtils.getInstance().dismissProgress();
            }
        }
    }
}
