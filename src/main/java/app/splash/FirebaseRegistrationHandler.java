package app.splash;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

/**
 * Keeps the push token the splash screen asked Firebase for, under "fcmRegid", where the token
 * registration reads it; a failed lookup keeps nothing.
 */
public final class FirebaseRegistrationHandler implements OnCompleteListener<InstanceIdResult> {
    public final Context context;

    public FirebaseRegistrationHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            SharedPreferences.Editor editor = CommonSharedPrefs.getInstance(context).commonPrefs.edit();
            editor.putString("fcmRegid", task.getResult().getToken());
            editor.apply();
        }
    }
}
