/*
 * The Google sign-in screen of the account-opening module: a web view that loads the sign-in page
 * the caller names under "base_url_key"; the page that the sign-in ends on (the callback page) is
 * the one whose address carries the parameter the caller names under "result_receiver_key", and
 * the screen ends with every parameter of that address in its result, as SocialMediaWebView does.
 */
package com.cynolin.uao.googleauth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AuthenticationActivity extends Activity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String resultKey = getIntent().getStringExtra("result_receiver_key");
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // no earlier sign-in is reused
        CookieManager.getInstance().removeAllCookies(null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                if (url.getQueryParameter(resultKey) == null) {
                    return false;
                }
                Intent result = new Intent();
                for (String name : url.getQueryParameterNames()) {
                    result.putExtra(name, url.getQueryParameter(name));
                }
                setResult(RESULT_OK, result);
                finish();
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("base_url_key"));
    }
}
