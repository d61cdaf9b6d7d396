/*
 * Receives push messages, turns them into system notifications or in-app events, and registers
 * refreshed push tokens. A data message is acted on only when it carries a msgNewStructure JSON
 * object, and its action code picks the path. Action 106 forces a logout for a trading user, 117
 * is flattened into a map and parsed by handlePriceAlert, and any other code goes to the shared
 * NotificationSender. The price-alert and logout paths reach the running app through broadcasts or
 * an activity start, or post a notification on one high-importance channel via
 * showAlertNotification or showLocalNotification.
 */
package com.renbevel.espressomobile.pushnotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import account.CustomerSession;

import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.dialog.ErrorCode;
import app.notification.FcmTokenRegistrar;
import app.notification.NotificationSender;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.adjust.sdk.Adjust;
import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;
import com.renbevel.espressomobile.pricealert.model.PriceAlertNotificationModel;
import com.renbevel.espressomobile.pushnotification.model.NotificationCustomFieldModel;
import com.renbevel.espressomobile.pushnotification.model.NotificationInfo;
import com.renbevel.espressomobile.splashScrn.SplashScreenActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FirebaseMessaging extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {

            // Messages with no data payload are ignored.
            if (remoteMessage.getData().size() > 0) {
                Map<String, String> data = remoteMessage.getData();
                if (data.containsKey("msgNewStructure")) {
                    // Any parse failure in the JSON ends up in the catch, where it is logged and the
                    // message is dropped.
                    JSONObject msgNewStructure = new JSONObject(data.getOrDefault("msgNewStructure", null));
                    NotificationInfo notificationInfo = new NotificationInfo(msgNewStructure);
                    int type = notificationInfo.customFields.action;
                    // Action 106 is acted on only for trading users; for any other login type the
                    // message is dropped and no notification appears.
                    if (type == 106) {
                        if (CustomerSession.getInstance().loginType.equals(CustomerSession.LoginType.TRADINGUSER)) {
                            handleAlreadyLoggedIn(FirebaseMessaging.this);
                        }
                    } else if (type == 117) {
                        HashMap<String, String> priceAlertDataMap = new HashMap<>();
                        NotificationCustomFieldModel customFields = notificationInfo.customFields;
                        priceAlertDataMap.put("message", notificationInfo.title);
                        // Packs eight custom fields into one pipe-joined string that
                        // handlePriceAlert splits by position; a null field becomes the text
                        // "null".
                        priceAlertDataMap.put("customFields", customFields.customField1 + "|" + customFields.customField2 + "|" + customFields.customField3 + "|" + customFields.customField4 + "|" + customFields.customField5 + "|" + customFields.customField6 + "|" + customFields.customField7 + "|" + customFields.customField8);
                        handlePriceAlert(priceAlertDataMap, FirebaseMessaging.this, notificationInfo.vibrate);

                        // handlePriceAlert catches its own errors, so the notification dot is set
                        // here even when the alert itself was dropped.
                        SharedPreferences.Editor editor = CommonSharedPrefs.getInstance(this).notificationDotPrefs.edit();
                        editor.putBoolean("SHARED_PREFERENCES_NOTIFICATION_DOT_KEY", true);
                        editor.apply();
                    } else {
                        // The sender is created lazily under a class lock so concurrent messages
                        // share one instance, built with this service.
                        synchronized (NotificationSender.class) {
                            if (NotificationSender.instance == null) {
                                NotificationSender.instance = new NotificationSender(this);
                            }
                        }
                        NotificationSender sender = NotificationSender.instance;
                        NotificationManager notificationManager = (NotificationManager) sender.context.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            // Removes whatever notification is posted under id 11111 before the
                            // new one is shown.
                            notificationManager.cancel(11111);
                        }
                        // info is shared state on the singleton and is set just before show(), so
                        // show() works on the most recently assigned message.
                        sender.info = notificationInfo;
                        sender.show();

                        SharedPreferences.Editor editor = CommonSharedPrefs.getInstance(this).notificationDotPrefs.edit();
                        editor.putBoolean("SHARED_PREFERENCES_NOTIFICATION_DOT_KEY", true);
                        editor.apply();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseMessaging", "Push message not handled", e);
        }
    }

    @Override
    public void onNewToken(String token) {
        // Stores the refreshed token under fcmRegid, then hands it to the app's registrar and to
        // the Adjust SDK.
        SharedPreferences.Editor editor = CommonSharedPrefs.getInstance(this).commonPrefs.edit();
        editor.putString("fcmRegid", token);
        editor.apply();
        FcmTokenRegistrar.getInstance().sendFcmToken(this, token, (short) 0, false);
        Adjust.setPushToken(token, this);
    }

    /**
     * Parses a price-alert payload. "message" holds the text, and "customFields" holds up to eight
     * pipe-separated values: condition, segment, company name, target price, alert value,
     * exchange, date and extra info. Conditions up to 4 are price alerts and 5 to 11 are event
     * alerts. Any failure is logged and nothing is shown.
     */
    public static void handlePriceAlert(HashMap<String, String> data, Context context, String vibrate) {
        try {
            String msg = "";
            PriceAlertNotificationModel notificationModel = new PriceAlertNotificationModel();

            String msgFromData = data.get("message");
            // Only the text before the first pipe is kept, so "Up 5% | details" becomes "Up 5%".
            if (msgFromData.contains("|"))
                msgFromData = msgFromData.split("\\|", -1)[0].trim();

            String customFields = data.get("customFields");
            if (customFields != null && !customFields.equalsIgnoreCase("")) {

                // Without a limit, split drops trailing empty strings: "1|0|ABC||" yields three
                // parts, and the later fields keep their "NA" defaults.
                String[] split = customFields.split("\\|");
                String condition = null;
                String segment = "NA";
                String companyName = "NA";
                String targetPrice = "NA";
                String alertValue = "NA";
                String exchange = "NA";
                String date = "NA";
                String extraInfo = "NA";

                // Position in the array decides the field. Empty parts fall back to "NA", or to
                // null for condition, and parts beyond the eighth are ignored.
                for (int i = 0; i < split.length; i++) {
                    switch (i) {
                        case 0:
                            condition = split[0] == null ||  split[0].equals("") ? null : split[0];
                            break;
                        case 1:
                            segment = split[1] == null ||  split[1].equals("") ? "NA" : split[1];
                            break;
                        case 2:
                            companyName = split[2] == null || split[2].equals("") ? "NA" : split[2];
                            break;
                        case 3:
                            targetPrice = split[3] == null || split[3].equals("") ? "NA" : split[3];
                            break;
                        case 4:
                            alertValue = split[4] == null || split[4].equals("") ? "NA" : split[4];
                            break;
                        case 5:
                            exchange = split[5] == null || split[5].equals("") ? "NA" : split[5];
                            break;
                        case 6:
                            date = split[6] == null || split[6].equals("") ? "NA" : split[6];
                            break;
                        case 7:
                            extraInfo = split[7] == null || split[7].equals("") ? "NA" : split[7];
                            break;
                    }
                }

                // Example: "2|1|ABC|100|250.5|NSE|NA|NA" gives condition 2, segment 1, target
                // price 100, alert value 250.5 and exchange NSE; date and extra info stay unset on
                // the model.
                if (condition != null)
                    notificationModel.condition = Integer.parseInt(condition);
                // segment and targetPrice must be numeric; "NA" throws NumberFormatException,
                // which the catch logs, so no notification appears.
                notificationModel.segment = Integer.parseInt(segment);
                notificationModel.companyName = companyName;
                notificationModel.message = msgFromData;
                notificationModel.targetPrice = Long.parseLong(targetPrice);

                // Values equal to "na" in any letter case are left null on the model instead of
                // being copied.
                if (!alertValue.equalsIgnoreCase("na"))
                    notificationModel.alertValue = alertValue;
                if (!exchange.equalsIgnoreCase("na"))
                    notificationModel.exchange = exchange;
                if (!date.equalsIgnoreCase("na"))
                    notificationModel.date = date;
                if (!extraInfo.equalsIgnoreCase("na"))
                    notificationModel.extraInfo = extraInfo;

                // A null condition throws here as well, so a message without a condition is
                // dropped.
                if (Integer.parseInt(condition) <= 4) {
                    // When the app is ready and one of its screens is in front (AppUtils.isReady
                    // is false then), the alert goes to the running app as a broadcast instead of
                    // a system notification.
                    if (Myapplication.getInstance().isReady && !AppUtils.getInstance().isReady)
                        Myapplication.getInstance().sendPriceAlertBroadcast(notificationModel);
                    else {
                        // For the example above, the title is "ABC - Price Alert" and the text is
                        // "Price <= 250.5" with the message on the next line. A condition of 0 or
                        // below also reaches this branch but matches none of the four texts, so
                        // the body is empty.
                        String title = companyName + " - Price Alert";
                        if (Integer.parseInt(condition) == 1)
                            msg = "Price >= " + alertValue + "\n" + msgFromData;
                        else if (Integer.parseInt(condition) == 2)
                            msg = "Price <= " + alertValue + "\n" + msgFromData;
                        else if (Integer.parseInt(condition) == 3)
                            msg = "Price hits 52 Week High - " + alertValue + "\n" + msgFromData;
                        else if (Integer.parseInt(condition) == 4)
                            msg = "Price hits 52 Week Low - " + alertValue + "\n" + msgFromData;

                        // Passing 3023 makes showAlertNotification route a tap to the tap handler
                        // along with this condition.
                        showAlertNotification(context, title, msg, String.valueOf(3023), condition, vibrate);
                    }
                } else if (Integer.parseInt(condition) >= 5 && Integer.parseInt(condition) <= 11) {
                    // Only 5, 6 and 8 get a label and a date suffix; 7, 9, 10 and 11 show the raw
                    // company name and extra info. The local date keeps "NA" when absent, so
                    // condition 5 with extra "Q3" shows "Q3, Date : NA".
                    switch (Integer.parseInt(condition)) {
                        case 5:
                            companyName = companyName + " - Board Meeting";
                            extraInfo = extraInfo + ", Date : " + date;
                            break;
                        case 6:
                             companyName = companyName + " - Results Announcement";
                             extraInfo = extraInfo + ", Date : " + date;
                             break;
                        case 8:
                            companyName = companyName + " - Corporate Actions/Announcement ";
                            extraInfo = extraInfo + ", Ex Date : " + date;
                            break;
                    }
                    showAlertNotification(context, companyName, extraInfo, String.valueOf(3023), condition, vibrate);

                    // Running screens also get a local otherNotifications broadcast with the
                    // numeric condition. Conditions above 11 reach neither the notification nor
                    // this broadcast.
                    Myapplication application = Myapplication.getInstance();
                    Intent otherNotificationIntent = new Intent();
                    otherNotificationIntent.setAction("otherNotifications");
                    otherNotificationIntent.putExtra("condition", Integer.parseInt(condition));
                    LocalBroadcastManager.getInstance(application).sendBroadcast(otherNotificationIntent);
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseMessaging", "Price alert not handled", e);
        }
    }

    /**
     * Posts a high-priority, auto-cancelling notification. When transCode is "3023" (compared
     * ignoring case), a tap opens the tap handler with the alert condition; otherwise it opens
     * MainActivity. condition is parsed only on the 3023 path, so it must be numeric there. Errors
     * are logged and nothing is posted.
     */
    public static void showAlertNotification(Context context, String title, String message, String transCode, String condition, String vibrate) {
        try {
            Intent intent;
            if (transCode.equalsIgnoreCase(String.valueOf(3023))) {
                intent = new Intent(context, NotificationTaphandlerActivity.class);
                intent.putExtra("transCode", transCode);
                int alertCondition = Integer.parseInt(condition);
                intent.putExtra("alert_condition", alertCondition);
            } else
                intent = new Intent(context, MainActivity.class);

            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A random request code keeps each PendingIntent distinct, so a later alert does
                // not replace the extras of an earlier, still-visible one. FLAG_ONE_SHOT lets each
                // be fired once.
                pendingIntent = PendingIntent.getActivity(context, new SecureRandom().nextInt(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, new SecureRandom().nextInt(), intent, PendingIntent.FLAG_ONE_SHOT);
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String notificationChannelId = "lpNotification_chanel";
            // Creating the channel on every call is harmless, because re-creating an existing
            // channel id does not reset its importance or the user's settings for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(notificationChannelId, "lpNotification", NotificationManager.IMPORTANCE_HIGH);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(mChannel);
                }
            }
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, notificationChannelId);

            mBuilder.setContentTitle(title);
            mBuilder.setSmallIcon(R.drawable.noti_small_icon);
            mBuilder.setColor(ContextCompat.getColor(context, R.color.black));
            mBuilder.setContentText(message);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            mBuilder.setAutoCancel(true);
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            // Only "Y" enables default vibration and lights; any other value, including a
            // different case of text, plays sound only with a zero vibration pattern. A null
            // vibrate plays sound only.
            if ("Y".equalsIgnoreCase(vibrate)) {
                mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
            } else {
                mBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND);
                long[] pattern = {0};
                mBuilder.setVibrate(pattern);
            }
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(alarmSound);
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(message);
            // Below Android N the big-text title falls back to the app name when title is empty;
            // from N on, only setContentTitle supplies the title.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (TextUtils.isEmpty(title)) {
                    style.setBigContentTitle(context.getResources().getString(R.string.app_name));
                } else {
                    style.setBigContentTitle(title);
                }
            }
            mBuilder.setStyle(style);
            if (notificationManager != null) {
                // A random notification id posts each alert separately rather than replacing the
                // previous one.
                notificationManager.notify(new SecureRandom().nextInt(), mBuilder.build());
            }
        } catch (Exception e) {
            Log.e("FirebaseMessaging", "Alert notification not shown", e);
        }
    }

    /**
     * Posts a plain notification on the same channel under the caller's id, so reusing an id
     * replaces the earlier notification. A null pendingIntent leaves it with no tap action, and
     * the app name is set as title only below Android N.
     */
    public static void showLocalNotification(int requestCode, PendingIntent pendingIntent, Context context, String msg) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String notificationChannelId = "lpNotification_chanel";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(notificationChannelId, "lpNotification", NotificationManager.IMPORTANCE_HIGH);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(mChannel);
                }
            }
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, notificationChannelId);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
            }
            mBuilder.setContentText(msg);
            if (pendingIntent != null)
                mBuilder.setContentIntent(pendingIntent);

            mBuilder.setSmallIcon(R.drawable.noti_small_icon);

            mBuilder.setColor(ContextCompat.getColor(context, R.color.black));

            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            mBuilder.setAutoCancel(true);

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(alarmSound);
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(msg);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                style.setBigContentTitle(context.getResources().getString(R.string.app_name));
            }
            mBuilder.setStyle(style);
            if (notificationManager != null) {
                notificationManager.notify(requestCode, mBuilder.build());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Handles a remote logout. Unless the app reports itself busy, it dismisses the open
     * confirmation dialog, resets the stored session and profile, and drops temporary watchlists
     * before telling the user.
     */
    public void handleAlreadyLoggedIn(Context context) {
        AppUtils utils = AppUtils.getInstance();

        if (utils.isBusy)
            return;
        ConfirmationDialogs.getInstance().dismiss();
        CommonSharedPrefs.getInstance(context).setSkipLoginSession();
        CommonSharedPrefs.getInstance(context).clearRmsProfile();
        MarketWatchPreference.getInstance(context).removeTemporaryWatchlists();
        Myapplication application = Myapplication.getInstance();

        // If the app is not initialised or is in the background, a notification opens the splash
        // screen with the error code, message and fromLgooutNotification flag. Otherwise the login
        // screen starts at once with the same error.
        if (!application.isReady || AppUtils.getInstance().isAppInBackground(context)) {
            utils.isOpen = true;
            ErrorCode errorCode = ErrorCode.ERR_CODE_ALREADY_LOGIN;
            String errMsg = ErrorCode.ERR_CODE_MULTI_LOGIN.getErrDescription();

            Intent splashIntent = new Intent(FirebaseMessaging.this, SplashScreenActivity.class);
            splashIntent.putExtra("errorCode", errorCode.getValue());
            splashIntent.putExtra("errorMessage", errMsg);
            splashIntent.putExtra("fromLgooutNotification", 1);
            splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent resultPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 0 with FLAG_CANCEL_CURRENT cancels the pending intent of any older
                // logout notification, so only the newest one's tap still works.
                resultPendingIntent = PendingIntent.getActivity(context, 0, splashIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                resultPendingIntent = PendingIntent.getActivity(context, 0, splashIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            }

            showLocalNotification(new SecureRandom().nextInt(), resultPendingIntent, context, errMsg);
        } else {
            String errMsg = ErrorCode.ERR_CODE_MULTI_LOGIN.getErrDescription();
            Intent i = new Intent(FirebaseMessaging.this, LoginActivity.class);
            i.putExtra("errorCode", ErrorCode.ERR_CODE_ALREADY_LOGIN.getValue());
            i.putExtra("errorMessage", errMsg);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
        }
    }
}
