/*
 * Completes login after the confirmation step. When nsefoStatus or bsefoStatus is "1", it first
 * shows LoginRddDialogFragment and waits for acknowledgement; otherwise it proceeds at once. Both
 * paths save two-factor completion as 2, finish the login activity and start MainActivity.
 */
package app.login;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import account.CustomerSession;

import app.core.AppUtils;
import app.core.ConfirmationDialogs;

public final class RddLoginCallback implements ConfirmationDialogs.ConfirmationCallback {
    public final LoginActivity activity;

    public RddLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRddRequired() {
        if (CustomerSession.getInstance().nsefoStatus.equals("1") || CustomerSession.getInstance().bsefoStatus.equals("1")) {
            LoginRddDialogFragment dialog = new LoginRddDialogFragment(new LoginRddDialogFragment.OnAcknowledgeListener() {
                @Override
                public void onAcknowledge() {
                    // These are the same three steps as the else branch, deferred until the
                    // acknowledge tap.
                    CommonSharedPrefs.getInstance(activity).saveTwoFaCompleted(2);
                    activity.finish();
                    Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                    activity.startActivity(intent);
                }
            });
            // The dialog is shown through the fragment manager of AppUtils' stored activity, which
            // need not be this.activity.
            FragmentManager supportFragmentManager = AppUtils.getInstance().activity.getSupportFragmentManager();
            dialog.show(supportFragmentManager.beginTransaction(), "loginRDD");
        } else {
            CommonSharedPrefs.getInstance(activity).saveTwoFaCompleted(2);
            activity.finish();
            Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onRddDismissed() {
    }
}
