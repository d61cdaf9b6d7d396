/*
 * Wraps a fixed set of Android SharedPreferences files behind one lazily created shared instance,
 * with typed save and load methods for display settings, report sort and filter choices, basket
 * lists, the app version and login session data. Most values are stored as plain strings, ints or
 * booleans; lists and maps go through Gson as JSON, and the app version and report sort order are
 * packed into delimited strings. Session identifiers live in userSecurePrefs, under "c_" keys for
 * the current session and "p_" keys for the primary one. updateRmsProfile parses a profile into
 * CustomerSession, validateLoginSession compares it with the primary keys, and clearUserSession
 * wipes or resets the per-user files and records the new primary. settingsCache is shared state:
 * getSettingsInfo refills it and clearUserSession empties it.
 */
package com.renbevel.genericmodule.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.google.gson.reflect.TypeToken;

import account.CustomerSession;

import app.resources2.BasketInfo;

import app.core.AppUtils;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import app.login.SessionClearer;

import settings.UserSettingsManager;

public final class CommonSharedPrefs {
	
    /**
     * Set by the first getInstance call and reused by every later one.
     */
    public static CommonSharedPrefs instance;

    /**
     * Holds the map last parsed by getSettingsInfo; clearUserSession empties it in place.
     */
    public HashMap<String, String> settingsCache;

    public SharedPreferences inAppReviewPrefs;

    public SharedPreferences freshUserPrefs;

    /**
     * The Context is only used on the first call, when the instance is built; later calls return
     * the existing instance and ignore the argument.
     */
    public static CommonSharedPrefs getInstance(Context mContext) {
        if (instance == null) {
            instance = new CommonSharedPrefs(mContext);
        }
        return instance;
    }

    public final SharedPreferences commonPrefs;

    public final SharedPreferences twoFactorPrefs;

    public final SharedPreferences settingsInfoPrefs;

    public final SharedPreferences orderConfirmationPrefs;

    public final SharedPreferences twoFaIntroPrefs;

    public final SharedPreferences notificationDotPrefs;

    public final SharedPreferences reportSortPrefs;

    public final SharedPreferences ipoUpiIdPrefs;

    /**
     * Not final, because the constructor assigns it in either the try or the catch branch,
     * depending on whether the encrypted store could be opened.
     */
    public SharedPreferences userSecurePrefs;
    public final SharedPreferences bannerImagesPrefs;
    public final SharedPreferences priceAlertPrefs;
    public final SharedPreferences reportFilterPrefs;
    public final SharedPreferences reportFilterAltPrefs;
    public final SharedPreferences fontSizePrefs;
    public final SharedPreferences fontSizeReportPrefs;
    public final SharedPreferences portfolioPrefs;
    public final SharedPreferences fundTransferPrefs;
    public final SharedPreferences amoOrderDialogPrefs;
    public final SharedPreferences basketOrderPrefs;

    /**
     * Every preference file is opened here, once, so each method works on a handle that already
     * exists and never needs a Context of its own.
     */
    public CommonSharedPrefs(Context mContext) {
        settingsCache = new HashMap<>();

        commonPrefs = mContext.getSharedPreferences("commonPreference", Context.MODE_PRIVATE);
        SharedPreferences marketPrefs = mContext.getSharedPreferences("SHARED_PREFERENCE_MARKET_STATUS", Context.MODE_PRIVATE);
        twoFactorPrefs = mContext.getSharedPreferences("TwoFactorAuthFP", Context.MODE_PRIVATE);
        bannerImagesPrefs = mContext.getSharedPreferences("SHARED_PREFERENCES_BANNER_IMAGES", Context.MODE_PRIVATE);
        priceAlertPrefs = mContext.getSharedPreferences("priceAlert", Context.MODE_PRIVATE);
        settingsInfoPrefs = mContext.getSharedPreferences("SettingsInfo", Context.MODE_PRIVATE);
        fontSizePrefs = mContext.getSharedPreferences("fontSize", Context.MODE_PRIVATE);
        orderConfirmationPrefs = mContext.getSharedPreferences("OrderConfirmation", Context.MODE_PRIVATE);
        twoFaIntroPrefs = mContext.getSharedPreferences("TwoFAIntro", Context.MODE_PRIVATE);
        notificationDotPrefs = mContext.getSharedPreferences("SHARED_PREFERENCES_NOTIFICATION_DOT", Context.MODE_PRIVATE);
        reportSortPrefs = mContext.getSharedPreferences("reportSortPref", Context.MODE_PRIVATE);
        reportFilterPrefs = mContext.getSharedPreferences("reportFilterPref", Context.MODE_PRIVATE);
        // This opens the same "reportFilterPref" file as reportFilterPrefs, so keys written
        // through either field can be read through the other.
        reportFilterAltPrefs = mContext.getSharedPreferences("reportFilterPref", Context.MODE_PRIVATE);
        fontSizeReportPrefs = mContext.getSharedPreferences("fontSizeReport", Context.MODE_PRIVATE);
        portfolioPrefs = mContext.getSharedPreferences("PORTFOLIO_PREFERENCE", Context.MODE_PRIVATE);
        fundTransferPrefs = mContext.getSharedPreferences("FUND_TRANSFER_PREFERENCE", Context.MODE_PRIVATE);
        amoOrderDialogPrefs = mContext.getSharedPreferences("AMO_ORDER_DIALOG_PREFERENCE", Context.MODE_PRIVATE);
        basketOrderPrefs = mContext.getSharedPreferences("melneTorSharedPref", Context.MODE_PRIVATE);
        ipoUpiIdPrefs = mContext.getSharedPreferences("ipoUpiIdPref", Context.MODE_PRIVATE);
        inAppReviewPrefs = mContext.getSharedPreferences("InAppReview", Context.MODE_PRIVATE);
        freshUserPrefs = mContext.getSharedPreferences("freshUser", Context.MODE_PRIVATE);

        // encrypted store, with a plain one as fallback
        try {
            // The master key uses AES256_GCM; keys are then encrypted with AES256_SIV and values
            // with AES256_GCM by the create call.
            MasterKey.Builder keyBuilder = new MasterKey.Builder(mContext);
            keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            userSecurePrefs = EncryptedSharedPreferences.create(mContext, "dataStore",
                    keyBuilder.build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            // The fallback file also uses the name "dataStore", so any failure while building the
            // key or the encrypted store still gives the session methods a working store.
            userSecurePrefs = mContext.getSharedPreferences("dataStore", Context.MODE_PRIVATE);
        }
    }

    public final void saveSplashData(String splashText) {
        SharedPreferences.Editor editor = commonPrefs.edit();
        if (commonPrefs.contains("splashData")) {
            editor.remove("splashData").apply();
            editor.putString("splashData", splashText);
        } else {
            editor.putString("splashData", splashText);
        }
        editor.apply();
    }

    /**
     * Writes the current-session ("c_") keys. A non-positive customerId or an empty loginId or
     * loggedInAs is skipped, so the earlier stored value stays in place; for example, customerId 0
     * leaves c_customerId unchanged.
     */
    public final void saveCustomerSession(String loginId, String loggedInAs, long customerId) {
        try {
            SharedPreferences.Editor editor = userSecurePrefs.edit();
            if (customerId > 0)
                editor.putLong("c_customerId", customerId);
            if (!TextUtils.isEmpty(loginId))
                editor.putString("c_loginid", loginId);
            if (!TextUtils.isEmpty(loggedInAs))
                editor.putString("c_loggedinAs", loggedInAs);
            editor.apply();
        } catch (Exception e) {
        }
    }

    public final void saveTwoFaOtpWrongCount(int count) {
        SharedPreferences.Editor editor = commonPrefs.edit();
        editor.putInt("TWOFA_OTP_WRONG", count);
        editor.apply();
    }

    /**
     * The byte is widened to an int for storage; getSelectedTheme narrows it back and returns 0
     * when no theme was saved.
     */
    public final void saveSelectedTheme(byte theme) {
        SharedPreferences.Editor editor = commonPrefs.edit();
        editor.putInt("selectedTheme", theme);
        editor.apply();
    }

    public final void saveTwoFaCompleted(int isTwoFaCompleted) {
        SharedPreferences.Editor editor = commonPrefs.edit();
        editor.putInt("isTwoFaCompleted", isTwoFaCompleted);
        editor.apply();
    }

    public final void saveUseOtherSsl(String useOtherSsl) {
        SharedPreferences.Editor editor = commonPrefs.edit();
        editor.putString("use_other_ssl", useOtherSsl);
        editor.apply();
    }

    public final void saveFingerPrintIntroSeen(boolean fingerPrintIntroSeen) {
        SharedPreferences.Editor editor = twoFaIntroPrefs.edit();
        editor.putBoolean("fingerPrintIntroSeen", fingerPrintIntroSeen);
        editor.apply();
    }

    /**
     * Returns "N/A" both when the key is absent and when reading it throws, for example because a
     * non-string value was stored under the key.
     */
    public final String getTwoFactorAuthFp() {
        String twoFactorAuthFp = "N/A";
        try {
            twoFactorAuthFp = twoFactorPrefs.getString("TwoFactorAuthFP", "N/A");
        } catch (Exception ignored) {
        }
        return twoFactorAuthFp;
    }

    /**
     * Returns true only when clearUserSession ran, which also makes loginId and loginType the new
     * primary session. Example: the primary is TRADINGUSER "A" and a TRADINGUSER "B" logs in, so
     * the session is cleared and "B" becomes the primary.
     */
    public final boolean validateLoginSession(CustomerSession.LoginType loginType, String loginId) {
        boolean sessionCleared = false;
        // Any login type other than SKIPLOGIN that arrives with loginId "N/A" is rejected before
        // the stored primary session is even read.
        if (!loginType.toString().equals(CustomerSession.LoginType.SKIPLOGIN.toString()) && loginId.equals("N/A"))
            return false;
        String pLoginId = userSecurePrefs.getString("p_loginid", "N/A");
        String pLoggedInAs = userSecurePrefs.getString("p_loggedinAs", "N/A");
        // No usable primary session yet, so the caller becomes the primary. Customer id 0 is
        // passed, which savePrimaryLoginSession skips, so any stored p_customerId is left as it
        // was.
        if (pLoginId.equals("0") || pLoggedInAs.equals("N/A")) {
            savePrimaryLoginSession(loginId, loginType.toString(), 0);
        } else {
            if (pLoggedInAs.equals(loginType.toString())) {
                // With the same login type on both sides, only REGUSER and TRADINGUSER are checked
                // further; other types fall through with nothing cleared.
                if (pLoggedInAs.equals(CustomerSession.LoginType.REGUSER.toString()) ||
                        pLoggedInAs.equals(CustomerSession.LoginType.TRADINGUSER.toString())) {
                    // A different, real login id (anything but "0") means another user of the same
                    // type, so the previous user's data is wiped.
                    if (!pLoginId.equals(loginId) && !loginId.equals("0")) {
                        clearUserSession(CustomerSession.getInstance().customerId, loginId, loginType.toString());
                        sessionCleared = true;
                    } else if (loginType.toString().equals(CustomerSession.LoginType.REGUSER.toString()) &&
                            pLoginId.equals(loginId)) {
                        // A REGUSER logging in again with the same id is also cleared. A
                        // TRADINGUSER with the same id, or any loginId of "0", reaches the empty
                        // branches below and keeps its data.
                        clearUserSession(CustomerSession.getInstance().customerId, loginId, loginType.toString());
                        sessionCleared = true;
                    } else if(pLoginId.equals(loginId)) {
                        // same login id: session kept
                    } else if(loginId.equals("0")) {
                        // no login id: session kept
                    }
                }
            } else {
                // The type changed. Only a switch between TRADINGUSER and REGUSER, in either
                // direction, clears the session; other type pairs keep the data.
                if (pLoggedInAs.equals(CustomerSession.LoginType.TRADINGUSER.toString()) &&
                        loginType.toString().equals(CustomerSession.LoginType.REGUSER.toString())) {
                    clearUserSession(CustomerSession.getInstance().customerId, loginId, loginType.toString());
                    sessionCleared = true;
                } else if (loginType.toString().equals(CustomerSession.LoginType.TRADINGUSER.toString()) &&
                        pLoggedInAs.equals(CustomerSession.LoginType.REGUSER.toString())) {
                    clearUserSession(CustomerSession.getInstance().customerId, loginId, loginType.toString());
                    sessionCleared = true;
                }
            }
        }
        // False on every path that did not call clearUserSession.
        return sessionCleared;
    }

    /** Keeps the image addresses of the last banner list, in order. */
    public final void saveBannerImageUrls(ArrayList<String> urls) {
        bannerImagesPrefs.edit().putString("SHARED_PREFERENCES_BANNER_IMAGE_URLS", new Gson().toJson(urls)).apply();
    }

    /**
     * Clears most per-user preference files outright and resets chosen keys in the others to fixed
     * defaults. It then records pLoginId, pLoggedInAs and customerId as the primary session.
     * customerId must be "0" (in any case) or a number that Long.parseLong accepts, or the method
     * throws partway through after some files are already reset.
     */
    public final void clearUserSession(String customerId, String pLoginId, String pLoggedInAs) {
        //where preference.SHARED_PREFERENCES_BANNER_IMAGES data is saved
        bannerImagesPrefs.edit().clear().apply();
        // makes sure the shared app state exists
        AppUtils.getInstance();
        //where preference.TwoFactorAuthFP data is saved
        twoFactorPrefs.edit().clear().apply();
        //where preference.SettingsInfo data is saved
        SharedPreferences.Editor sharedPrefsEditor = settingsInfoPrefs.edit();
        // The SettingsInfo file is cleared only while settingsCache is non-null. The constructor
        // and getSettingsInfo both leave it non-null.
        if (settingsCache != null) {
            settingsCache.clear();
            sharedPrefsEditor.clear().apply();
        }
        UserSettingsManager.getInstance().settingsFlag = 0;
        AppUtils.timeIntervalMode = TimeInterval.AUTO_MODE.getValue();
        //where preference.commonPreference data is saved
        SharedPreferences.Editor shEdit = commonPrefs.edit();
        shEdit.putBoolean("saveFcmFlag", false);
        shEdit.apply();
        // Besides the preference files, this method resets shared fields on AppUtils and
        // UserSettingsManager (retry count, page number, first-run and visible flags), so those
        // changes take effect at once without waiting for a reload.
        AppUtils.getInstance().maxRetries = 60;
        //where preference.fontSize data is saved
        try {
            SharedPreferences.Editor sharedPrefsEdit = fontSizePrefs.edit();
            sharedPrefsEdit.putInt("fontSize", 0);
            sharedPrefsEdit.apply();
        } catch (Exception ignored) {
        }
        //where preference.fontSizeReport data is saved
        try {
            SharedPreferences.Editor sharedPrefsEdit = fontSizeReportPrefs.edit();
            sharedPrefsEdit.putInt("fontSizeReport", 0);
            sharedPrefsEdit.apply();
        } catch (Exception ignored) {
        }
        //where preference.OrderConfirmation data is saved
        try {
            orderConfirmationPrefs.edit().clear().apply();
            AppUtils.getInstance().pageNumber = 1;
        } catch (Exception ignored) {
        }
        //where preference.SHARED_PREFERENCES_NOTIFICATION_DOT data is saved
        notificationDotPrefs.edit().clear().apply();
        //where preference.commonPreference data is saved
        SharedPreferences.Editor prefsEditor = commonPrefs.edit();
        prefsEditor.putString("OrderSettings", "");
        prefsEditor.apply();
        //where the secure user data is saved
        long longCustomerId = 0;
        // "0" maps to 0, which savePrimaryLoginSession treats as missing, so p_customerId keeps
        // its previous value; for example, "1234" is stored as 1234.
        if (!customerId.equalsIgnoreCase("0"))
            longCustomerId = Long.parseLong(customerId);
        // Written after the other resets, so the new primary identity replaces the one
        // validateLoginSession just compared against.
        savePrimaryLoginSession(pLoginId, pLoggedInAs, longCustomerId);
        //where preference.TwoFAIntro data is saved
        saveFingerPrintIntroSeen(false);
        //where preference.priceAlert data is saved
        priceAlertPrefs.edit().clear().apply();
        //where preference.reportSortPref data is saved
        reportSortPrefs.edit().clear().apply();
        //where preference.PORTFOLIO_PREFERENCE data is saved
        portfolioPrefs.edit().clear().apply();
        //where preference.FUND_TRANSFER_PREFERENCE data is saved
        fundTransferPrefs.edit().clear().apply();
        //where preference.reportFilterPref data is saved
        SharedPreferences.Editor reportPreferenceEditor = reportFilterPrefs.edit();
        // These are the same defaults getTradeSettingFlags falls back to when the keys are
        // missing, so both ways of reading the flags agree after a reset.
        reportPreferenceEditor.putBoolean("isWithoutBrokerage", true);
        reportPreferenceEditor.putBoolean("isNSE", false);
        reportPreferenceEditor.putBoolean("isTodaysPL", false);
        reportPreferenceEditor.apply();
        //where preference.commonPreference data is saved
        shEdit = commonPrefs.edit();
        shEdit.putString("fcmRegid", "");
        shEdit.apply();
        AppUtils.getInstance().firstRun = false;
        //where preference.AMO_ORDER_DIALOG_PREFERENCE data is saved
        SharedPreferences.Editor autoOrderDialogPreferencesEditor = amoOrderDialogPrefs.edit();
        autoOrderDialogPreferencesEditor.putBoolean("isHide", false);
        autoOrderDialogPreferencesEditor.apply();
        //where preference.melneTorSharedPref data is saved
        basketOrderPrefs.edit().clear().apply();
        //where preference.ipoUpiIdPref data is saved
        SharedPreferences.Editor ipoPrefsEditor = ipoUpiIdPrefs.edit();
        ipoPrefsEditor.putString("IPO_UPI_ID", "");
        ipoPrefsEditor.apply();
        //where preference.InAppReview data is saved
        inAppReviewPrefs.edit().clear().apply();
        AppUtils.getInstance().visible = false;
        //where preference.commonPreference data is saved
        SharedPreferences.Editor sharedPreferencesEditor = commonPrefs.edit();
        sharedPreferencesEditor.putBoolean("showEodProcessDialog", true);
        sharedPreferencesEditor.apply();
    }

    /**
     * Unlike saveCustomerSession, this writes every current-session key without guards: customer
     * id 0, login id "0" and type SKIPLOGIN.
     */
    public final void setSkipLoginSession() {
        try {
            SharedPreferences.Editor editor = userSecurePrefs.edit();
            editor.putLong("c_customerId", 0L);
            editor.putString("c_loginid", "0");
            editor.putString("c_loggedinAs", CustomerSession.LoginType.SKIPLOGIN.toString());
            editor.apply();
        } catch (Exception e) {
        }
    }

    /**
     * The stored int is cast down to a byte, matching how saveSelectedTheme widened it.
     */
    public final byte getSelectedTheme() {
        return (byte) commonPrefs.getInt("selectedTheme", 0);
    }

    /**
     * Expects "code|name" as written by saveAppVersion. For example, "45|2.1.0" gives ("45",
     * "2.1.0"), while an empty value, "45", "45|" (split drops the trailing empty part) or "a|b|c"
     * each give ("", "").
     */
    public final Pair<String, String> getAppVersion() {
        final String appVersionRule = commonPrefs.getString("app_version", "");
        Pair pair;
        String[] tempArray;
        String appVersionCode;
        String appVersionName;

        if (!TextUtils.isEmpty(appVersionRule)) {
            // The pipe is escaped because split takes a regular expression, and a bare "|" would
            // split between every character.
            tempArray = appVersionRule.split("\\|");
            if (tempArray.length == 2) {
                appVersionCode = tempArray[0];
                appVersionName = tempArray[1];
                pair = new Pair<>(appVersionCode, appVersionName);
            } else
                pair = new Pair<>("", "");
        } else
            pair = new Pair<>("", "");
        return pair;
    }

    /**
     * Neither part is escaped, so a pipe inside the code or name adds parts and getAppVersion then
     * returns the empty pair.
     */
    public final void saveAppVersion(Pair<String, String> versionInfoPair) {
        SharedPreferences.Editor editor = commonPrefs.edit();
        editor.putString("app_version", versionInfoPair.first + "|" + versionInfoPair.second);
        editor.apply();
    }

    public final void saveDropLeadData(String dropLead) {
        SharedPreferences.Editor sharedPrefsEditor = commonPrefs.edit();
        sharedPrefsEditor.putString("dropLeadData", dropLead);
        sharedPrefsEditor.apply();
    }

    /**
     * Same guard rules as saveCustomerSession, but for the primary ("p_") keys that
     * validateLoginSession reads.
     */
    public final void savePrimaryLoginSession(String loginId, String loggedInAs, long customerId) {
        try {
            SharedPreferences.Editor editor = userSecurePrefs.edit();
            if (customerId > 0)
                editor.putLong("p_customerId", customerId);
            if (!TextUtils.isEmpty(loginId))
                editor.putString("p_loginid", loginId);
            if (!TextUtils.isEmpty(loggedInAs))
                editor.putString("p_loggedinAs", loggedInAs);
            editor.apply();
        } catch (Exception exception) {
        }
    }

    /**
     * Parses the "banScrips" JSON map into AppUtils.shortCodes. When nothing is stored, the empty
     * string makes Gson return null, so shortCodes becomes null rather than an empty map.
     */
    public final void loadBanScrips() {
        String data = commonPrefs.getString("banScrips", "");
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Short>>() {
        }.getType();
        AppUtils.getInstance().shortCodes = (HashMap<String, Short>) gson.fromJson(data, type);
    }

    /**
     * The TypeToken subclass keeps the generic element type, so Gson builds BasketInfo objects
     * instead of generic maps.
     */
    public final ArrayList<BasketInfo> getBasketDetails() {
        ArrayList<BasketInfo> tempList;
        Gson gson = new Gson();
        String rawData = basketOrderPrefs.getString("BasketDetails", "");
        Type type = new TypeToken<ArrayList<BasketInfo>>() {
        }.getType();
        tempList = (ArrayList<BasketInfo>) gson.fromJson(rawData, type);
        // Gson returns null for an empty string, so a missing "BasketDetails" key yields an empty
        // list and callers never receive null.
        if (tempList == null)
            tempList = new ArrayList<>(0);
        return tempList;
    }

    public final void saveBasketDetails(ArrayList<BasketInfo> basketDetails) {
        SharedPreferences.Editor sharedPrefsEditor = basketOrderPrefs.edit();
        Gson gson = new Gson();
        sharedPrefsEditor.putString("BasketDetails", gson.toJson(basketDetails));
        sharedPrefsEditor.apply();
    }

    /**
     * A user with no current-session type stored counts as SKIPLOGIN.
     */
    public final String getLoggedInAs() {
        return userSecurePrefs.getString("c_loggedinAs", CustomerSession.LoginType.SKIPLOGIN.toString());
    }

    /**
     * "BasketPosition" is compared with basketInfo.position minus one, so a stored position 0
     * matches the basket whose position is 1. It returns that basket's scripCount, or 0 when no
     * basket matches or none is saved.
     */
    public final int getCurrentBasketItemValue() {
        int basketPosition = basketOrderPrefs.getInt("BasketPosition", 0);
        ArrayList<BasketInfo> basketDetails = getBasketDetails();

        for (BasketInfo basketInfo : basketDetails) {
            // The first matching basket wins when several share a position.
            if (basketInfo.position == basketPosition + 1) {
                return basketInfo.scripCount;
            }
        }
        return 0;
    }

    public final void putOrderSettings(String settings) {
        commonPrefs.edit().putString("OrderSettings", settings).apply();
    }

    public final String getOrderSettings() {
        return commonPrefs.getString("OrderSettings", "");
    }

    public final void saveSettingsInfo(HashMap<String, String> map) {
        SharedPreferences.Editor editor = settingsInfoPrefs.edit();
        Gson gson = new Gson();
        editor.putString("SettingsInfo", gson.toJson(map));
        editor.apply();
    }

    /**
     * Builds a new map on each call, so changes to the returned map are not saved.
     */
    public final HashMap<String, Boolean> getTradeSettingFlags() {
        HashMap<String, Boolean> tradeSettingFlags = new HashMap<>();
        tradeSettingFlags.put("isWithoutBrokerage", reportFilterPrefs.getBoolean("isWithoutBrokerage", true));
        tradeSettingFlags.put("isNSE", reportFilterPrefs.getBoolean("isNSE", false));
        tradeSettingFlags.put("isTodaysPL", reportFilterPrefs.getBoolean("isTodaysPL", false));
        return tradeSettingFlags;
    }

    /**
     * Each report gets its own key, named after reportName, holding "reportId:sortOrder"; for
     * example, ids 3 and 1 are stored as "3:1".
     */
    public final void saveReportSortOrder(String reportName, byte reportId, byte sortOrder) {
        SharedPreferences.Editor sharedPrefsEditor = reportSortPrefs.edit();
        sharedPrefsEditor.putString(reportName, reportId + ":" + sortOrder);
        sharedPrefsEditor.apply();
    }

    /**
     * Returns null when nothing was saved for reportName, otherwise a two-byte array of {reportId,
     * sortOrder}.
     */
    public final byte[] getReportSortOrder(String reportName) {
        final String reportVal = reportSortPrefs.getString(reportName, "-1");
        // "-1" is the default used when the key is missing, so only an absent entry returns null;
        // a stored "-1:0" is still parsed.
        if (reportVal.equals("-1"))
            return null;
        String[] splitData = reportVal.split(":");
        // A value without a colon or with non-byte numbers throws here; values written by
        // saveReportSortOrder always parse back.
        byte reportId = Byte.parseByte(splitData[0]);
        byte sortOrder = Byte.parseByte(splitData[1]);
        return new byte[]{reportId, sortOrder};
    }

    public final int getFontSize() {
        int fontSz = 0;
        try {
            fontSz = fontSizePrefs.getInt("fontSize", 0);
        } catch (Exception ignored) {
        }

        return fontSz;
    }

    public final int getFontSizeReport() {
        int fontSz = 0;
        try {
            fontSz = fontSizeReportPrefs.getInt("fontSizeReport", 0);
        } catch (Exception ignored) {
        }
        return fontSz;
    }

    /**
     * Each call replaces settingsCache with a freshly parsed map and returns that same object. A
     * caller that edits the returned map therefore edits the cache, and saveSettingsInfo must be
     * called to keep the changes.
     */
    public final HashMap<String, String> getSettingsInfo() {
        Gson gson = new Gson();
        String settingsData = settingsInfoPrefs.getString("SettingsInfo", "");
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        // An empty or missing "SettingsInfo" value makes Gson return null, which the next lines
        // turn into an empty map.
        settingsCache = (HashMap<String, String>) gson.fromJson(settingsData, type);
        if (settingsCache == null) {
            settingsCache = new HashMap<>();
        }
        return settingsCache;
    }

    /**
     * Order matters: the profile is parsed first, so validateLoginSession sees the new login type
     * and id. The clearer runs only when validation actually cleared the session, and the raw
     * profile is stored last. Any exception on the way skips the store.
     */
    public final void updateRmsProfile(String rmsProfile, SessionClearer clearer) {
        try {
            CustomerSession.getInstance().parseSession(rmsProfile);
            // The && checks the validation first, so the session comparison and any clearing still
            // happen when clearer is null.
            if (validateLoginSession(CustomerSession.getInstance().loginType, CustomerSession.getInstance().loginId) && clearer != null)
                clearer.clearSession();
            // The raw profile text is kept so getCustomerProfile can return it later.
            SharedPreferences.Editor editor = userSecurePrefs.edit();
            editor.putString("rmsProfile", rmsProfile);
            editor.apply();
        } catch (Exception exception) {
        }
    }

    /** The profile updateRmsProfile stored, or "N/A" when none is. */
    public final String getCustomerProfile() {
        return userSecurePrefs.getString("rmsProfile", "N/A");
    }

    /**
     * Stores "N/A", the same value getCustomerProfile returns when no profile exists, then parses
     * it so CustomerSession also drops its fields.
     */
    public final void clearRmsProfile() {
        try {
            SharedPreferences.Editor editor = userSecurePrefs.edit();
            editor.putString("rmsProfile", "N/A");
            editor.apply();
            CustomerSession.getInstance().parseSession("N/A");
        } catch (Exception exception) {
        }

    }

    /**
     * Removes only this key, so getTwoFactorAuthFp then returns "N/A" while the rest of the
     * TwoFactorAuthFP file is kept.
     */
    public final void clearTwoFactorAuthFp() {
        twoFactorPrefs.edit().remove("TwoFactorAuthFP").apply();
    }

}
