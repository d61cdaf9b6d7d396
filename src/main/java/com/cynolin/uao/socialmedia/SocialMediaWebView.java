/*
 * Runs a web sign-in flow inside a WebView and returns the redirect's query parameters to the
 * calling activity. onCreate binds the layout, sets up the toolbar and progress drawable, and then
 * calls setup. setup reads the start URL and redirect prefix from intent extras, wipes cookies,
 * cache and history, and installs a client. That client watches each navigation for the prefix and
 * hides the progress layout when a page finishes. Both extras are required, and the caller reads
 * the parameters from the extras of the result intent.
 */
package com.cynolin.uao.socialmedia;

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
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.cynolin.uao.CommonActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.R;
import com.cynolin.uao.databinding.ActivitySocialMediaWebViewBinding;

import java.util.Set;

/**
 * This class is used to create the integration with Social Media
 *
 */
public class SocialMediaWebView extends CommonActivity {

    public static final String BUNDLE_EXTRA_REDIRECT_URL_KEY = "redirect_url_key";
    public static final String BUNDLE_EXTRA_URL_KEY = "base_url_key";
    /**
     * Used as the action string of the result intent, not as an extras key.
     */
    public static final String RECEIVER_KEY = "result_receiver_key";

    public static final String SUCCESSS = "1";

    private String url;
    private String redirectUrl;
    public ActivitySocialMediaWebViewBinding binding;

    private void clearContent() {
        // Removes all WebView cookies in the app, so an earlier sign-in session is not reused; the
        // null callback means completion is not awaited.
        CookieManager.getInstance().removeAllCookies(null);
    }

    private void initProgress() {
        // The Espresso flag picks which loader drawable replaces the default spinner.
        Drawable drawable = getResources().getDrawable(DIY.getInstance().isEspresso() ? (R.drawable.espresso_loading_icon) : (R.drawable.custome_loader));
        // The replacement takes the current drawable's bounds so it is drawn in the same area.
        Rect bounds = binding.progressBar.getIndeterminateDrawable().getBounds();
        drawable.setBounds(bounds);
        binding.progressBar.setIndeterminateDrawable(drawable);
    }

    /**
     * Configures the web view, returns the redirect query parameters as the result and loads the start URL
     */
    private void setup() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // true also deletes cached files on disk, not only the in-memory cache.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras() must not be null, and both keys must be set; a missing redirect URL leaves
        // the startsWith check below without a prefix.
        url = bundle.getString(BUNDLE_EXTRA_URL_KEY);
        redirectUrl = bundle.getString(BUNDLE_EXTRA_REDIRECT_URL_KEY);

        clearContent();

        // Every request carries this fixed mobile browser user agent instead of the WebView
        // default.
        String userAgent = "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19";
        binding.webView.getSettings().setUserAgentString(userAgent);

        binding.webView.setWebViewClient(new WebViewClient() {
            // Load errors are ignored and nothing is reported to the caller.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String requestUrl = request.getUrl().toString();
                // Prefix match: a request for the redirect URL followed by ?code=x&state=y yields
                // a bundle with code=x and state=y.
                if (requestUrl.startsWith(redirectUrl)) {
                    Uri url = Uri.parse(requestUrl);

                    Set<String> queryParamNames = url.getQueryParameterNames();
                    Bundle result;
                    result = new Bundle();

                    // For a repeated parameter name, getQueryParameter returns only its first
                    // value.
                    for (String name : queryParamNames) {
                        String paramValue = url.getQueryParameter(name);
                        result.putString(name, paramValue);
                    }
                    Intent registrationIntent = new Intent(RECEIVER_KEY);
                    registrationIntent.putExtras(result);
                    // Only this path yields RESULT_OK; leaving any other way keeps the activity
                    // default, RESULT_CANCELED.
                    setResult(Activity.RESULT_OK, registrationIntent);
                    finish();
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, so the progress layout stays hidden for the rest
                // of the flow.
                binding.layoutProgress.setVisibility(View.GONE);
            }
        });
        binding.webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the layout is inflated below.
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_social_media_web_view);
        setupToolbar();
        showBack();
        setTitle("");
        // initProgress and setup both use binding, so they must follow setContentView.
        initProgress();
        setup();
    }


    @Override
    public void onStop() {
        super.onStop();
    }
}
