package start;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test starts the program as in a new process. Robolectric creates a new application for
 * each test but keeps the program's classes loaded, so before the application is created the
 * process-wide state that a new process starts without is let go: the singletons that hold the
 * previous test's application, screens, database, preferences or session, the session keys, the
 * file provider's roots, and the list of open screens. Registered in META-INF/services.
 */
public final class NewProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (app.scripmaster.LpDatabaseHelper.instance != null) {
            app.scripmaster.LpDatabaseHelper.instance.close();
        }
        app.scripmaster.LpDatabaseHelper.instance = null;
        app.scripmaster.LpDatabaseHelper.dbPath = "";
        try {
            // the device's keys go with the install, and the local broadcasts' receivers with the old screens
            standin.device.AndroidKeyStoreProvider.install();
            java.security.KeyStore keys = java.security.KeyStore.getInstance("AndroidKeyStore");
            keys.load(null);
            for (String alias : java.util.Collections.list(keys.aliases())) {
                keys.deleteEntry(alias);
            }
            java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
            // the material library's snackbar queue, which would still hold the earlier test's message as the one on show
            org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
            // the account-opening module's app and network repository, and what its screens left
            if (com.cynolin.uao.DIY.getInstance() != null) {
                com.cynolin.uao.DIYGlobals.user = null;
                com.cynolin.uao.DIYGlobals.application = null;
                com.cynolin.uao.DIYGlobals.accountApplication = null;
                com.cynolin.uao.DIYGlobals.updateListener = null;
                com.cynolin.uao.DIYGlobals.imageEditingListener = null;
                com.cynolin.uao.DIYGlobals.steppers.clear();
            }
            org.robolectric.util.ReflectionHelpers.setStaticField(com.cynolin.uao.DIY.class, "instance", null);
            org.robolectric.util.ReflectionHelpers.setStaticField(com.mobiliteam.networkrepo.NetworkRepository.class, "instance", null);
            // the file provider's roots, which lie in the earlier test's application folders
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        try {
            app.core.ConfirmationDialogs.getInstance(null).dismiss();
        } catch (RuntimeException windowGone) {
            // The earlier test's dialog went with its windows: it is dropped, and the rest let go.
            app.core.ConfirmationDialogs.getInstance(null).dismiss();
        }
        com.renbevel.genericmodule.globalFiles.BaseActivity.activityStack.clear();
        com.renbevel.espressomobile.Myapplication.instance = null;
        com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs.instance = null;
        account.CustomerSession.instance = null;
        account.CustomerSession.specialFlag = 0;
        account.ClientProfile.instance = null;
        app.core.AppUtils.instance = null;
        app.core.AppUtils.cachedPairs = null;
        app.reports.PositionReportFragment.selectionMode = false;
        app.reports.PositionReportFragment.webSocketUpdated = false;
        app.core.AppConstants.aesKey = null;
        app.core.AppConstants.sessionKey = null;
        app.core.AppConstants.basketInfo = null;
        app.twofa2.KeyStoreManager.privateKey = null;
        app.twofa2.TwoFaDialog.instance = null;
        app.auth.OtpVerificationFragment.instance = null;
        app.deeplink.DeepLinkHandler.host = "";
        app.dialog.DialogManager.instance = null;
        app.dialog.DialogManager.noNetworkAlertShown = false;
        app.scripmaster.ScripQueries.instance = null;
        app.feed2.FeedManager.instance = null;
        app.watchlist.WatchlistManager.instance = null;
        app.chartdata.ChartDataProvider.instance = null;
        app.trading.dialog.OrderDialogLauncher.instance = null;
        app.review.AppReviewUtility.instance = null;
        app.ipo.IpoDataRepository.instance = null;
        app.orderactions.OrderActions.instance = null;
        trading.edis.CncSellManager.instance = null;
        com.renbevel.espressomobile.marketwatch.MarketWatchApi.instance = null;
        com.renbevel.espressomobile.marketwatch.MarketWatchPreference.instance = null;
        com.renbevel.espressomobile.orders.controller.MarketStatusFetcher.instance = null;
        app.core.ScripState.instance = null;
        app.notification.NotificationSender.instance = null;
    }
}
