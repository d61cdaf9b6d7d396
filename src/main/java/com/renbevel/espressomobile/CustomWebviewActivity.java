/*
 * Hosts a WebView that loads a URL taken from the launching Intent's extras, using POST when post
 * data is supplied and GET otherwise. Around it are a progress bar, optional pull-to-refresh, file
 * upload and download, mailto and tel hand-off, and back-key history navigation. WebView callbacks
 * drive most of the flow. The chrome client reports progress and parks the upload callback in a
 * static field until onActivityResult answers it. The download listener copies request details
 * into fields that downloadFile then reads. onCreate must run first, because it looks up the views
 * every other method uses and registers the local broadcast receiver that onDestroy unregisters.
 */
package com.renbevel.espressomobile;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

import app.core.AppUtils;
import app.core.CashStockFragment;
import app.core2.ErrorLogger;
import app.ui.WebviewTabReceiver;

import java.io.File;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class CustomWebviewActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;
    public CustomSwipeRefresh refreshLayout;
    public String url = "";
    public String postData = "";
    public String toolbarTitle = "";
    /**
     * Static, so it is shared by every instance and at most one upload request is pending at a
     * time.
     */
    public static ValueCallback<Uri[]> filePathCallback;
    public WebChromeClient.FileChooserParams fileChooserParams;
    /**
     * These four fields are filled by the download listener before downloadFile runs. They are
     * reused if onRequestPermissionsResult calls downloadFile again.
     */
    public String downloadUrl;
    public String mimeType;
    public String userAgent;
    public String contentDisposition;
    public WebviewTabReceiver tabChangeReceiver;
    public LocalBroadcastManager broadcastManager;

    public final class FileChooserChromeClient extends WebChromeClient {
        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);
        }

        @Override
        final public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                               FileChooserParams fileChooserParams) {
            CustomWebviewActivity.this.fileChooserParams = fileChooserParams;
            // Answers any still-pending earlier request with null before storing the new one, so
            // the earlier page request completes instead of waiting forever.
            if (CustomWebviewActivity.filePathCallback != null) {
                CustomWebviewActivity.filePathCallback.onReceiveValue(null);
                CustomWebviewActivity.filePathCallback = null;
            }
            CustomWebviewActivity.filePathCallback = filePathCallback;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return CustomWebviewActivity.this.openFileChooser();
            } else {
                return CustomWebviewActivity.this.openFileChooser();
            }
        }
    }

    public final void downloadFile() {
        // Skipped once the activity is finishing, so no download is queued after the user has
        // left.
        if (!isFinishing()) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.setMimeType(mimeType);
            // pass the WebView's cookies along with the download
            String cookies = CookieManager.getInstance().getCookie(downloadUrl);
            request.addRequestHeader("cookie", cookies);
            // The name comes from the Content-Disposition header when present, otherwise from the
            // URL and MIME type. It becomes the notification title and the saved file's name.
            final String fileName = URLUtil.guessFileName(downloadUrl, contentDisposition, mimeType);
            request.addRequestHeader("User-Agent", userAgent);
            request.setDescription("Downloading file...");
            request.setTitle(fileName);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            AppUtils.getInstance().fileName = fileName;

            // The file goes to the first app media directory (dir + "/" + fileName). If the array
            // is empty, it falls back to the public Downloads folder.
            File[] pathSegments = getExternalMediaDirs();
            if (pathSegments.length > 0) {
                request.setDestinationUri(Uri.fromFile(new File(pathSegments[0].getPath() + "/" + fileName)));
            } else {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + fileName);
            }
            DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            manager.enqueue(request);
            AppUtils.getInstance().showToast(this, Toast.LENGTH_LONG, "Downloading File");
            // A navigation that turns into a download may leave the spinner running, so the
            // indicators are cleared here.
            hideLoadingIndicators();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 122 is the request code openFileChooser passes to startActivityForResult.
        if (requestCode == 122) {
            if (filePathCallback == null) {
                return;
            }

            // return the chosen files (could be null) and break the reference
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // A ValueCallback may be answered only once. Clearing it stops the next
            // onShowFileChooser from answering it again with null.
            filePathCallback = null;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Font scaling is applied to a copy, so newConfig itself is left untouched.
        Configuration config = new Configuration(newConfig);
        AppUtils.getInstance().resetFontScale(this, config);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_customwebview_activity);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressBar.setMax(100);
        webView = (WebView) findViewById(R.id.webView);
        refreshLayout = (CustomSwipeRefresh) findViewById(R.id.pullToRefresh);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new FileChooserChromeClient());

        // Passing true also clears the disk cache, so each launch fetches pages fresh.
        webView.clearCache(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);

        progressBar.setVisibility(View.GONE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.customToolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setContentInsetsAbsolute(0, 0);//set 0 left and right padding of toolbar
            ActionBar actionbar = getSupportActionBar();
            if (actionbar != null) {

                actionbar.setDisplayHomeAsUpEnabled(true);
                actionbar.setDisplayShowTitleEnabled(false);
                actionbar.setDisplayShowCustomEnabled(true);
                CashStockFragment.styleActionBar(Color.BLACK, actionbar, toolbar);

            }
        }
        CustomTextView toolbarTextView = (CustomTextView) findViewById(R.id.toolbarText);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // toolbarTitle also chooses the upload MIME filter in openFileChooser.
                if (bundle.containsKey("toolbarTitle")) {
                    toolbarTitle = bundle.getString("toolbarTitle");
                    toolbarTextView.setText(toolbarTitle);
                }
                if (bundle.containsKey("url")) {
                    url = bundle.getString("url");
                }
                if (bundle.containsKey("postData")) {
                    postData = bundle.getString("postData");
                }
                // Pull-to-refresh is wired only when the extra is present. A present-but-false
                // value leaves it disabled.
                if (bundle.containsKey("showPullToRefresh")) {
                    refreshLayout.setEnabled(bundle.getBoolean("showPullToRefresh", false));
                    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        final public void onRefresh() {
                            // When the first load was a POST, a refresh posts a body freshly built
                            // by buildSsoParams(false) rather than the stored postData.
                            if (!TextUtils.isEmpty(postData)) {
                                webView.postUrl(url, AppUtils.getInstance().buildSsoParams(false).getBytes());
                            } else {
                                webView.loadUrl(url);
                            }
                        }
                    });
                   // The gesture is re-enabled only while the page is scrolled to the top and the
                   // extra is true. Pulling down in mid-page therefore scrolls the page instead of
                   // refreshing.
                   refreshLayout.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                        @Override
                        public final void onScrollChanged() {
                            refreshLayout.setEnabled(webView.getScrollY() == 0
                                    && getIntent().getBooleanExtra("showPullToRefresh", false));
                        }
                    });
                } else {
                    // With extras present but no showPullToRefresh key, refresh is turned off.
                    // With no extras at all, the layout's default state is kept.
                    refreshLayout.setEnabled(false);
                }
            }
        }


        webView.setDownloadListener(new DownloadListener() {
            @Override
            public final void onDownloadStart(String url, String userAgent,
                                              String contentDisposition, String mimetype, long contentLength) {
                downloadUrl = url;
                mimeType = mimetype;
                CustomWebviewActivity.this.userAgent = userAgent;
                CustomWebviewActivity.this.contentDisposition = contentDisposition;
                downloadFile();
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start resets the bar to 0 and shows it. onProgressChanged then
                // advances it, and onPageFinished hides it.
                if (!isFinishing()) {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoadingIndicators();

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            // A non-cancelable dialog whose only button routes to SslCancelListener. When the
            // activity is finishing, or the dialog cannot be built or shown, the handler is
            // cancelled directly, so it still gets an answer.
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler sslErrorHandler, SslError error) {
                try {
                    if (!isFinishing()) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CustomWebviewActivity.this);
                        alertDialogBuilder.setTitle("Invalid certificate");
                        alertDialogBuilder.setNegativeButton("Cancel", new SslCancelListener(sslErrorHandler));
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    } else {
                        sslErrorHandler.cancel();
                    }
                } catch (Exception e) {
                    sslErrorHandler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // mailto links become an email intent built from the parsed fields, and the page
                // is reloaded. Any failure, including no email app, is silently ignored.
                if (request.getUrl().toString().startsWith("mailto:")) {
                    try {
                        MailTo mt = MailTo.parse(request.getUrl().toString());

                        Intent emailIntent = AppUtils.getInstance().buildEmailIntent(mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());

                        CustomWebviewActivity.this.startActivity(emailIntent);
                        view.reload();

                    } catch (Exception e) {

                    }

                    return true;
                } else if (request.getUrl().toString().startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(request.getUrl().toString()));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "Cannot Open Dialer", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Every other URL is loaded in this same WebView instead of an external
                    // browser.
                    view.loadUrl(request.getUrl().toString());
                }
                // Returning true tells the WebView not to load the URL itself, since each branch
                // has already handled it.
                return true;
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events are handled; the matching key-up falls through to false.
                // Back walks the WebView history first and leaves the activity only when there is
                // nothing to go back to.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (((WebView) v).canGoBack()) {
                                ((WebView) v).goBack();
                                return true;
                            } else {
                                onBackPressed();
                                return true;
                            }
                    }
                }
                return false;
            }
        });
        // url defaults to "" when the extra is missing. With no post data a GET is issued,
        // otherwise the stored string's bytes are posted.
        if (!TextUtils.isEmpty(postData)) {
            webView.postUrl(url, postData.getBytes());
        } else {
            webView.loadUrl(url);
        }

        // A failed receiver registration is logged rather than thrown, so the page still loads.
        try {
            initEodTabChangeReceiver();
        } catch (Exception e) {
            new ErrorLogger(this).logError("initEodTabChangeReceiver", "Error", e, "CustomWebViewActivity");

        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // If registration failed, broadcastManager may be null. The resulting exception is
            // caught and logged here.
            broadcastManager.unregisterReceiver(tabChangeReceiver);
        } catch (Exception e) {
            new ErrorLogger(this).logError("onDestroy", "Error", e, "CustomWebViewActivity");
        }
    }

    private void initEodTabChangeReceiver() {
        tabChangeReceiver = new WebviewTabReceiver(this);
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // WebviewTabReceiver is given this activity and hears only local broadcasts with the
        // action "ACTION_EOD_TAB_CHANGE".
        broadcastManager.registerReceiver(tabChangeReceiver, new IntentFilter("ACTION_EOD_TAB_CHANGE"));
    }

    /**
     * Called from onPageFinished and downloadFile. It fills the bar to 100, hides it, and stops
     * any running refresh spinner, unless the activity is finishing.
     */
    public final void hideLoadingIndicators() {
        if (!isFinishing()) {
            progressBar.setProgress(100);
            progressBar.setVisibility(View.GONE);
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    final public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like back. The item is still passed to super.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The font scale is reapplied on every resume, working on a copy of the current
        // configuration.
        Configuration config = new Configuration(getResources().getConfiguration());
        AppUtils.getInstance().resetFontScale(this, config);
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Depends on fileChooserParams having been set by onShowFileChooser. The intent comes from the
     * page's parameters, but its type is overridden: any file when the toolbar title is "SUPPORT"
     * (any case), otherwise images only. If the chooser cannot be started, the stored callback is
     * dropped and false is returned, which onShowFileChooser hands back to the WebView.
     */
    public final boolean openFileChooser() {
        Intent intent = fileChooserParams.createIntent();
        try {
            if (toolbarTitle.equalsIgnoreCase("SUPPORT")) {
                intent.setType("*/*");
            } else {
                intent.setType("image/*");
            }
            startActivityForResult(intent, 122);
        } catch (ActivityNotFoundException e) {
            filePathCallback = null;
            Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        } catch (Exception e) {
            filePathCallback = null;
            Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 100 retries downloadFile with the stored download fields, and code 144 reopens the
        // chooser. An empty grantResults, as happens when the request is interrupted, counts as a
        // denial.
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadFile();
                } else {
                    Toast.makeText(this, "Permission is required to download file.", Toast.LENGTH_SHORT).show();
                    AppUtils.getInstance().dismissProgress();
                }
                break;
            case 144:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFileChooser();
                } else {
                    Toast.makeText(this, "Permission is required to download file.", Toast.LENGTH_SHORT).show();
                    AppUtils.getInstance().dismissProgress();
                }
                break;

        }
    }
}
