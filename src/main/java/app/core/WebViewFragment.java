/*
 * Loads a URL taken from fragment arguments into a WebView, by POST when post data is present and
 * by GET otherwise, and tracks load progress on a bar that close() completes and hides. close() is
 * the shared end step after a page finishes, a download is queued or fails, and a permission is
 * denied. The download listener stores the file details in fields that startDownLoad then reads.
 * The url and postData fields read in onCreateView are reused by pull-to-refresh. A local
 * broadcast receiver is registered when the view is created and unregistered in onDestroy.
 */
package app.core;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.IdRes;
import app.resources2.LayoutRes2;
import com.adjust.sdk.webbridge.AdjustBridge;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import app.core2.ErrorLogger;
import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * {@code CustomWebViewFragment} — Displays web content and handles file downloads within an embedded {@link WebView}.
 *
 *<h3>Features</h3>
 *<ul>
 * <li>Loads the given URL with GET, or with POST when post data is supplied.</li>
 * <li>JavaScript and DOM storage enabled.</li>
 * <li>Optional pull-to-refresh via {@code CustomSwipeRefresh}.</li>
 * <li>File downloads through {@link DownloadManager}.</li>
 * <li>Custom navigation handling (mailto links open an e-mail intent).</li>
 * <li>Asks the user before proceeding on an invalid SSL certificate.</li>
 * <li>Optional Adjust SDK integration (via {@code AdjustBridge}).</li>
 * <li>Back key navigates the WebView history, or the Activity when there is none.</li>
 * <li>Listens for EOD tab change broadcasts through LocalBroadcastManager.</li>
 *</ul>
 *
 * @see WebView
 * @see DownloadManager
 * @see SwipeRefreshLayout
 * @see AdjustBridge
 */

public class WebViewFragment extends Fragment {

    // ---------------------------------------------------------------------
    // Constants & Fields
    // ---------------------------------------------------------------------

    public static final int DEFAULT_VALUE = 0;

    /**
     * Overwritten from the arguments; getString returns null for a missing key, so url can end up
     * null. A non-empty postData selects POST both on first load and on refresh.
     */
    public String url = "", postData = "";
    public WebView webView;
    /**
     * Views are bound in onCreateView before any load starts, since close() and
     * ProgressChromeClient use them.
     */
    public ProgressBar progressBar;
    public CustomSwipeRefresh swipeRefresh;
    /**
     * Set by the mere presence of the isFromAdjust key; it decides both the bridge registration
     * here and its removal in onDestroy.
     */
    public boolean fromAdjust = false;

    // Download management params
    public String downloadUrl, mimeType, contentDisposition, userAgent;

    // Broadcast manager and EOD receiver
    public EodTabReceiver eodReceiver;
    /**
     * Kept so the receiver can be unregistered in onDestroy and before a repeat registration.
     */
    public LocalBroadcastManager broadcastManager;


    // ---------------------------------------------------------------------
    // Lifecycle: onCreateView
    // ---------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // Font scale is applied before inflating so the layout is built with it, and again in
        // onResume and onConfigurationChanged.
        AppUtils.getInstance().resetFontScale(getActivity(), new Configuration(getResources().getConfiguration()));
        
        View view = inflater.inflate(LayoutRes2.fragment_custom_web_view, container, false);

        progressBar = view.findViewById(IdRes.progress);
        // Matches the 0 to 100 range reported to ProgressChromeClient.
        progressBar.setMax(100);

        // Handle arguments if provided
        Bundle args = getArguments();
        if (args != null) {
            // The toolbar title is posted only when the host is a BaseActivity and the key exists.
            if (getActivity() instanceof BaseActivity && args.containsKey("toolbarTitle")) {
                EventBus.getDefault().post(new StatusInfo(getArguments().getString("toolbarTitle"), WebViewFragment.class.getName()));
            }
            url = args.getString("url");
            postData = args.getString("postData");
            // Only the key's presence counts; its value is never read.
            if (args.containsKey("isFromAdjust")) {
                fromAdjust = true;
            }
        }

        // Without arguments pull-to-refresh stays off.
        boolean isPullToRefreshEnabled = args != null && args.getBoolean("showPullToRefresh", false);

        // Initialize WebView and refresh layout
        webView = (WebView) view.findViewById(IdRes.webView);
        swipeRefresh = (CustomSwipeRefresh) view.findViewById(IdRes.pullToRefresh);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new ProgressChromeClient());
        // Passing true also clears disk-cached files, so each new view fetches the page fresh.
        webView.clearCache(true);

        // Hidden until onPageStarted shows it.
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setEnabled(isPullToRefreshEnabled);
        swipeRefresh.setOnRefreshListener(swipeRefreshListenerImpl());

        if (isPullToRefreshEnabled) {
            // Refresh is possible only while the page is at the top: scrollY 240 disables it so a
            // downward swipe scrolls the page, and scrolling back to 0 enables it again.
            swipeRefresh.getViewTreeObserver().addOnScrollChangedListener(
                    () -> swipeRefresh.setEnabled(webView.getScrollY() == DEFAULT_VALUE)
            );
        }

        // Enable download support
        webView.setDownloadListener(downloadListenerImpl());

        // WebView navigation & error handling
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, which also stops the spinner a swipe refresh
                // started.
                close();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Guarded because WebView callbacks can arrive after the fragment is detached.
                if (isAdded()) { progressBar.setVisibility(View.VISIBLE); progressBar.setProgress(DEFAULT_VALUE); }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                try {
                    // With no activity no dialog can be built, so the load is cancelled.
                    if (getActivity() == null) {
                        handler.cancel();
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Invalid certificate");
                    // The dialog's only button cancels the load of the page with the certificate
                    // error.
                    builder.setNegativeButton("Cancel", (dialog, which) -> handler.cancel());
                    builder.create().show();
                } catch (Exception ignored) {
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // mailto links become an e-mail intent; any failure, such as no app to handle it,
                // is swallowed and the link is still consumed.
                if (request.getUrl().toString().startsWith("mailto:")) {
                    try {
                        MailTo mailTo = MailTo.parse(request.getUrl().toString());
                        Intent intent = AppUtils.getInstance().buildEmailIntent(
                                mailTo.getTo(),
                                mailTo.getSubject(),
                                mailTo.getBody(),
                                mailTo.getCc()
                        );
                        startActivity(intent);
                        view.reload();
                    } catch (Exception ignored) {
                    }
                    return true;
                } else {
                    // Every other link loads in this same WebView, and returning true stops the
                    // system from opening it elsewhere.
                    view.loadUrl(request.getUrl().toString());
                    return true;
                }
            }
        });

        // Handle back navigation
        webView.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down of Back is handled, so one press acts once; the event is consumed
            // whether the WebView steps back or the activity handles Back. Other keys return false
            // and pass on.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                WebView webView = (WebView) v;
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
                return true;
            }
            return false;
        });

        // Adjust Bridge integration
        if (fromAdjust) {
            // Registered before the first load so the page can reach the bridge from the start.
            AdjustBridge.registerAndGetInstance(AppUtils.getInstance().app, webView);
        }

        // Load URL (GET vs POST)
        if (!TextUtils.isEmpty(postData)) {
            // The post data is sent as the request body, encoded with the platform default
            // charset.
            webView.postUrl(url, postData.getBytes());
        } else {
            webView.loadUrl(url);
        }

        // Initialize broadcast receiver for EOD tab updates
        try {
            // A previous receiver is removed first, so a second onCreateView leaves only one
            // registered.
            if (broadcastManager != null && eodReceiver != null) broadcastManager.unregisterReceiver(eodReceiver);
            eodReceiver = new EodTabReceiver(this);
            broadcastManager = LocalBroadcastManager.getInstance(getActivity());
            broadcastManager.registerReceiver(eodReceiver, new IntentFilter("ACTION_EOD_TAB_CHANGE"));
        } catch (Exception e) {
            // A failure here is only logged; the view is still returned.
            new ErrorLogger(getActivity()).logError("initEodTabChangeReceiver", "Error", e, "CustomWebViewFragment");
        }

        return view;
    }

    // ---------------------------------------------------------------------
    // Lifecycle: onResume / onCreate / configuration changes
    // ---------------------------------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null)
            AppUtils.getInstance().resetFontScale(getActivity(), new Configuration(getResources().getConfiguration()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (getActivity() != null)
            AppUtils.getInstance().resetFontScale(getActivity(), new Configuration(configuration));
    }

    // ---------------------------------------------------------------------
    // Download Handling
    // ---------------------------------------------------------------------

    /**
     * Begins actual file download using {@link DownloadManager}.
     */
    public final void startDownLoad() {
        // Reads downloadUrl, mimeType, userAgent and contentDisposition, so it must follow
        // onDownloadStart; when the fragment is detached it returns without doing anything.
        try {
            if (getActivity() == null) return;
            if (!isAdded()) return;

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.setMimeType(mimeType);

            // The WebView's cookies for that URL go with the request, so the download uses the
            // same session as the page.
            String cookies = CookieManager.getInstance().getCookie(downloadUrl);
            request.addRequestHeader("cookie", cookies);
            // The name is guessed from the URL, the Content-Disposition header and the MIME type.
            String fileName = URLUtil.guessFileName(downloadUrl, contentDisposition, mimeType);
            request.addRequestHeader("User-Agent", userAgent);
            request.setDescription("Downloading file...");
            request.setTitle(fileName);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // The file name and, below, its destination path are left on AppUtils in name and code
            // for other code to read.
            AppUtils.getInstance().name = fileName;

            if (getActivity() != null) {
                // Prefers the first app media directory: with dirs[0] ending in media/app and file
                // report.pdf, code becomes that directory plus /report.pdf. With no such directory
                // the public Downloads folder is used and code holds only the relative Downloads
                // path.
                File[] externalDirs = getActivity().getExternalMediaDirs();
                if (externalDirs.length > 0) {
                    request.setDestinationUri(Uri.fromFile(new File(externalDirs[0].getPath() + "/" + fileName)));
                    AppUtils.getInstance().code = externalDirs[0].getPath() + "/" + fileName;
                } else {
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + fileName);
                    AppUtils.getInstance().code = Environment.DIRECTORY_DOWNLOADS + "/" + fileName;
                }
            } else {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + fileName);
                AppUtils.getInstance().code = Environment.DIRECTORY_DOWNLOADS + "/" + fileName;
            }

            DownloadManager manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, "Downloading File");
            // Hides the progress once the request is queued; the download itself continues in
            // DownloadManager.
            close();

        } catch (Exception e) {
            // Any failure, such as an unparsable URI or a missing download service, hides the
            // progress and shows a short toast.
            close();
            if (getActivity() != null) AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Unable to download file.");
        }
    }

    // ---------------------------------------------------------------------
    // Permission Handling
    // ---------------------------------------------------------------------

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for request code 100 are handled. An empty result array, as when the
        // request is interrupted, counts as denial.
        if (requestCode == 100) {
            if (grantResults.length > DEFAULT_VALUE && grantResults[DEFAULT_VALUE] == PackageManager.PERMISSION_GRANTED) {
                startDownLoad();
            } else {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Permission is required to download file.");
                close();
            }
        }
    }

    // ---------------------------------------------------------------------
    // WebView Event Handlers
    // ---------------------------------------------------------------------

    private SwipeRefreshLayout.OnRefreshListener swipeRefreshListenerImpl() {
        return new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A refresh of a POST page sends a body freshly built by buildSsoParams(false),
                // not the stored postData.
                if (!TextUtils.isEmpty(postData))
                    webView.postUrl(url, AppUtils.getInstance().buildSsoParams(false).getBytes());
                else
                    webView.loadUrl(url);
            }
        };
    }

    private DownloadListener downloadListenerImpl() {
        return new DownloadListener() {
            @Override
            public final void onDownloadStart(String fileUrl, String agent, String disposition, String type, long length) {
                // The reported content length is ignored; the download starts at once with the
                // stored values.
                downloadUrl = fileUrl;
                mimeType = type;
                userAgent = agent;
                contentDisposition = disposition;
                WebViewFragment.this.startDownLoad();
            }
        };
    }

    // ---------------------------------------------------------------------
    // UI Helpers
    // ---------------------------------------------------------------------

    /**
     * Completes the progress bar, hides it and stops the refresh indicator.
     */
    public final void close() {
        // Guarded so it can run after detach; progress is set to 100 before the bar is hidden.
        if (isAdded()) {
            progressBar.setProgress(100);
            progressBar.setVisibility(View.GONE);
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        // When onCreateView never ran, broadcastManager is null and the unregister below throws,
        // which is caught and logged.
        if (fromAdjust)
            AdjustBridge.unregister();
        super.onDestroy();
        try {
            broadcastManager.unregisterReceiver(eodReceiver);
        } catch (Exception e) {
            new ErrorLogger(getActivity()).logError("onDestroy", "Error", e, "CustomWebViewFragment");
        }

    }

    // ---------------------------------------------------------------------
    // Inner Classes
    // ---------------------------------------------------------------------

    public final class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            // WebView reports 0 to 100 here, matching the bar's maximum.
            progressBar.setProgress(progress);
        }
    }
}
