/*
 * Shows a web page in a WebView below a themed toolbar. The URL comes from the webUrl extra when
 * that extra is present and non-empty, otherwise from the default held in url. A loading layer
 * (frameLayout) is shown before the load starts. PageWebViewClient hides it when the page
 * finishes, when a load error is reported, when a link is followed, or when an SSL error occurs in
 * this activity. Going back opens MainActivity when ScripState.instance exists; otherwise it
 * restarts from the splash screen in a cleared task.
 */
package com.renbevel.espressomobile.banner.controller;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.splashScrn.SplashScreenActivity;
import com.renbevel.genericmodule.globalFiles.BaseActivity;

import app.binding.WebViewBinding;

import app.core.AppUtils;
import common.CashStockFragment;
import app.core.ScripState;

import app.banner.WebBannerBackClickListener;
import app.banner.WebBannerToolbarClickListener;
import app.banner.WebViewBackKeyListener;

import app.core2.ErrorLogger;

import theme.AppTheme;

import compat.ColorResolver;

public class BannerWebViewActivity extends BaseActivity {
    /**
     * Default page, replaced in onCreate when the intent carries a usable webUrl.
     */
    public String url = "https://www.app.example/";
    public WebViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppTheme.applyTheme(this);
        AppUtils.getInstance().resetFontScale(BannerWebViewActivity.this, new
                Configuration(getResources().getConfiguration()));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_banner_webview);
        // Any failure while setting up the toolbar is logged through ErrorLogger and does not stop
        // the rest of onCreate.
        try {
            toolbar = findViewById(R.id.app_bar);
            setSupportActionBar(toolbar);
            toolbar.setContentInsetsAbsolute(0, 0);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowHomeEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(true);
                supportActionBar.setHomeAsUpIndicator(R.drawable.esp_back_arrow);
                if (AppTheme.themeMode == 0) {
                    CashStockFragment.applyToolbarColor(Color.BLACK, supportActionBar, toolbar);
                } else {
                    CashStockFragment.applyToolbarColor(ColorResolver.getColor(this, R.color.whiteSmoke), supportActionBar, toolbar);
                }
                toolbar.setNavigationOnClickListener(new WebBannerToolbarClickListener(this));
            }
            // A toolbar keeps only one navigation click listener, so this call replaces the one
            // set inside the null check above.
            toolbar.setNavigationOnClickListener(new WebBannerBackClickListener(this));
        } catch (Exception e) {
            new ErrorLogger(this).logError("setupToolbar", "Error", e, "BannerWebViewActivity");
        }
        setBackEnabled(false);
        setTitle(getString(R.string.app_name));
        showOptionsMenu = false;
        // invalidateOptionsMenu asks the framework to rebuild the menu after showOptionsMenu is
        // changed.
        invalidateOptionsMenu();
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // clearCache(true) also deletes disk-cached files before the first load; after that,
        // LOAD_CACHE_ELSE_NETWORK prefers cached copies of resources when they exist.
        binding.webView.clearCache(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        binding.webView.setOnKeyListener(new WebViewBackKeyListener());
        binding.webView.setWebViewClient(new PageWebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient());

        try {
            // TextUtils.isEmpty treats both null and "" as empty, so either one keeps the default
            // URL.
            if(getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("webUrl"))){
                url = getIntent().getStringExtra("webUrl");
            }
            // The loading layer is made visible before loadUrl and stays until a PageWebViewClient
            // callback hides it.
            binding.frameLayout.setVisibility(View.VISIBLE);
            binding.webView.loadUrl(url);
        } catch (Exception e) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(BannerWebViewActivity.this, new Configuration(newConfig));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.getInstance().resetFontScale(BannerWebViewActivity.this, new Configuration(getResources().getConfiguration()));
    }

    @Override
    public void onBackPressed() {
        try {
            // With a non-null ScripState.instance, MainActivity is opened. Otherwise the splash
            // screen starts in a new task with the old task cleared. finish closes this screen in
            // both cases, and if starting the activity throws, the default back handling runs
            // instead.
            if (ScripState.instance != null){
                startActivity(new Intent(this, MainActivity.class));
            }
            else {
                Intent loginIntent = new Intent(this, SplashScreenActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginIntent);
            }
            finish();
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    /**
     * Keeps the loading layer in step with the page state. It is an inner class so it can reach
     * binding.
     */
    public final class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView mWebView, String url) {
            super.onPageFinished(mWebView, url);
            binding.webView.setVisibility(View.VISIBLE);
            binding.frameLayout.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView mWebView, String url) {
            binding.frameLayout.setVisibility(View.GONE);
            mWebView.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            binding.frameLayout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The certificate dialog is shown only when AppUtils records this activity as current;
            // otherwise the load is cancelled at once. The dialog offers only Cancel, which
            // cancels the load through CancelClickListener.
            if (AppUtils.getInstance().activity instanceof BannerWebViewActivity)
            {
                binding.frameLayout.setVisibility(View.GONE);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(BannerWebViewActivity.this);
                builder.setMessage("Invalid certificate");
                builder.setNegativeButton("Cancel", new CancelClickListener(handler));
                builder.create().show();
            }
            else
            {
                handler.cancel();
            }
        }
    }
}
