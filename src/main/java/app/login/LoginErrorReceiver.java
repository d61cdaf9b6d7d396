/*
 * Turns a broadcast carrying an ERROR_CODE_BROADCAST extra into a fresh launch of LoginActivity,
 * forwarding the code and message as extras. Broadcasts without that extra are ignored.
 */
package app.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renbevel.espressomobile.Login.LoginActivity;

public final class LoginErrorReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent i) {
        if (i.hasExtra("ERROR_CODE_BROADCAST")) {
            int errorCode = i.getIntExtra("ERROR_CODE_BROADCAST", 0);
            String msg = i.getStringExtra("ERROR_MSG_BROADCAST");
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("errorCode", errorCode);
            intent.putExtra("errorMessage", msg);
            // NEW_TASK is required to start an activity from a receiver context, and CLEAR_TASK
            // leaves LoginActivity as the only activity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
