/*
 * On click, logs a home_page_login analytics event for a guest, then opens LoginActivity for a
 * result. Any pending error code and message on PreLoginActivity's own intent are carried over.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.PreLoginActivity;

import app.dialog.AnalyticsLogger;

public final class LoginNavigationListener implements View.OnClickListener {
   public final PreLoginActivity activity;

   public LoginNavigationListener(PreLoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // Analytics failures are swallowed so that the navigation below still happens.
      try {
         Bundle params = new Bundle();
         params.putString("screen_name", "home_page");
         params.putString("client_id_hit", AnalyticsLogger.getInstance(this.activity).eventName);
         params.putString("user_type_hit", "GUEST");
         params.putString("talisma_lead_id", "NA");
         AnalyticsLogger.firebaseAnalytics.logEvent("home_page_login", params);
      } catch (Exception ignored) {
      }

      Intent loginIntent = new Intent(this.activity, LoginActivity.class);
      Intent sourceIntent = this.activity.getIntent();
      // Both extras must be present; an errorCode not stored as an int is forwarded as -1.
      // Removing them afterwards keeps a later click from showing the same error again.
      if (sourceIntent != null && sourceIntent.getExtras() != null && sourceIntent.hasExtra("errorCode") && sourceIntent.hasExtra("errorMessage")) {
         loginIntent.putExtra("errorCode", sourceIntent.getIntExtra("errorCode", -1));
         loginIntent.putExtra("errorMessage", sourceIntent.getStringExtra("errorMessage"));
         this.activity.getIntent().removeExtra("errorCode");
         this.activity.getIntent().removeExtra("errorMessage");
      }

      // Request code 1001 routes the login result back to PreLoginActivity's onActivityResult.
      this.activity.startActivityForResult(loginIntent, 1001);
   }
}
