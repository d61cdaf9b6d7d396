/*
 * Opens the account-opening flow inside an activity with its own toolbar titled "Open Account".
 * onCreate reads an optional short extra "adjustFlag" from the launching intent and passes the
 * result, together with an inAppOpen flag, to an OpenAccountFragment placed in R.id.framelayout.
 * Back and the toolbar home button both finish the activity, and permission results are forwarded
 * to that fragment when it is the one shown. Font scale is reset from the configuration on create,
 * resume and configuration change.
 */
package com.renbevel.espressomobile.openAccount;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.BaseActivity;

import app.core.AppUtils;

import app.binding.AppBarBinding;

import app.openaccount.OpenAccountFragment;

public class LeadFormActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is swallowed, so a failure leaves an empty screen rather than
        // a crash.
        try {
            AppUtils.getInstance().resetFontScale(LeadFormActivity.this, new Configuration(getResources().getConfiguration()));
            AppBarBinding dataBinding = (AppBarBinding) DataBindingUtil.setContentView(this, R.layout.activity_lead_form);
            // Initialize the toolbar
            setSupportActionBar((Toolbar) dataBinding.anchorView);

            configureActionBar(false);
            setTitle("Open Account");

            // isNavigate is true only when the extra equals 22; a null intent or a missing extra,
            // which reads as the default 0, gives false.
            boolean isNavigate = (getIntent() != null) && getIntent().getShortExtra("adjustFlag", (short) 0) == 22;
            Fragment openAccountFragment = new OpenAccountFragment();
            Bundle args = new Bundle();
            args.putBoolean("inAppOpen", true);
            args.putBoolean("isNavigate", isNavigate);

            openAccountFragment.setArguments(args);

            final FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The fragment's class name serves as both its tag and its back stack name.
            fragmentTransaction.replace(R.id.framelayout, openAccountFragment, OpenAccountFragment.class.getName());
            fragmentTransaction.addToBackStack(OpenAccountFragment.class.getName());
            fragmentTransaction.commit();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.getInstance().resetFontScale(LeadFormActivity.this, new Configuration(getResources().getConfiguration()));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(LeadFormActivity.this, new Configuration(newConfig));
    }

    @Override
    public final void onBackPressed() {
        // Finishing directly means the back stack entry added in onCreate is never popped, so a
        // single back press leaves the whole activity.
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home button goes through onBackPressed and so finishes the activity; super is
            // still called afterwards and its result returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the fragment currently in R.id.framelayout is checked; if it is absent or of
        // another type, the result goes no further than the activity.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.framelayout);
        if (fragment instanceof OpenAccountFragment) {
            fragment.onRequestPermissionsResult(
                    requestCode, permissions, grantResults);
        }
    }
}
