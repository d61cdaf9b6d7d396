/*
 * Shows a web page given as a URL intent extra, with JavaScript and DOM storage on, the cache and
 * all cookies cleared first, and a user agent built from device and browser strings. An optional
 * title extra sets the toolbar title. When the accept flag is on, an accept bar is shown whose
 * button submits the terms through AppNetworkManager and then finishes the screen. Otherwise the
 * bar is hidden and showBack is called instead.
 */
package com.cynolin.uao;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.cynolin.uao.databinding.ActivityUaoWebViewBinding;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.util.Utils;

public class UAOWebViewActivity extends CommonActivity {
    /**
     * Extra keys read in onCreate: KEY_URL gives the page, ALLOW_ACCEPT turns on the accept bar
     * and TITLE sets the toolbar title.
     */
    public static final String KEY_URL = "url_key";
    public static final String ALLOW_ACCEPT = "allow_accept_key";
    public static final String TITLE = "title_key";
    public static final int REQ_CODE = 106;
    private String url;
    private boolean allowAccept = false;
    public ActivityUaoWebViewBinding binding;
    public Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = (ActivityUaoWebViewBinding) DataBindingUtil.setContentView(UAOWebViewActivity.this,
                R.layout.activity_uao_web_view);
        setupToolbar();
        setTitle("");
        bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(KEY_URL)) {
            url = bundle.getString(KEY_URL);
        }
        // The accept flag is read only when a URL extra is present, and getBoolean gives false
        // when ALLOW_ACCEPT itself is missing. So the accept bar appears only when both extras are
        // present and the flag is true.
        if (bundle != null && bundle.containsKey(KEY_URL)) {
            allowAccept = bundle.getBoolean(ALLOW_ACCEPT);
        }
        if (bundle != null && bundle.containsKey(TITLE)) {
            showTitle(bundle.getString(TITLE));
        }
        binding.webView.getSettings()
                .setJavaScriptEnabled(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Clearing the cache, including disk files, and removing every cookie before loading means
        // the page starts with no stored state from earlier visits.
        binding.webView.clearCache(true);
        clearContent();
        // The device name and the browser string from Utils are set inside a fixed mobile WebKit
        // 535.19 template.
        binding.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; " + Utils.getDeviceName()
                + ") AppleWebKit/535.19 " + "(KHTML, like Gecko) " + Utils.getSupportedChromeBrowser()
                + " Mobile Safari/535.19");
        // Every override only calls the WebViewClient implementation, so page events, errors, SSL
        // errors and link navigation keep the default handling.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view,
                    String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view,
                    String url,
                    Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view,
                    WebResourceRequest request,
                    WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view,
                    SslErrorHandler handler,
                    SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                    WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // Nothing is loaded when there is no URL extra. clearHistory runs first so that earlier
        // entries stay out of this WebView's back list.
        if (url != null) {
            binding.webView.clearHistory();
            binding.webView.loadUrl(url);
        }
        // showBack is not called in accept mode, so the shown way to leave is the accept button,
        // which submits the terms and finishes.
        if (allowAccept) {
            binding.acceptLayout.setVisibility(View.VISIBLE);
            binding.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNetworkManager.getInstance(getApplicationContext()).submitTermsAndConditions();
                    finish();
                }
            });
        } else {
            binding.acceptLayout.setVisibility(View.GONE);
            showBack();
        }
    }

    /**
     * This empty override means the hardware back key never closes the screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * removeAllCookies runs asynchronously, and the null callback means its completion is not
     * reported.
     */
    private void clearContent() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
    }
}
