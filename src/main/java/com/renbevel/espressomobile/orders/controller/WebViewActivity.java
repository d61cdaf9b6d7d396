/*
 * Shows a page in an in-app WebView with JavaScript, DOM storage and a JavaScript bridge named
 * FPInterface. The title, URL and optional POST body come from intent extras. Links on the
 * starting URL's host load in place, mailto links open an email intent, and other hosts go to an
 * external viewer. Leaving with back returns result code 1000 carrying result=close. The progress
 * bar appears at start and on in-place navigation, and is hidden when a page finishes, an SSL
 * error arrives or a link leaves the app.
 */
package com.renbevel.espressomobile.orders.controller;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.BaseActivity;

import app.core.AppUtils;
import app.core.JsBridge;
import app.dialog.DialogManager;
import app.orders.ui.TotpWebCallback;
import app.orders.ui.WebViewBackClickListener;
import app.review.AppReviewUtility;

public class WebViewActivity extends BaseActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public String title;
    public String postData;
    public String url;

    /**
     * Defaults used when the matching extras are missing: an empty URL and POST body, and the
     * title Broker.
     */
    public WebViewActivity() {
        postData = "";
        title = "Broker";
        url = "";

    }

    @Override
    public final void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives code 1000 with result=close.
        Intent result = new Intent();
        result.putExtra("result", "close");
        setResult(1000, result);
        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(this,new Configuration(newConfig));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.getInstance().resetFontScale(this,new Configuration(this.getResources().getConfiguration()));

        setContentView(R.layout.activity_web_view);
        Toolbar toolbar =  findViewById(R.id.app_bar);
        setupToolbar(toolbar);
        setHomeEnabled(false);
        fragmentTitles.put(WebViewActivity.class.getName(), "WebView Activity");


        webView =  findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("postData")) {
            postData = getIntent().getStringExtra("postData");
        }
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }
        this.setTitle(title);
        //toolbar setups
        Toolbar toolbar1 =  findViewById(R.id.app_bar);
        this.setupToolbar(toolbar1);
        setHomeEnabled(false);
        setTitle(title);
        toolbar1.setNavigationOnClickListener(new WebViewBackClickListener(this));


        // Remote debugging of page contents is enabled only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().getUserAgentString();
        webView.setWebViewClient(new WebViewActivity.WebClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setScrollbarFadingEnabled(false);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        TotpWebCallback totpWebCallback = new TotpWebCallback(this);
        // Pages can call JsBridge methods through window.FPInterface. The TotpWebCallback handed
        // to it is bound to this activity.
        webView.addJavascriptInterface(new JsBridge(this,totpWebCallback), "FPInterface");
        // An empty postData loads the URL with a GET. Otherwise the body is POSTed as bytes in the
        // platform default charset.
        if (postData.isEmpty()) {
            webView.loadUrl(url);
        } else {

            webView.postUrl(this.url, this.postData.getBytes());
        }

        // The title match is case-insensitive. This title also shows a one-button notice and
        // passes 3 to maybeShowReview.
        if(title.equalsIgnoreCase("DP TO PLEDGE")) {
            DialogManager.getInstance(this).showSingleButtonAlert("",getString(R.string.dp_to_pledge_webview_msg),"Ok", DialogInterface.BUTTON_POSITIVE,false,null);
            AppReviewUtility.getInstance().maybeShowReview(this, 3);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
    }

    public final class WebClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // mailto links become an email intent built from the parsed to, subject, body and cc
            // fields, and the current page is reloaded. Any failure is ignored, and true is
            // returned either way, so the WebView never navigates to them.
            if (url.startsWith("mailto:")) {
                try {
                    MailTo mt = MailTo.parse(url);
                    Intent i = AppUtils.getInstance().buildEmailIntent(mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                    startActivity(i);
                    view.reload();
                } catch (Exception ex) {
                }
                return true;
            } else {
                // Links with no host, or whose host differs from the starting URL's host ignoring
                // case, go to an ACTION_VIEW intent, and a missing handler is ignored. If the
                // starting URL has no host, for example when it is empty, equalsIgnoreCase(null)
                // is false and every link goes out.
                String host = Uri.parse(url).getHost();
                if (host == null || !host.equalsIgnoreCase(Uri.parse(WebViewActivity.this.url).getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ex) {
                    }
                    progressBar.setVisibility(View.GONE);
                    return true;
                }
                // Same-host links are loaded explicitly and true is returned. The progress bar
                // stays visible until onPageFinished.
                view.loadUrl(url);
                progressBar.setVisibility(View.VISIBLE);
                return true;
            }


        }


        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }


        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }



        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default WebViewClient handling cancels the load, so a certificate error stops
            // the page. The progress bar is then hidden.
            super.onReceivedSslError(view, handler, error);
            progressBar.setVisibility(View.GONE);
        }

    }
}
