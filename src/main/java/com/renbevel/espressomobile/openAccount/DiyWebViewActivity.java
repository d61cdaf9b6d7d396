/*
 * Hosts a WebViewFragment that shows a registration page whose URL carries the app's prefix value
 * and the Adjust attribution tracker token. onCreate builds the URL and adds the fragment once,
 * while onCreate, onResume and onConfigurationChanged each pass a copy of the current
 * configuration to AppUtils.resetFontScale.
 */
package com.renbevel.espressomobile.openAccount;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.BaseActivity;

import app.core.AppUtils;
import app.core.WebViewFragment;

public class DiyWebViewActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is swallowed, so a failure leaves the activity showing an
        // empty container instead of crashing.
        try {
            // A new Configuration is built from the current one, so resetFontScale gets its own
            // object rather than the one held by the resources.
            AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
            setContentView(R.layout.activity_open_account);
            Fragment openAccountFragment = new WebViewFragment();
            AdjustAttribution attribution = Adjust.getAttribution();
            // Adjust.getAttribution returns null until attribution is known; in that case an empty
            // token is appended and the URL ends in "&trackertoken=".
            String trackerToken = (attribution != null) ? attribution.trackerToken : "";
            String leadForm = "https://diy.brokerage.example/app/Account/Register?&sourceid=976&GAID=" + AppUtils.getInstance().prefix + "&trackertoken=" + trackerToken;
            Bundle args = new Bundle();
            args.putString("url", leadForm);
            args.putBoolean("showPullToRefresh", true);
            args.putBoolean("isFromAdjust", true);
            openAccountFragment.setArguments(args);
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // add places the fragment in R.id.framelayout under the tag "openAccount" without a
            // back stack entry, so nothing has to be popped before the activity itself handles
            // back.
            fragmentTransaction.add(R.id.framelayout, openAccountFragment, "openAccount");
            fragmentTransaction.commit();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.getInstance().resetFontScale(DiyWebViewActivity.this, new Configuration(getResources().getConfiguration()));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(DiyWebViewActivity.this, new Configuration(newConfig));
    }
}
