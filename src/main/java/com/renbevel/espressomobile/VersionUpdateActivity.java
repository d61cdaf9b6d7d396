/*
 * Prompt shown when a newer app version exists. It loads the given link into a WebView and offers
 * two buttons: update, which opens the Play Store, and skip, which records the skip and routes the
 * user onward. Whether skip is offered comes from the versionUpdateFlag extra. The app logo is
 * tinted from the theme and the current version name is shown.
 */
package com.renbevel.espressomobile;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import account.CustomerSession;
import account.CustomerSession.LoginType;

import app.core.AppUtils;

import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

public class VersionUpdateActivity extends BaseActivity {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(this,new Configuration(newConfig));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.getInstance().resetFontScale(this,new Configuration(getResources().getConfiguration()));
        setContentView(R.layout.layout_version_update_activity);
        WebView webview = (WebView) findViewById(R.id.updateWebView);

        CustomTextView skip = (CustomTextView) findViewById(R.id.btnSkip);
        CustomTextView update = (CustomTextView) findViewById(R.id.btnUpdate);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The skip is saved against the latestVersion extra, paired with SKIP, before any
                // navigation.
                CommonSharedPrefs.getInstance(VersionUpdateActivity.this).saveAppVersion(new Pair<>(getIntent().getStringExtra("latestVersion"), "SKIP"));
                Intent intent = null;
                //trading and registered users go to the main screen
                CustomerSession customerSession = CustomerSession.getInstance();
                // A null login type is set to SKIPLOGIN on the shared session, which then fails
                // both user checks below.
                if (customerSession.loginType == null)
                    customerSession.loginType = LoginType.SKIPLOGIN;
                // Trading users and registered users both go straight to MainActivity, and this
                // screen closes.
                if (customerSession.loginType == LoginType.TRADINGUSER) {
                    intent = new Intent(VersionUpdateActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
                customerSession = CustomerSession.getInstance();
                if (customerSession.loginType == null)
                    customerSession.loginType = LoginType.SKIPLOGIN;
                if (customerSession.loginType == LoginType.REGUSER) {
                    intent = new Intent(VersionUpdateActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
                //if not then check lastlogin d value
                try {
                    // Anyone else lands on LoginActivity if a lastlogind value is saved, otherwise
                    // on PreLoginActivity. A failure reading preferences also falls back to
                    // PreLoginActivity.
                    String lastlogind = CommonSharedPrefs.getInstance(VersionUpdateActivity.this).commonPrefs.getString("lastlogind", "");
                    if (!TextUtils.isEmpty(lastlogind)) {
                        intent = new Intent(VersionUpdateActivity.this, LoginActivity.class);
                    } else {
                        intent = new Intent(VersionUpdateActivity.this, PreLoginActivity.class);
                    }
                } catch (Exception e) {
                    intent = new Intent(VersionUpdateActivity.this, PreLoginActivity.class);
                }
                startActivity(intent);
                finish();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.getInstance().openPlayStore(VersionUpdateActivity.this);
            }
        });
        Bundle extras = getIntent().getExtras();
        // Without the versionUpdateFlag key, nothing is loaded and skip stays visible.
        if (extras != null && extras.containsKey("versionUpdateFlag")) {
            String link;
            // Flag 1 hides skip, leaving only the update button. Any other value, including the
            // default 2, keeps both buttons.
            int flag = extras.getInt("versionUpdateFlag", 2);
            link = extras.getString("versionUpdateLink");
            if (flag == 1) {
                skip.setVisibility(View.GONE);
            }
            webview.loadUrl(link);
        }
        ImageView appLogo = ((ImageView) findViewById(R.id.appLogo));
        // The logo is tinted with the color getThemeColor returns for the hamburgerItemStyle
        // attribute.
        appLogo.setImageResource(R.drawable.hamburger_logo);
        ((ImageView) findViewById(R.id.appLogo)).setColorFilter(AppUtils.getInstance().getThemeColor(this, R.attr.hamburgerItemStyle));
        ((CustomTextView) findViewById(R.id.txtAppVersion)).setText(   AppUtils.getInstance().getAppVersionName(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.getInstance().resetFontScale(this,new Configuration(getResources().getConfiguration()));
    }
}
