/*
 * Routes a tap on a push notification to the right screen, then closes itself at once without
 * showing any UI. Taps that carry "alert_condition" are price alerts. They open the alert screen,
 * or the splash screen with the condition id parked in Myapplication.pendingNotificationId. Other
 * taps are sent by whether the app is already ready, whether a ScripState instance exists and
 * whether a web URL was supplied. When the app is ready, the notification details are also
 * broadcast locally under "notificationreceiver" after any screen is started.
 */
package com.renbevel.espressomobile.pushnotification;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.banner.controller.BannerWebViewActivity;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.espressomobile.splashScrn.SplashScreenActivity;

import account.CustomerSession;

import app.core.AppConstants;
import app.core.AppUtils;
import app.core.ScripState;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NotificationTaphandlerActivity extends FragmentActivity
{
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppUtils.getInstance().isVisible = true;

		Intent inte = getIntent();
		if (inte != null)
		{
			// The condition id is read as an int, so -1 is stored or forwarded when the extra is
			// not an int.
			if (inte.hasExtra("alert_condition"))
			{
				try
				{
					Intent intent;
					if (Myapplication.getInstance().isReady)
					{  
						// Only a trading-user login with a non-null session key opens the alert
						// screen directly. Any other login falls back to the splash screen, which
						// restarts the task.
						boolean checkLogin = CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER && AppConstants.sessionKey != null;
						if (checkLogin)
						{
							intent = new Intent(getApplicationContext(), PriceAlertActivity.class);
							intent.putExtra("alert_condition_from_notification", inte.getIntExtra("alert_condition", -1));
						} else
						{
							intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
							// NEW_TASK with CLEAR_TASK discards the existing task so the splash
							// flow starts fresh; the alert id survives only through
							// pendingNotificationId.
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							Myapplication.getInstance().pendingNotificationId = inte.getIntExtra("alert_condition", -1);
						}

					} else
					{
						intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						// Only this not-ready branch forwards "transCode" to the splash screen.
						intent.putExtra("transCode", inte.getStringExtra("transCode"));
						Myapplication.getInstance().pendingNotificationId = inte.getIntExtra("alert_condition", -1);
					}
					startActivity(intent);
				} catch (Exception e)
				{
				}
			} else
			{
				if (Myapplication.getInstance().isReady) // Check if user has already opened app.
				{
					if (ScripState.instance != null)
					{
						// The cast below requires ScripState.instance to be a MainActivity. In the
						// background, MainActivity is reordered to the front with the notification
						// parcel. In the foreground, action code 10 is handed to it directly
						// instead.
						if (AppUtils.getInstance().isAppInBackground(this))
						{
							Bundle bundle = new Bundle();
							Intent intent = new Intent(this, MainActivity.class);
							bundle.putParcelable("Notification", inte.getParcelableExtra("Notification"));
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
							intent.putExtras(bundle);
							startActivity(intent);
						} else
						{
							((MainActivity) ScripState.instance).handleAction((short) 10, new ScripState());
						}
					} else if (inte.hasExtra("webUrl"))
					{
						// Reached only when no ScripState instance exists. The banner web view
						// then opens in a cleared task.
						startActivity(new Intent(this, BannerWebViewActivity.class).putExtra("webUrl", inte.getStringExtra("webUrl")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
					}

					// Forward the notification details to the local receiver.

					final LocalBroadcastManager bm = LocalBroadcastManager.getInstance(this);
					// Sent whenever the app is ready, even after a screen was started above.
					// "isFromBtn" is always forwarded as 1, whatever value the incoming extra
					// held.
					Intent localIntent = new Intent("notificationreceiver");
					Bundle args = new Bundle();
					args.putParcelable("Notification", inte.getParcelableExtra("Notification"));
					if (inte.hasExtra("webUrl"))
					{
						args.putString("webUrl", inte.getStringExtra("webUrl"));
					}
					if (inte.hasExtra("isFromBtn"))
					{
						args.putInt("isFromBtn", 1);
					}
					localIntent.putExtras(args);
					bm.sendBroadcast(localIntent);
				} else
				{
					// With the app not ready, a web URL opens the banner directly. Otherwise the
					// splash screen gets the notification parcel and button marker to handle after
					// start-up.
					if (inte.hasExtra("webUrl"))
					{
						startActivity(new Intent(this, BannerWebViewActivity.class).putExtra("webUrl", inte.getStringExtra("webUrl")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
					} else
					{
						Bundle args = new Bundle();
						Intent intent = new Intent(this, SplashScreenActivity.class);
						if (inte.hasExtra("Notification"))
						{
							args.putParcelable("Notification", inte.getParcelableExtra("Notification"));
						}
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

						if (inte.hasExtra("isFromBtn"))
						{
							args.putInt("isFromBtn", 1);
						}

						intent.putExtras(args);
						startActivity(intent);
					}
				}
			}
		}
		// Runs on every path, including a null intent, so this activity never stays on the back
		// stack.
		finish();
	}
}
