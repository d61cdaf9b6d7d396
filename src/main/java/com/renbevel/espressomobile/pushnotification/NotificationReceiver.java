/*
 * Routes a tapped push notification to a screen, based on whether the app has finished
 * initialising, whether a main screen instance exists and whether the app is in the background.
 * Once the app is initialised, the Notification parcel, any webUrl and an isFromBtn flag also go
 * to running screens through a local "notificationreceiver" broadcast. Before initialisation, it
 * starts either the web view or the splash screen with those extras.
 */
package com.renbevel.espressomobile.pushnotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.core.ActivityHandle;
import app.core.AppUtils;
import app.core.ScripState;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.banner.controller.BannerWebViewActivity;
import com.renbevel.espressomobile.splashScrn.SplashScreenActivity;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Marks the app visible before any routing, whichever branch follows.
        AppUtils.getInstance().isVisible = true;

        if (Myapplication.getInstance().isReady != false) {// App already initialised
            // ScripState.instance serves as the live main screen; the cast below requires it to be
            // a MainActivity.
            if (ScripState.instance != null) {
                if (AppUtils.getInstance().isAppInBackground(context)) {
                    Bundle extras = new Bundle();
                    Intent mainIntent = new Intent(context, MainActivity.class);

                    extras.putParcelable("Notification", intent.getParcelableExtra("Notification"));

                    // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking
                    // a new one, so that instance receives the Notification parcel as a new
                    // intent.
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);


                    mainIntent.putExtras(extras);
                    context.startActivity(mainIntent);
                }
                else {
                    // In the foreground no screen is started; the main screen is handed code 10
                    // with a fresh ScripState.
                    short no_action = 10;
                    ActivityHandle activityHandle = ScripState.instance;
                    ((MainActivity) activityHandle).handleAction(no_action, new ScripState());
                }

            }
            // open webview if notification has webUrl
            else if (intent.hasExtra("webUrl")){
                // This runs only when no main screen exists; with a live main screen, a webUrl
                // travels only in the broadcast below.
                context.startActivity(new Intent(context, BannerWebViewActivity.class)
                        .putExtra("webUrl", intent.getStringExtra("webUrl")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }

            Intent myintent = new Intent("notificationreceiver");
            Bundle extras = new Bundle();
            extras.putParcelable("Notification", intent.getParcelableExtra("Notification"));
            if (intent.hasExtra("webUrl"))
                extras.putString("webUrl", intent.getStringExtra("webUrl"));


            // isFromBtn is forwarded as 1, whatever its original value.
            if (intent.hasExtra("isFromBtn"))
                extras.putInt("isFromBtn", 1);
            myintent.putExtras(extras);
            LocalBroadcastManager.getInstance(context).sendBroadcast(myintent);

        } else {// App not initialised
            if (intent.hasExtra("webUrl")){
                context.startActivity(new Intent(context, BannerWebViewActivity.class)
                        .putExtra("webUrl", intent.getStringExtra("webUrl")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            else {
                Bundle extras = new Bundle();
                Intent ginIntent = new Intent(context, SplashScreenActivity.class);
                if (intent.hasExtra("Notification"))
                    extras.putParcelable("Notification", intent.getParcelableExtra("Notification"));
                // CLEAR_TASK with NEW_TASK restarts the app from the splash screen, which receives
                // the Notification parcel and the isFromBtn flag.
                ginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (intent.hasExtra("isFromBtn"))
                    extras.putInt("isFromBtn", 1);
                ginIntent.putExtras(extras);
                context.startActivity(ginIntent);
            }
        }
    }
}
