/*
 * Decides what the splash screen does after its startup request ends, using the
 * SplashScreenActivity, request parameters and start time it holds as fields. onComplete offers a
 * retry-or-exit alert, which InitFailureListener handles. onFailure first sends requests to
 * refresh local masters whose versions differ from the server's: split-order freeze quantities,
 * the surveillance master and the ban-to-trade list. It then routes on the activity's errorCode: a
 * freeze dialog that leads to login, the login or pre-login screen for other errors, and on
 * success either the version-update screen or the main or login screen.
 */
package app.splash;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Pair;

import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.PreLoginActivity;
import com.renbevel.espressomobile.VersionUpdateActivity;
import com.renbevel.espressomobile.splashScrn.SplashScreenActivity;
import com.renbevel.genericmodule.mobExceptions.InfoExceptions;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import account.CustomerSession;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.dialog.RemoteConfigManager;
import app.instrument.TradeLimits;
import app.login.ExpiryReminderHelper;
import app.review.AppReviewUtility;
import app.scripmaster.LpDatabaseHelper;
import app.scripmaster.ScripQueries;
import crashcore.CrashController;
import crashcore.UserDataWriteTask;
import crashmeta.UserMetadata;
import analytics.Analytics;
import network.NetworkUtils;
import settings.UserSettingsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class SplashNavigator implements ScripQueries.ResultCallback {
    public final SplashScreenActivity activity;
    public final long startTime;
    /**
     * Passed back unchanged by InitFailureListener when the user retries, together with startTime,
     * so the repeated request uses the same inputs.
     */
    public final HashMap params;

    public SplashNavigator(SplashScreenActivity splashScreenActivity, HashMap map, long time) {
        this.activity = splashScreenActivity;
        this.params = map;
        this.startTime = time;
    }

    @Override
    public final void onComplete() {
        // No alert is attached to an activity that is already closing.
        if (this.activity.isFinishing()) {
            return;
        }
        DialogManager.getInstance(this.activity).showTwoButtonAlert("", "Initialization failed", "Retry", "Exit", -1, false, new InitFailureListener(this));
    }

    @Override
    public final void onFailure(int code) {
        Class<PreLoginActivity> preLoginClass = PreLoginActivity.class;
        // Starts launch trace 4 before any of the master syncs or navigation below run.
        Analytics.getInstance().setStep(4);
        // Read once here and used by the success branch to decide whether the trading-user setup
        // steps run.
        String loginType = CommonSharedPrefs.getInstance(this.activity.getApplicationContext()).getLoggedInAs();

        // Split order masters whose local version lags behind the server
        Context context = this.activity;
        ScripQueries.getInstance();
        // TradeLimits serves only as a holder here: quantity keeps the exchange, maxQuantity the
        // local version and lotSize the server version.
        ArrayList<TradeLimits> outdatedVersions = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only these four exchanges are read, and a row is kept when its local and server
            // versions differ, e.g. local 5 and server 7.
            cursor = LpDatabaseHelper.getInstance(context).getReadableDatabase()
                    .rawQuery("Select * from versionmaster where exchange in (122,222,322,132)", null);
            if (cursor.moveToFirst()) {
                do {
                    int exchange = cursor.getInt(cursor.getColumnIndex("EXCHANGE"));
                    TradeLimits limits = new TradeLimits();
                    limits.quantity = exchange;
                    limits.maxQuantity = cursor.getInt(cursor.getColumnIndex("LOCAL_VERSION"));
                    int serverVersion = limits.lotSize = cursor.getInt(cursor.getColumnIndex("SERVER_VERSION"));
                    if (limits.maxQuantity != serverVersion) {
                        outdatedVersions.add(limits);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // version check is best effort
        } finally {
            // Runs even when the query throws, in which case cursor may still be null.
            ScripQueries.closeCursor(cursor);
        }
        // No request is sent when every version matches; rows collected before a failed read are
        // still sent.
        if (outdatedVersions.size() != 0) {
            LinkedHashMap<String, Object> request = new LinkedHashMap<>();
            request.put("req", NetworkUtils.toBytes("1111"));
            request.put("digits", 4);
            request.put("exchangeCount", (short) outdatedVersions.size());
            int index = 0;
            while (index < outdatedVersions.size()) {
                TradeLimits limits = outdatedVersions.get(index);
                int exchange = limits.quantity;
                // Maps each versionmaster exchange to its request code: 222 to 22, 132 to 13, 322
                // to 32, and anything else, here 122, to 12.
                int exchangeCode = exchange == 222 ? 22 : exchange == 132 ? 13 : exchange == 322 ? 32 : 12;
                StringBuilder key = new StringBuilder("ex");
                // The index is increased before the keys are built, so keys start at 1: outdated
                // rows for 222 and 132 give ex1=22, ver1=local version of 222, ex2=13, ver2=local
                // version of 132, with exchangeCount 2.
                index++;
                request.put(key.append(index).toString(), (short) exchangeCode);
                request.put("ver" + index, limits.maxQuantity);
            }
            // The response goes to SplitOrderResponseHandler, which replaces the rows and aligns
            // versionmaster for each exchange it receives.
            new SkRequestSender(context.getApplicationContext(), request, 3002,
                    "https://mobile.broker.example/skleap/service/master/getSplitOrderFreezedQty", new SplitOrderResponseHandler()).sendPostRequest(2);
        }

        // Surveillance master (exchange 106)
        Context surveillanceContext = this.activity;
        ScripQueries.getInstance();
        Cursor surveillanceCursor = null;
        TradeLimits surveillanceVersion = null;
        try {
            surveillanceCursor = LpDatabaseHelper.getInstance(surveillanceContext).getReadableDatabase()
                    .rawQuery("Select * from versionmaster where exchange=106", null);
            if (surveillanceCursor.moveToFirst()) {
                do {
                    int exchange = surveillanceCursor.getInt(surveillanceCursor.getColumnIndex("EXCHANGE"));
                    TradeLimits limits = new TradeLimits();
                    limits.quantity = exchange;
                    limits.maxQuantity = surveillanceCursor.getInt(surveillanceCursor.getColumnIndex("LOCAL_VERSION"));
                    int serverVersion = limits.lotSize = surveillanceCursor.getInt(surveillanceCursor.getColumnIndex("SERVER_VERSION"));
                    // Only the first row with differing versions is kept; the loop stops there.
                    if (limits.maxQuantity != serverVersion) {
                        surveillanceVersion = limits;
                        break;
                    }
                } while (surveillanceCursor.moveToNext());
            }
        } catch (Exception e) {
            // A failed read leaves nothing to sync, so no surveillance request is sent.
            surveillanceVersion = null;
        } finally {
            ScripQueries.closeCursor(surveillanceCursor);
        }
        if (surveillanceVersion != null) {
            LinkedHashMap<String, Object> request = new LinkedHashMap<>();
            request.put("req", NetworkUtils.toBytes("11"));
            request.put("digits", 2);
            // The request always asks from version 0, whatever local version was found;
            // surveillanceVersion only decides whether to send it.
            request.put("version", 0);
            new SkRequestSender(surveillanceContext.getApplicationContext(), request, 3002,
                    "https://mobile.broker.example/skleap/service/master/getSurveillanceMaster", new SurveillanceMasterHandler()).sendPostRequest(2);
        }

        // Ban-to-trade list
        SplashScreenActivity banActivity = this.activity;
        int bsmVersion = CommonSharedPrefs.getInstance(banActivity).commonPrefs.getInt("bsmserverVersion", 0);
        // The stored ban list is used only when the stored version is nonzero and equals
        // AppUtils.bsmVersion; a stored 0 forces a fetch even when bsmVersion is also 0, and the
        // request then carries version 0.
        if (AppUtils.bsmVersion == bsmVersion && bsmVersion != 0) {
            CommonSharedPrefs.getInstance(banActivity).loadBanScrips();
        } else {
            LinkedHashMap<String, Object> request = new LinkedHashMap<>();
            request.put("request", NetworkUtils.toBytes("11"));
            request.put("digit", 2);
            request.put("exchange", (short) 0);
            request.put("version", bsmVersion);
            new SkRequestSender(banActivity.getApplicationContext(), request, 3002,
                    "https://mobile.broker.example/skleap/service/master/v1/getbanToTradeStocks", new BannedScripsHandler(banActivity)).sendPostRequest(2);
        }

        // A freeze code shows a dialog whose dismissal opens login through
        // SplashNavigator$LoginRedirectListener; any code other than the two success codes goes to
        // login or pre-login; only success continues to the update and session steps.
        if (this.activity.errorCode == ErrorCode.ERR_CODE_FREEZE.getValue()) {
            DialogManager.getInstance(this.activity).showFreezeUnfreezeDialog(this.activity, new SplashNavigator$LoginRedirectListener(this));
        } else if (this.activity.errorCode != ErrorCode.ERR_CODE_SUCCESS.getValue()
                && this.activity.errorCode != ErrorCode.ERR_CODE_RMS_SUCCESS.getValue()) {
            if (AppConstants.basketInfo != null) {
                SplashScreenActivity.refreshBasketInfo(this.activity);
            }
            String lastLoginId = CommonSharedPrefs.getInstance(this.activity).commonPrefs.getString("lastlogind", "");
            // A nonempty saved login id leads to LoginActivity, otherwise PreLoginActivity; the
            // error code and response text travel as extras for that screen.
            Intent intent = new Intent(this.activity, !TextUtils.isEmpty(lastLoginId) ? LoginActivity.class : preLoginClass);
            intent.putExtra("errorCode", this.activity.errorCode);
            intent.putExtra("errorMessage", this.activity.responseText);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            SplashScreenActivity current = this.activity;
            // The update screen opens when the flag is nonzero and either the stored version
            // differs from latestVersion or the stored status is not SKIP, ignoring case; e.g.
            // flag 1 with stored (latestVersion, SKIP) falls through to the normal login path.
            if (current.versionUpdateFlag != 0
                    && (!((String) CommonSharedPrefs.getInstance(current).getAppVersion().first).equalsIgnoreCase(this.activity.latestVersion)
                    || !((String) CommonSharedPrefs.getInstance(this.activity).getAppVersion().second).equalsIgnoreCase("SKIP"))) {
                // Any nonzero flag opens the update screen, which receives the flag itself.
                if (this.activity.versionUpdateFlag != 0) {
                    ConfirmationDialogs.getInstance().dismissAll();
                    // Trading users also get their app keys and trading profile requested before
                    // the splash closes.
                    if (loginType.equalsIgnoreCase(CustomerSession.LoginType.TRADINGUSER.toString())) {
                        AppUtils.getInstance();
                        AppUtils.fetchAppKeys(this.activity);
                        SplashScreenActivity.requestTradingProfile(this.activity);
                    }
                    AppUtils.getInstance();
                    AppUtils.fetchActiveIboCount(this.activity.getApplicationContext());
                    SplashScreenActivity.refreshBasketInfo(this.activity);
                    try {
                        RemoteConfigManager.getInstance();
                        String message = "FirebaseRemoteConfig Val - " + RemoteConfigManager.getAndroidVersionAlert();
                        // The same text is also recorded as an exception so that it shows up with
                        // crash reports.
                        Analytics.getInstance().log(message);
                        Analytics.getInstance().recordException(new InfoExceptions(message));
                    } catch (Exception e) {
                        // reporting must not block the update screen
                    }
                    // Link, flag and latest version are passed on for VersionUpdateActivity, and
                    // the splash is finished so it does not stay on the back stack.
                    Intent intent = new Intent(this.activity, VersionUpdateActivity.class);
                    intent.putExtra("versionUpdateLink", this.activity.versionUpdateLink);
                    intent.putExtra("versionUpdateFlag", this.activity.versionUpdateFlag);
                    intent.putExtra("latestVersion", this.activity.latestVersion);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                }
            } else {
                SplashScreenActivity updated = this.activity;
                // With no update pending, the stored version pair is reset to empty strings; since
                // "" never equals SKIP, any later nonzero flag opens the update screen.
                if (updated.versionUpdateFlag == 0) {
                    CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(updated);
                    prefs.saveAppVersion(new Pair<>("", ""));
                }
                if (loginType.equalsIgnoreCase(CustomerSession.LoginType.TRADINGUSER.toString())) {
                    UserSettingsManager.getInstance().fetchUserSettings(this.activity);
                    // The alternate response text is stored as the RMS profile.
                    CommonSharedPrefs.getInstance(this.activity).updateRmsProfile(this.activity.responseAltText, null);
                    ExpiryReminderHelper.scheduleExpiryReminder(this.activity);
                    this.activity.handlePendingNotification();
                    CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(this.activity);
                    // parseLong throws NumberFormatException when customerId is not numeric, and
                    // the rest of this method then does not run.
                    long customerId = Long.parseLong(CustomerSession.getInstance().customerId);
                    prefs.saveCustomerSession(CustomerSession.getInstance().loginId, CustomerSession.getInstance().loginType.toString(), customerId);
                    ConfirmationDialogs.getInstance().dismissAll();

                    // Tag crash reports with the customer id
                    Analytics reporter = Analytics.getInstance();
                    String userId = CustomerSession.getInstance().customerId;
                    CrashController controller = reporter.core.controller;
                    UserMetadata metadata = controller.userMetadata;
                    // The id is sanitized before it goes into the crash metadata, and writing it
                    // is handed to the controller's background worker instead of running on this
                    // thread.
                    metadata.userId = UserMetadata.sanitize(userId);
                    UserMetadata currentMetadata = controller.userMetadata;
                    controller.backgroundWorker.submit(new UserDataWriteTask(controller, currentMetadata));

                    // A value of exactly 1 sends the user to LoginActivity; any other value,
                    // including the default 0, fetches the rating info and opens MainActivity.
                    if (CommonSharedPrefs.getInstance(this.activity.getApplicationContext()).commonPrefs.getInt("isTwoFaCompleted", 0) != 1) {
                        AppReviewUtility.fetchAppRatingInfo(this.activity);
                        Intent intent = new Intent(this.activity.getApplicationContext(), MainActivity.class);
                        this.activity.startActivity(intent);
                        this.activity.finish();
                    } else {
                        Intent intent = new Intent(this.activity.getApplicationContext(), LoginActivity.class);
                        this.activity.startActivity(intent);
                        this.activity.finish();
                    }
                    // These calls still run after finish(), because finish only schedules the
                    // activity's end and does not leave this method.
                    AppUtils.getInstance();
                    AppUtils.fetchAppKeys(this.activity.getApplicationContext());
                    SplashScreenActivity.refreshBasketInfo(this.activity);
                    SplashScreenActivity.requestTradingProfile(this.activity);
                    AppUtils.getInstance();
                    AppUtils.fetchActiveIboCount(this.activity.getApplicationContext());
                } else {
                    // Non-trading users take the same login or pre-login choice as the error
                    // branch, but without error extras.
                    if (AppConstants.basketInfo != null) {
                        SplashScreenActivity.refreshBasketInfo(this.activity);
                    }
                    String lastLoginId = CommonSharedPrefs.getInstance(this.activity).commonPrefs.getString("lastlogind", "");
                    this.activity.startActivity(new Intent(this.activity, !TextUtils.isEmpty(lastLoginId) ? LoginActivity.class : preLoginClass));
                    this.activity.finish();
                }
            }
        }
    }
}
