/*
 * An AsyncTask that reads the stored splash data off the main thread, then posts it from the main
 * thread. The post goes to the splash data endpoint with SplashDataSentHandler receiving the
 * reply. Any params passed to execute are ignored.
 */
package splash;

import android.content.Context;
import android.os.AsyncTask;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.LinkedHashMap;

import app.core.SkRequestSender;
import app.splash.SplashDataSentHandler;

/**
 * Uploads the splash data the splash screen stored ("splashData") as "userdata"; the reply marks
 * it sent.
 */
public final class SplashDataTask extends AsyncTask<String, Void, String> {
    public final Context context;

    public SplashDataTask(Context context) {
        // Keeps only the application context, so a finished splash activity is not held by the
        // task.
        this.context = context.getApplicationContext();
    }

    @Override
    protected String doInBackground(String... params) {
        // Empty text is returned when nothing was stored, and it is still posted as userdata.
        return CommonSharedPrefs.getInstance(context).commonPrefs.getString("splashData", "");
    }

    @Override
    protected void onPostExecute(String splashData) {
        // Runs on the main thread once the read is done.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userdata", splashData);
        new SkRequestSender(context, params, 3012, "https://trade.example/skleap/service/customer/espSplashData",
                new SplashDataSentHandler(context)).sendPostRequest(2);
    }
}
