/*
 * Handles a sign-up tap on the pre-login screen. With a network connection it logs two analytics
 * events and opens sign-up through AppTheme.startSignUp; without one it only shows the no-network
 * alert.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.PreLoginActivity;

import app.dialog.AnalyticsLogger;
import app.dialog.DialogManager;
import network.NetworkUtils;
import theme.AppTheme;

public final class SignUpClickListener implements View.OnClickListener {
    public final PreLoginActivity activity;

    public SignUpClickListener(PreLoginActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (NetworkUtils.isNetworkAvailable(this.activity)) {
            // Each analytics call has its own try, so a logging failure never keeps the sign-up
            // screen from opening.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "home_page");
                // The last deep-link URL is sent in client_id_hit, while user type and lead id are
                // fixed to GUEST and NA.
                bundle.putString("client_id_hit", Myapplication.lastDeeplinkUrl);
                bundle.putString("user_type_hit", "GUEST");
                bundle.putString("talisma_lead_id", "NA");
                AnalyticsLogger.firebaseAnalytics.logEvent("open_demat_account", bundle);
            } catch (Exception unused) {
            }
            this.activity.getClass();
            try {
                AnalyticsLogger.getInstance(this.activity).getClass();
                AnalyticsLogger.logEvent("sign_up");
            } catch (Exception unused2) {
            }
            // Reached whether or not the analytics calls above succeeded.
            AppTheme.startSignUp(this.activity, null);
            return;
        }
        DialogManager.getInstance(this.activity).showNoNetworkAlert();
    }
}
