/*
 * Sends this device's push token to the backend customer notification service and records in
 * shared preferences that the send worked. register supplies the token: either the one cached
 * under "fcmRegid", or a new one fetched from Firebase, which it caches and hands to Adjust first.
 * sendFcmToken then builds the request fields and posts them. A guest send and a customer send set
 * different preference flags, so each is tracked on its own.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.adjust.sdk.Adjust;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import com.google.firebase.iid.FirebaseInstanceId;

import account.CustomerSession;
import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.AppChannel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.InstanceIdResult;

import java.util.LinkedHashMap;
import java.util.Objects;

import network.NetworkUtils;

public final class FcmTokenRegistrar {
    public static FcmTokenRegistrar instance;

    /**
     * Creates the shared instance on the first call and returns that same instance on later calls.
     */
    public static FcmTokenRegistrar getInstance() {
        if (instance == null)
            instance = new FcmTokenRegistrar();
        return instance;
    }

    /**
     * Nothing is sent when no network is available, or when a non-guest session has the customer
     * id "N/A". The send is not retried here, and activateFlag goes to the server as given.
     */
    public static void sendFcmToken(Context context, String token, short activateFlag, boolean isGuest) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            LinkedHashMap<String, Object> multimap = new LinkedHashMap();
            // Guests are sent with the fixed customer id 1 and the login id "GUEST" instead of
            // session values.
            if (isGuest) {
                multimap.put("custid", (long) 1);
                multimap.put("loginid", "GUEST");
            } else {
                if (CustomerSession.getInstance().customerId.equalsIgnoreCase("N/A"))
                    return;
                // Long.parseLong throws NumberFormatException for an id that is not a plain
                // number, so the "N/A" check above must come first.
                multimap.put("custid", Long.parseLong(CustomerSession.getInstance().customerId));
                multimap.put("loginid", CustomerSession.getInstance().loginId);
            }
            String imei = AppUtils.getInstance().getOrCreateImei(context);
            multimap.put("deviceId", imei);
            multimap.put("fcmKey", token);
            multimap.put("channel", AppChannel.MOBILE_AND.toValue());
            multimap.put("activateFlag", activateFlag);
            // The fields keep their insertion order because the map is a LinkedHashMap.
            SkRequestSender transmitter = new SkRequestSender(context, multimap, 3018, "https://mobile.backend.example/service/customer/gcmNotification", new SkRequestSender.ResponseListener() {
                @Override
                public final void onData(int type, byte[] data) {
                    // Only a response of type 100 sets a flag; any other type, and any error,
                    // leaves the flags unchanged.
                    if (type == 100) {
                        if (isGuest) {
                            SharedPreferences.Editor editor = CommonSharedPrefs.getInstance(context).commonPrefs.edit();
                            editor.putBoolean("isDIYFCMSent", true);
                            editor.apply();
                        } else {
                            SharedPreferences.Editor editor = CommonSharedPrefs.getInstance(context).commonPrefs.edit();
                            editor.putBoolean("saveFcmFlag", true);
                            editor.apply();
                        }
                    }
                }

                @Override
                public final void onError(String message) {

                }
            });
            transmitter.sendPostRequest(1);
        }
    }


    public final void register(final Context context) {
        // An empty string, which is also the default when nothing is stored, means no token has
        // been cached yet.
        String token = CommonSharedPrefs.getInstance(context).commonPrefs.getString("fcmRegid", "");
        if (token.isEmpty()) {
            // This runs before FirebaseInstanceId is requested. Without Firebase's settings no app
            // is made and there is no push token to register, as the splash screen finds.
            if (FirebaseApp.initializeApp(context) == null) {
                return;
            }
            FirebaseInstanceId
                    .getInstance()
                    .getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public final void onComplete(Task<InstanceIdResult> task) {
                            if (task.isSuccessful()) {
                                String deviceToken = task.getResult().getToken();
                                SharedPreferences.Editor editor = CommonSharedPrefs.getInstance(context).commonPrefs.edit();
                                editor.putString("fcmRegid", deviceToken);
                                editor.apply();
                                Adjust.setPushToken(deviceToken, context);
                                // register always sends as a customer, never as a guest, and
                                // always with activateFlag 0.
                                sendFcmToken(context, deviceToken, (short) 0, false);
                            } else {
                                Objects.toString(task.getException());
                            }
                        }
                    });
        } else {
            // A cached token skips Firebase and Adjust and is sent again on every call.
            sendFcmToken(context, token, (short) 0, false);
        }
    }
}
