package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renbevel.espressomobile.Login.LoginActivity;

/**
 * Turns a login-error broadcast into a LoginActivity launch, passing the code and message along as
 * extras.
 */
public final class LoginErrorReceiver extends BroadcastReceiver {
    public final void onReceive(Context context, Intent intent) {
        // Without ERROR_CODE_BROADCAST nothing happens. The code defaults to 0.
        if (intent.hasExtra("ERROR_CODE_BROADCAST")) {
            int intExtra = intent.getIntExtra("ERROR_CODE_BROADCAST", 0);
            // The message may be null, and it is forwarded unchanged.
            String stringExtra = intent.getStringExtra("ERROR_MSG_BROADCAST");
            Intent intent2 = new Intent(context, LoginActivity.class);
            intent2.putExtra("errorCode", intExtra);
            intent2.putExtra("errorMessage", stringExtra);
            // The flags are set with setFlags, which replaces any existing flags, and the intent
            // is started from the receiver's context.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent2);
        }
    }
}
