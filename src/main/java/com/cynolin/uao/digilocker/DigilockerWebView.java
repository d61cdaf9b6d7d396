/*
 * Runs a web sign-in flow in a WebView and hands its outcome back to the caller. The start URL and
 * a redirect URL prefix come from the launching Intent's extras. JavaScript is enabled and the
 * cache, history and cookies are cleared before the page loads. When navigation reaches a URL that
 * begins with the redirect prefix, every query parameter is copied into a Bundle. An analytics
 * event is chosen by the "status" parameter, and the activity finishes with RESULT_OK carrying
 * those parameters.
 */
package com.cynolin.uao.digilocker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.cynolin.uao.CommonActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.R;
import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.databinding.ActivityDigilockerWebviewBinding;
import com.cynolin.uao.util.Utils;

import java.util.Set;

public class DigilockerWebView extends CommonActivity {

    /**
     * Used as the action of the result Intent built in receiverKey, not as an extras key.
     */
    public static final String RECEIVER_KEY = "result_receiver_key";
    /**
     * The launcher must put the start URL under this key; setup reads it from the extras without a
     * null check.
     */
    public static final String BUNDLE_EXTRA_URL_KEY = "base_url_key";
    /**
     * Prefix that marks the end of the flow; navigations that start with it are turned into the
     * activity result.
     */
    public static final String BUNDLE_EXTRA_REDIRECT_URL_KEY = "redirect_url_key";
    /**
     * Compared case-insensitively with the redirect's "status" parameter; any other value takes
     * the deny branch.
     */
    public static final String SUCCESS = "1";
    private String url;
    private String redirectUrl;
    public ActivityDigilockerWebviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        // The binding must be assigned before initProgress and setup, because both read views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_digilocker_webview);
        setupToolbar();
        showBack();
        setTitle("");
        initProgress();
        setup();

    }

    private void initProgress() {
        // The loader drawable is picked by the DIY espresso flag.
        Drawable drawable = getResources().getDrawable(DIY.getInstance().isEspresso() ? R.drawable.espresso_loading_icon :  R.drawable.custome_loader);
        // The bounds of the current indeterminate drawable are copied so the replacement draws at
        // the same size.
        Rect viewSize = binding.progressBar.getIndeterminateDrawable().getBounds();
        drawable.setBounds(viewSize);
        binding.progressBar.setIndeterminateDrawable(drawable);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void clearContent(){
        // The null callback means completion is not awaited; removal runs before loadUrl at the
        // end of setup.
        CookieManager.getInstance().removeAllCookies(null);
    }

    private void setup() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Passing true also deletes the disk cache, so the first page is fetched from the network.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        // Both URL extras are read here, before the WebViewClient that uses redirectUrl is
        // installed.
        Bundle bundle = getIntent().getExtras();

        url = bundle.getString(BUNDLE_EXTRA_URL_KEY);
        redirectUrl = bundle.getString(BUNDLE_EXTRA_REDIRECT_URL_KEY);

        clearContent();
        // A custom user agent string is built from the device name and the browser token from
        // Utils.
        binding.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; " + Utils.getDeviceName() + ") AppleWebKit/535.19 (KHTML, like Gecko) " + Utils.getSupportedChromeBrowser() + " Mobile Safari/535.19");
        binding.webView.setWebViewClient(new WebViewClient() {
                                             @Override
                                             public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                             }

                                             @Override
                                             public void onPageFinished(WebView view, String url) {
                                                 super.onPageFinished(view, url);
                                                 // Hides the loading overlay after any page finishes,
                                                 // including pages on the way to the redirect.
                                                 binding.layoutProgress.setVisibility(View.GONE);
                                             }

                                             @Override
                                             public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                                 // This is a plain prefix test: with redirectUrl
                                                 // "app-cb", a request for "app-cb?status=1&code=7"
                                                 // matches, and anything that starts with those
                                                 // characters also matches.
                                                 if (request.getUrl().toString().startsWith(redirectUrl)) {
                                                     Uri uri = Uri.parse(request.getUrl().toString());
                                                     Set<String> keys = uri.getQueryParameterNames();
                                                     Bundle bundle = new Bundle();
                                                     String status = uri.getQueryParameter("status");
                                                     // Each parameter name is stored as a string; for a
                                                     // repeated name, getQueryParameter gives only the
                                                     // first value.
                                                     for (String key : keys) {
                                                         bundle.putString(key, uri.getQueryParameter(key));
                                                     }

                                                     // With "status=1" the success event is logged. Any
                                                     // other status logs the deny event instead. Both
                                                     // branches return the same parameter bundle.
                                                     if (status.equalsIgnoreCase(SUCCESS)) {
                                                         GA4Logger logger = getBaseLogger();
                                                         logger.setLogEventName("adhar_upload_successful");
                                                         logger.send();
                                                         receiverKey(bundle);
                                                     } else {
                                                         GA4Logger logger = getBaseLogger();
                                                         logger.setLogEventName("link_digilocker_with_sharekhan_app_deny");
                                                         logger.send();
                                                         receiverKey(bundle);
                                                     }
                                                 }
                                                 // The redirect is not blocked here, so the WebView
                                                 // may still start loading it while finish() closes
                                                 // the activity.
                                                 return super.shouldOverrideUrlLoading(view, request);
                                             }
                                         }
        );
        // Loading starts only after the client is set, so the first page's callbacks already go
        // through it.
        binding.webView.loadUrl(url);
    }


    /**
     * The result code is RESULT_OK even when access is denied, so the caller has to read the
     * "status" extra to tell the two cases apart.
     */
    private void receiverKey(Bundle bundle) {
        Intent intent = new Intent(RECEIVER_KEY);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public GA4Logger getBaseLogger() {
        // A new logger is created for each event and tagged with the "uploads" screen name.
        GA4Logger logger = new GA4Logger();
        logger.setScreeName("uploads");
        return logger;
    }



}
