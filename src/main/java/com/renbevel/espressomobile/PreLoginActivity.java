/*
 * Entry screen shown before login. It styles two rounded buttons that lead to login and sign-up,
 * loads a promotional page into a WebView with a fallback container, and acts on a pending deep
 * link host left in DeepLinkHandler. The inner PageLoadClient keeps navigation inside the WebView
 * and swaps in the container when loading fails. showFragment slides an OpenAccountFragment over
 * the layout, and font scale is reapplied on create, resume and configuration change.
 */
package com.renbevel.espressomobile;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.renbevel.espressomobile.openAccount.DiyWebViewActivity;

import app.binding.WebViewBinding6;
import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;
import app.deeplink.DeepLinkHandler;
import app.openaccount.OpenAccountFragment;
import app.ui.LoginNavigationListener;
import app.ui.SignUpClickListener;
import theme.AppTheme;

public class PreLoginActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public WebViewBinding6 binding;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(this,new Configuration(newConfig));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.getInstance().resetFontScale(this, getResources().getConfiguration());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prelogin);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The 20dp radius is converted to pixels once and reused for every corner of both buttons.
        int cornerRadius = AppUtils.getInstance().pxFromDp(this, 20);

        // The builder is reused for both views, so each property is set again before the second
        // applyDrawable. Only the stroke width differs: 2 for the title and 1 for the subtitle.
        ShapeDrawableBuilder builder= new ShapeDrawableBuilder(this);
        builder.setFillColorRes(R.color.whiteColor);
        builder.strokeWidth = 2;
        builder.cornerRadii = new float [] { cornerRadius, cornerRadius, cornerRadius, cornerRadius };
        builder.applyDrawable(binding.titleView);

        builder.setFillColorRes(R.color.whiteColor);
        builder.strokeWidth = 1;
        builder.cornerRadii = new float [] { cornerRadius, cornerRadius, cornerRadius, cornerRadius };
        builder.applyDrawable(binding.subtitleView);

        binding.titleView.setOnClickListener(new LoginNavigationListener(this));
        binding.subtitleView.setOnClickListener(new SignUpClickListener(this));

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // The cache is cleared before the first load. Mode 1, LOAD_CACHE_ELSE_NETWORK, then lets
        // later loads use cached copies.
        binding.webView.clearCache(true);
        binding.webView.getSettings().setCacheMode(1);
        binding.webView.setWebViewClient(new PageLoadClient());
        binding.webView.setWebChromeClient(new WebChromeClient());
        // The container stays shown until a page finishes loading; onPageFinished hides it only if
        // the WebView is still visible.
        binding.container.setVisibility(View.VISIBLE);

        binding.webView.loadUrl("https://www.company.example/media/newsletter/app-slider.html");

        // A blank or missing host skips the switch. Every handled case clears DeepLinkHandler.host
        // first, so the same link is not acted on again by a later onCreate.
        if (DeepLinkHandler.host != null && !DeepLinkHandler.host.trim().isEmpty()) {
            switch (DeepLinkHandler.host) {
                case "DIY_NATIVE":
                    DeepLinkHandler.host = null;
                    // The attribution tracker token is passed to AppTheme.applyTracker when Adjust
                    // has one; otherwise null is passed.
                    AdjustAttribution attribution = Adjust.getAttribution();
                    if (attribution != null && !TextUtils.isEmpty(attribution.trackerToken)) {
                        AppTheme.applyTracker(this, attribution.trackerToken);
                    } else {
                        AppTheme.applyTracker(this, null);
                    }
                    break;
                case "LEAD_FORM":
                    DeepLinkHandler.host = null;
                    OpenAccountFragment openAccountFragment = new OpenAccountFragment();
                    showFragment(openAccountFragment);
                    break;
                case "DIY_WEBVIEW":
                    DeepLinkHandler.host = null;
                    final Intent intent = new Intent(this, DiyWebViewActivity.class);
                    startActivity(intent);
                    break;
                // Uses the same fragment as LEAD_FORM, but with isNavigate set to true in its
                // arguments.
                case "LEAD_FORM_DIY_WEBVIEW":
                    DeepLinkHandler.host = null;
                    OpenAccountFragment openAccountFragment1 = new OpenAccountFragment();
                    Bundle args = new Bundle();
                    args.putBoolean("isNavigate", true);
                    openAccountFragment1.setArguments(args);
                    showFragment(openAccountFragment1);
                    break;
                default:
                    break;
            }
        }

        Handler handler = new Handler();
        Runnable runnable = () -> {
        };
        handler.postDelayed(runnable, 1000);

    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.getInstance().resetFontScale(this, getResources().getConfiguration());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1001 with RESULT_OK closes this screen; other results leave it open.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            try {
                finish();
            }catch (Exception e){

            }
        }
    }

    public final class PageLoadClient extends WebViewClient {

        /**
         * Every link is loaded in this same WebView and true is returned, so no external browser
         * is opened.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * Both onReceivedError overloads, the older deprecated one and the newer request-based
         * one, hide the WebView and show the container instead.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            binding.webView.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            binding.webView.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            // The request is cancelled and the page is hidden.
            handler.cancel();
            binding.webView.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (binding.webView.getVisibility() == View.VISIBLE) {
                binding.container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The fragment is added to R.id.framelayout with slide animations and pushed on the back stack
     * under its class name, so Back removes it. Exceptions, such as a commit after state is saved,
     * are swallowed.
     */
    public void showFragment(OpenAccountFragment openAccountFragment) {
        try {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.from_right, R.anim.to_right);
            fragmentTransaction.add(R.id.framelayout, openAccountFragment, null);
            fragmentTransaction.addToBackStack(openAccountFragment.getClass().getName());
            fragmentTransaction.commit();
        } catch (Exception e) {

        }
    }
}
