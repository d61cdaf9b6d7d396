/*
 * A started, unbindable service that watches for the app's task being removed and then hands
 * pending uploads to ExitJobIntentService. It keeps the API key from its start intent and forwards
 * it with each job. On task removal it may enqueue up to two jobs: a splash-data upload when the
 * data has not been marked sent and no customer id is stored, and a drop-lead upload when a
 * drop-lead record is saved. The service then stops itself.
 */
package com.renbevel.espressomobile.splashScrn;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.LinkedHashMap;

public class ExitNormalService extends Service {

    /**
     * Stays an empty string if no start intent carried "apiKey", and that empty value is what the
     * enqueued jobs forward.
     */
    public String apiKey = "";

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A later start without the extra keeps the key from an earlier start.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("apiKey")) {
            apiKey = intent.getExtras().getString("apiKey");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // Both conditions must hold: the "splashDataSent" flag is false (the default when unset)
        // and "c_customerId" is 0 (the default when unset).
        if (!CommonSharedPrefs.getInstance(getApplicationContext()).commonPrefs.getBoolean("splashDataSent", false)
                && CommonSharedPrefs.getInstance(ExitNormalService.this).userSecurePrefs.getLong("c_customerId", 0) == 0) {
            String splashData = CommonSharedPrefs.getInstance(getApplicationContext()).commonPrefs.getString("splashData", "");
            LinkedHashMap<String, String> userdataHashmap = new LinkedHashMap<>();
            userdataHashmap.put("data", splashData);
            // The job only looks for "dropLead" and "apiKey" and reads the splash data from
            // preferences itself, so this intent leads to the splash-data path.
            Intent intent = new Intent(getApplicationContext(), this.getClass());
            intent.putExtra("apiKey", apiKey);
            intent.putExtra("userdataHashmap", userdataHashmap);
            // Both enqueue calls use the same job id and the same service class.
            JobIntentService.enqueueWork(getApplicationContext(), ExitJobIntentService.class, 0x65, intent);
        }
        // The drop-lead check runs whether or not the splash-data job was enqueued.
        try {
            String dropLead = CommonSharedPrefs.getInstance(getApplicationContext()).commonPrefs.getString("dropLeadData", "");
            if (!TextUtils.isEmpty(dropLead)) {
                Intent intent1 = new Intent(getApplicationContext(), this.getClass());
                intent1.putExtra("apiKey", apiKey);
                intent1.putExtra("dropLead", dropLead);
                JobIntentService.enqueueWork(getApplicationContext(), ExitJobIntentService.class, 0x65, intent1);
            }
        } catch (Exception e) {
            final String sds = e.toString();
        }
        super.onTaskRemoved(rootIntent);
        stopSelf();
    }
}
