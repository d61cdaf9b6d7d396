/*
 * Runs background work that posts either a saved drop-lead record or the stored splash data to a
 * remote service. The work arrives as an Intent whose extras pick the path: a "dropLead" extra
 * sends only the drop-lead request and returns, and any other case uploads the splash data. Both
 * paths read shared preferences through CommonSharedPrefs and hand a LinkedHashMap of parameters
 * to SkRequestSender, whose reply goes to a handler built around this service.
 */
package com.renbevel.espressomobile.splashScrn;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.AppChannel;
import app.splash.ExitServiceReplyHandler;
import app.splash.SplashDataSentHandler;
import network.NetworkUtils;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.LinkedHashMap;

public class ExitJobIntentService extends JobIntentService {

    /**
     * Zero, sent as the short "dropLead" and "UserType" values and the int "areacode" value.
     */
    public static final int DEFAULT_INT = 0;

    @Override
    public final void onHandleWork(Intent intent) {

        // Work enqueued without extras skips the drop-lead branch and leaves AppUtils' email as it
        // was before the splash upload.
        if (intent == null || intent.getExtras() == null) {
            sendApplicationData();
        } else {
            // This check comes before the "apiKey" one, so a drop-lead request that also carries
            // an API key still takes this branch.
            if (intent.getExtras().containsKey("dropLead")) {
                String dropLead = intent.getExtras().getString("dropLead");
                AppUtils.getInstance().email = intent.getExtras().getString("apiKey");

                // A malformed record makes split, parseLong or parseInt throw before the saved
                // record is cleared, so it stays stored and nothing is sent; without a network
                // connection the record is also left in place.
                try {
                    if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
                        String[] dropLeadDataList = dropLead.split(":");
                        LinkedHashMap<String, Object> dropLeadDataHashmap = new LinkedHashMap<>();
                        dropLeadDataHashmap.put("dropLead", (short) DEFAULT_INT);
                        dropLeadDataHashmap.put("dropLeadName", dropLeadDataList[0]);
                        dropLeadDataHashmap.put("dropLeadMobileNo", Long.parseLong(dropLeadDataList[1]));
                        dropLeadDataHashmap.put("dropLeadEmailId", dropLeadDataList[2]);
                        dropLeadDataHashmap.put("dropLeadCity", dropLeadDataList[3]);
                        dropLeadDataHashmap.put("dropLeadPincode", Integer.parseInt(dropLeadDataList[4]));
                        dropLeadDataHashmap.put("NearSheruOff", dropLeadDataList[5]);
                        dropLeadDataHashmap.put("UserType", (short) DEFAULT_INT);
                        dropLeadDataHashmap.put("areacode", DEFAULT_INT);
                        dropLeadDataHashmap.put("channel", (int) AppChannel.MOBILE_AND.toValue());
                        dropLeadDataHashmap.put("ipaddres", dropLeadDataList[6]);
                        dropLeadDataHashmap.put("gaid", dropLeadDataList[7]);
                        // The stored record is cleared only after every field has parsed, just
                        // before the request is built.
                        CommonSharedPrefs.getInstance(getApplicationContext()).saveDropLeadData("");
                        String MOBILEDROPLEAD = "https://mobile.broker.example/skleap/service/customer/espDropLead";
                        new SkRequestSender(getApplicationContext(), dropLeadDataHashmap, 3012, MOBILEDROPLEAD, new ExitServiceReplyHandler(this)).sendPostRequest(2);
                    }
                } catch (Exception e) {
                    //ignore
                }
                // a drop-lead request does not upload the splash data
                return;
            } else if (intent.getExtras().containsKey("apiKey")) {
                AppUtils.getInstance().email = intent.getExtras().getString("apiKey");
            }
            // Reached when extras exist without "dropLead", whether or not "apiKey" was present.
            sendApplicationData();
        }
    }

    /**
     * Reads "splashData" from the common preferences, defaulting to an empty string, and posts it
     * under "userdata"; SplashDataSentHandler receives the reply.
     */
    private void sendApplicationData() {
        LinkedHashMap<String, Object> paramsHashMap = new LinkedHashMap<>();
        String applicationData = CommonSharedPrefs.getInstance(ExitJobIntentService.this).commonPrefs.getString("splashData", "");
        paramsHashMap.put("userdata", applicationData);
        String MOBILE_SPLASH_DATA = "https://mobile.broker.example/skleap/service/customer/espSplashData";
        new SkRequestSender(this, paramsHashMap, 3012, MOBILE_SPLASH_DATA, new SplashDataSentHandler(this)).sendPostRequest(2);
    }
}
