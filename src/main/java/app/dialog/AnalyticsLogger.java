/*
 * Sends analytics events through one static FirebaseAnalytics client, and also serves as an
 * event-store step and a campaign filter, both driven by its single string field.
 * getInstance(Context) sets that client, so logEvent and logLoginEvent log nothing before it runs.
 * Both log only when the FirebaseAnalytics user setting equals 1, and both swallow every
 * exception.
 */
package app.dialog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import account.CustomerSession;
import app.core.AppConstants;
import campaigns.Campaign;
import eventstore.EventStore;
import logging.Logger;
import io.reactivex.functions.Predicate;
import settings.UserSetting;
import settings.UserSettingsManager;
import com.google.android.datatransport.Encoding;
import triggers.TriggerCondition;

public final class AnalyticsLogger implements EventStore.Function, Predicate {
    public static AnalyticsLogger instance;
    public static FirebaseAnalytics firebaseAnalytics;
    public static AnalyticsLogger secondaryInstance;
    /**
     * Read three ways: apply runs it as an SQL statement, containsErrorCode parses it as a comma
     * list of integers, and test compares it with trigger types and event names.
     */
    public String eventName;

    /**
     * variant is not stored, so eventName stays null here, including for the instance getInstance
     * creates.
     */
    public AnalyticsLogger(int variant) {
    }

    public static void logEvent(String eventName) {
        try {
            // A null setting fails the Integer unboxing and ends in the catch below, like any
            // other error.
            if (((Integer) UserSettingsManager.getInstance().settings.get(UserSetting.FirebaseAnalytics)).intValue() == 1) {
                firebaseAnalytics.logEvent(eventName, null);
            }
        } catch (Exception unused) {
        }
    }

    // Sets the encrypted customer id on the analytics client, then logs the login event.
    public static void logLoginEvent() {
        try {
            if (((Integer) UserSettingsManager.getInstance().settings.get(UserSetting.FirebaseAnalytics)).intValue() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("method", "login");
                FirebaseAnalytics firebaseAnalytics2 = firebaseAnalytics;
                byte[] bytes = CustomerSession.getInstance().customerId.getBytes();
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // The tag is 128 bits; API 22 and lower use legacyGcmIv, newer levels use gcmIv.
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AppConstants.aesKey, "AES"), new GCMParameterSpec(128, Build.VERSION.SDK_INT <= 22 ? AppConstants.legacyGcmIv : AppConstants.gcmIv));
                String encryptedId = Base64.encodeToString(cipher.doFinal(bytes), Base64.NO_WRAP);
                // The id is set before the login event is logged, and any failure in the cipher
                // steps above skips both calls.
                firebaseAnalytics2.setUserId(encryptedId);
                firebaseAnalytics.logEvent("login", bundle);
            }
        } catch (Exception unused) {
        }
    }

    public AnalyticsLogger(String eventName) {
        this.eventName = eventName;
    }

    public AnalyticsLogger() {
        this.eventName = "";
    }

    public static AnalyticsLogger getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsLogger(0);
        }
        // The splash may have made the instance from its reply: the client is set either way.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        return instance;
    }

    @Override // eventstore.EventStore.Function
    public final Object apply(Object db) {
        Encoding encoding = EventStore.defaultEncoding;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) db;
        // The stored statement runs first, then every event row whose num_attempts is 16 or more
        // is deleted; the result is always null.
        sQLiteDatabase.compileStatement(this.eventName).execute();
        sQLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    /**
     * Returns 1 if the code's value is in eventName's comma list, else 0; null or empty gives 0.
     * Example: "5,7" with ERR_CODE_INVALID_TRADINGPASSWORD (7) gives 1. Entries are not trimmed,
     * so "5, 7" throws NumberFormatException at " 7" unless the code is 5.
     */
    public final int containsErrorCode(ErrorCode responseCode) {
        if (!TextUtils.isEmpty(this.eventName)) {
            for (String code : this.eventName.split(",")) {
                if (responseCode.getValue() == Integer.parseInt(code)) {
                    return 1;
                }
            }
        }
        return 0;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object item) {
        String event = this.eventName;
        Campaign campaign = (Campaign) item;
        // ON_FOREGROUND returns true at once when the campaign triggers on foreground; otherwise
        // the trigger loop still runs.
        if (event.equals("ON_FOREGROUND") && campaign.triggersOnForeground()) {
            return true;
        }
        for (TriggerCondition condition : campaign.getTriggers()) {
            // Either the trigger type's string form or its event name may equal eventName; false
            // means no trigger matched.
            if (condition.getTriggerType().toString().equals(event) || condition.getEvent().getName().equals(event)) {
                Logger.debug(String.format("The event %s is contained in the list of triggers", event));
                return true;
            }
        }
        return false;
    }
}
