/*
 * Picks the screen to open when a price-alert notification is tapped. The choice depends on
 * whether this app's activity is on top, whether the app is in the background, and whether a
 * logged-in session exists. A trading or registered user with a session key goes straight to the
 * price-alert screen with the alert condition. Every other path opens the splash screen, which
 * either carries transCode or finds the condition on the application object.
 */
package com.renbevel.espressomobile.pricealert.fragment.alertDialog;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import account.CustomerSession;

import app.core.AppConstants;
import app.core.AppUtils;

import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.espressomobile.splashScrn.SplashScreenActivity;

import java.util.List;

public class PriceAlertReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Intent intent1;
            if (context != null) {
                ActivityManager mngr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // getRunningTasks(1) returns at most the top task; an empty or missing list is
                // treated as this app not being on top.
                List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(1);

                ComponentName componentInfo = (taskList == null || taskList.isEmpty()) ? null : taskList.get(0).topActivity;
                // When this app's own activity is on top, the splash screen opens with no extras,
                // so neither transCode nor the alert condition is passed on.
                if (componentInfo != null && componentInfo.getPackageName().equals(context.getPackageName()))
                    intent1 = new Intent(context.getApplicationContext(), SplashScreenActivity.class);
                else {
                    if (!AppUtils.getInstance().isAppInBackground(context)) {
                        intent1 = new Intent(context.getApplicationContext(), SplashScreenActivity.class);
                        intent1.putExtra("transCode", intent.getStringExtra("transCode"));
                    } else {
                        if ((CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER || CustomerSession.getInstance().loginType == CustomerSession.LoginType.REGUSER) && AppConstants.sessionKey != null) {
                            intent1 = new Intent(context.getApplicationContext(), PriceAlertActivity.class);

                            // A missing extra yields -1, which is passed on unchanged.
                            int condition = intent.getIntExtra("alert_condition", -1);
                            intent1.putExtra("alert_condition_from_notification", condition);
                        } else {
                            intent1 = new Intent(context.getApplicationContext(), SplashScreenActivity.class);
                            // Without a usable session the condition is held on the application
                            // object rather than the intent, so it has to be read back after the
                            // splash screen has run.
                            Myapplication.getInstance().pendingNotificationId = intent.getIntExtra("alert_condition", -1);
                        }
                    }
                }
            } else
                intent1 = new Intent(context.getApplicationContext(), SplashScreenActivity.class);

            // A receiver context has no activity task, so NEW_TASK is needed to start an activity.
            // Combined with CLEAR_TASK, it wipes the app's existing task and leaves the target as
            // its only activity.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent1);
        } catch (Exception e) {
        }
    }
}
