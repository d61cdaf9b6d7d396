/*
 * Turns a broadcast that carries ERROR_CODE_BROADCAST into a fresh start of LoginActivity, passing
 * the code and the ERROR_MSG_BROADCAST text on as errorCode and errorMessage extras; other
 * broadcasts do nothing.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renbevel.espressomobile.Login.LoginActivity;

public final class LoginErrorReceiver extends BroadcastReceiver {
    public final void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("ERROR_CODE_BROADCAST")) {
            int errorCode = intent.getIntExtra("ERROR_CODE_BROADCAST", 0);
            String errorMessage = intent.getStringExtra("ERROR_MSG_BROADCAST");
            Intent loginIntent = new Intent(context, LoginActivity.class);
            loginIntent.putExtra("errorCode", errorCode);
            loginIntent.putExtra("errorMessage", errorMessage);
            // NEW_TASK lets a receiver's Context start an activity; together with CLEAR_TASK the
            // existing task is emptied first.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(loginIntent);
        }
    }
}
