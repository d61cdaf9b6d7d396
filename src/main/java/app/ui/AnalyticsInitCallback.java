/*
 * When the Firebase task yields a string, this callback stores it in Myapplication.lastDeeplinkUrl
 * and initializes DIY in production mode with a tracker. Each tracked event then sets user
 * properties, logs to the shared FirebaseAnalytics instance and writes the ids to the "GA4pref"
 * preferences. The static field is written here and read on every event, so events see whatever
 * value the latest successful task stored. A failed task leaves DIY uninitialized by this
 * callback, and nothing is tracked through it.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.analytics.AnalyticsTracker;
import com.renbevel.espressomobile.Myapplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.dialog.AnalyticsLogger;
import ipo.ui.StringHelper;

public final class AnalyticsInitCallback implements OnCompleteListener<String> {
   public final Myapplication application;
   public final String token;

   public AnalyticsInitCallback(Myapplication application, String token) {
      this.application = application;
      this.token = token;
   }

   @Override
   public final void onComplete(Task<String> task) {
      if (task.isSuccessful()) {
         Myapplication.lastDeeplinkUrl = task.getResult();
         DIY.initialize(this.application, DIYBuildType.PROD, this.token, new AnalyticsTracker() {
            @Override
            public final void sendAnalyticTrackerEvent(String eventName, Bundle params) {
               // Without a DIY instance the whole event is dropped, including the user properties
               // and the saved preferences.
               if (DIY.getInstance() != null) {
                  // This writes into the caller's bundle before the bundle is read, so the client
                  // id also goes out with ordinary logged events.
                  params.putString("client_id_hit", Myapplication.lastDeeplinkUrl);
                  String userId;
                  // A user id of 0 is reported as "na"; any other id is turned into its decimal
                  // text, so 4521 becomes "4521".
                  if (DIY.getInstance().getUserId() != 0) {
                     StringBuilder userIdBuilder = StringHelper.newStringBuilder("");
                     userIdBuilder.append(DIY.getInstance().getUserId());
                     userId = userIdBuilder.toString();
                  } else {
                     userId = "na";
                  }

                  String leadId = params.getString("talisma_lead_id");
                  FirebaseAnalytics analytics = AnalyticsLogger.firebaseAnalytics;
                  String propertyValue = params.getString("user_type_hit");
                  analytics.setUserProperty("user_Type", propertyValue);
                  analytics = AnalyticsLogger.firebaseAnalytics;
                  propertyValue = Myapplication.lastDeeplinkUrl;
                  analytics.setUserProperty("client_ID", propertyValue);
                  AnalyticsLogger.firebaseAnalytics.setUserProperty("user_ID", userId);
                  // A null event name logs nothing, but the user properties above and the
                  // preferences below are still updated.
                  if (eventName != null) {
                     // The match is by substring, so any name containing "screen_view" is logged
                     // as the screen_view event carrying only screen_name.
                     if (eventName.contains("screen_view")) {
                        Bundle screenParams = new Bundle();
                        screenParams.putString("screen_name", params.getString("screen_name"));
                        AnalyticsLogger.firebaseAnalytics.logEvent("screen_view", screenParams);
                     } else {
                        AnalyticsLogger.firebaseAnalytics.logEvent(eventName, params);
                     }
                  }

                  Context appContext = AnalyticsInitCallback.this.application;
                  String clientId = Myapplication.lastDeeplinkUrl;
                  // The ids are saved after logging with apply, which writes asynchronously;
                  // leadId is null when the bundle had no talisma_lead_id.
                  SharedPreferences.Editor editor = appContext.getSharedPreferences("GA4pref", Context.MODE_PRIVATE).edit();
                  editor.putString("userId", userId);
                  editor.putString("clientId", clientId);
                  editor.putString("talisma_lead_id", leadId);
                  editor.apply();
               }

            }
         });
      }

   }
}
