/*
 * Hosts the fund transfer screen as a WebView that posts the intent's transfer data to a fixed
 * server page and then lets that page drive navigation. onCreate builds the toolbar, wipes cookies
 * and cache once per process and configures the WebView. It then installs a
 * FundTransferWebViewClient and a FundTransferJsBridge named FPInterface, and the bridge finishes
 * the activity when the page calls it. The inner client keeps links inside the same WebView, hands
 * mailto links to an email app and shows the progress bar from a link click until the page
 * finishes. onPause and onResume unregister and re-register the shake listener as a pair.
 */
package com.renbevel.espressomobile.fundTransfer;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.BaseActivity;

import app.core.AppUtils;

import app.shake.ShakeHandler;

import app.dialog.AnalyticsLogger;

public class FundTransferActivity extends BaseActivity {

    /**
     * Shared with the inner client, which resets its scroll after each page load.
     */
    public WebView webView;
    /**
     * Made visible by a link click in the client and hidden again in onPageFinished.
     */
    public ProgressBar progressBar;
    /**
     * POST body for the first page load; it stays empty when the intent has no "fundTransfer"
     * extra, so the page then receives an empty body.
     */
    public String transferData = "";

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        setTitle("Fund Transfer");
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes a copy of the new configuration; the same font scale reset also runs in onCreate
        // and onResume.
        AppUtils.getInstance().resetFontScale(this,new Configuration(newConfig));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.getInstance().resetFontScale(this,new Configuration(getResources().getConfiguration()));
        setContentView(R.layout.activity_fund_transfer);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setupToolbar(toolbar);
        configureToolbar(false);
        setTitle("Fund Transfer");
        fragmentTitles.put(FundTransferActivity.class.getName(), "Fund Transfer");
        webView = (WebView) findViewById(R.id.webview);
        // appStarted lives on the application object, so cookies and cache are wiped only the
        // first time this screen opens in a process; later openings keep the cookies the page has
        // set.
        if(!Myapplication.getInstance().appStarted)
        {
            CookieManager.getInstance().removeAllCookies(new ClearCookiesCallback());
            Myapplication.getInstance().appStarted=true;
            // true also removes disk-cached files, not only the in-memory cache.
            webView.clearCache(true);
        }
        progressBar = (ProgressBar)findViewById(R.id.progressbar);

        if (getIntent().hasExtra("fundTransfer")) {
            transferData = getIntent().getStringExtra("fundTransfer");
        }

        // Use this to debug this web view activity using google dev tools
        // Go to : chrome://inspect/#devices
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().getUserAgentString();

        // Set before the first load so the initial page and every later link go through the custom
        // client.
        webView.setWebViewClient(new FundTransferWebViewClient());
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);


        // Keeps scrollbars drawn at all times instead of fading after scrolling.
        webView.setScrollbarFadingEnabled(false);
        // Cached pages are used only while the server's cache headers allow it, so stale pages
        // are fetched again from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);


        // Page scripts reach the bridge as FPInterface; the ActivityCallback gives the bridge a
        // path back to this activity so its methods can finish it.
        webView.addJavascriptInterface(new FundTransferJsBridge(this, new ActivityCallback(this)), "FPInterface");
        // Sends transferData as the POST body, encoded with the default charset; it comes after
        // the client and bridge are installed so the first page can use both.
        webView.postUrl("https://trade.brokerage.example/ecs.sk?",transferData.getBytes());

        // Analytics failures are swallowed so they cannot abort screen setup.
        try{
            AnalyticsLogger.getInstance(this).logEvent("fund_transfer_click");
        }catch (Exception e1){

        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back key, and the item is still passed to the
        // base class afterwards.
        if (id == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    public final class FundTransferWebViewClient extends WebViewClient {

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // mailto links open an email app built from the parsed to, subject, body and cc; any
            // failure is ignored and the link is still consumed.
            if (url.startsWith("mailto:")) {
                try {
                    MailTo mt = MailTo.parse(url);
                    Intent i = AppUtils.getInstance().buildEmailIntent(mt.getTo(),mt.getSubject(),mt.getBody(),mt.getCc());
                    startActivity(i);
                    view.reload();
                } catch (Exception e) {

                }

                return true;
            } else {
                // The method returns true, which tells WebView not to load the link itself, so
                // this explicit loadUrl is what keeps navigation in this view; the progress bar
                // stays visible until onPageFinished.
                view.loadUrl(url);
                progressBar.setVisibility(View.VISIBLE);
            }

            return true;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the bar shown on a link click and scrolls the new page back to its top-left
            // corner.
            progressBar.setVisibility(View.GONE);
            webView.setScrollX(0);
            webView.setScrollY(0);
            
        }
    }




    @Override
    public final void onPause() {
        super.onPause();

        // Pairs with the registration in onResume so the shake listener is active only while this
        // screen is in the foreground; handler exceptions are ignored.
        try {
            ShakeHandler.sensorManager.unregisterListener(ShakeHandler.shakeListener);
        }catch (Exception e2){

        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        try {
            ShakeHandler.instance.register(this, getSupportFragmentManager());
        }catch (Exception e2){

        }

        AppUtils.getInstance().resetFontScale(this,new Configuration(this.getResources().getConfiguration()));
    }

}
