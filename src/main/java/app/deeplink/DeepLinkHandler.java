package app.deeplink;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.adjust.sdk.Adjust;
import com.renbevel.espressomobile.splashScrn.SplashScreenActivity;

import java.util.Locale;

/**
 * Holds the deep link host taken from an incoming intent and, on first arrival, relaunches the
 * splash screen as a fresh task carrying that host.
 */
public final class DeepLinkHandler {

    ///////////////////////////////////////////////////////////////////////////
    // Data
    ///////////////////////////////////////////////////////////////////////////

    /** Value of {@code host} of an empty URI instance. */
    private static final String URI_EMPTY_HOST = "";

    /** Host acting as Deep Link Key. */
    public static String host = URI_EMPTY_HOST;

    /** Key to store {@code host} string in 'Intent' Extra. */
    private static final String ADJUST_DEEP_LINK = "ADJUST_DEEP_LINK_KEY";

    /** Key for a second program launch check in 'Intent' Extra. */
    private static final String INTENT_EXTRA_SECOND_START = "secondStart";

    ///////////////////////////////////////////////////////////////////////////
    // Methods
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Handles external Deep Link data passed in as an {@linkplain Intent} parameter.
     *
     * @param   activity
     *          The {@linkplain AppCompatActivity} instance currently presenting the UI.
     * @param   intent
     *          The {@linkplain Intent} being received by the caller.
     */
    public static void handleDeepLink( final AppCompatActivity activity, final Intent intent) {
        try {
            // Cleared first so a call with no usable link leaves null rather than the previous
            // link's host.
            host = null;

            // Ensure the 'Intent' object isn't null.
            if( intent != null) {
                Uri data = intent.getData();

                // Filter 'Uri' object.
                if( data != null) {
                    data.toString();

                    // Acquire 'host' from the Deep Link content.
                    final String dataHostProcessed;
                    if( data.getHost() != null) {
                        // Upper-cased so later matching of the host key does not depend on the
                        // case the link was sent in.
                        dataHostProcessed = data.getHost().toUpperCase( Locale.ROOT);
                    }
                    else {
                        dataHostProcessed = URI_EMPTY_HOST;
                    }

                    // Process data only if content is valid.
                    if( dataHostProcessed.trim().isEmpty() == false) {
                        host = dataHostProcessed;

                        // Load 'SplashScreenActivity' after processing Deep Link data.
                        // Launch only once regardless.
                        try {
                            // The relaunched splash intent carries this flag as true, so handling
                            // that intent again cannot start another splash screen.
                            if( intent.getBooleanExtra( INTENT_EXTRA_SECOND_START, false) == false) {
                                final Intent splashIntent = new Intent( activity, SplashScreenActivity.class);
                                // NEW_TASK with CLEAR_TASK drops the current back stack, so the
                                // splash screen becomes the only activity.
                                splashIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                splashIntent.putExtra( ADJUST_DEEP_LINK, host);
                                splashIntent.putExtra( INTENT_EXTRA_SECOND_START, true);
                                // The current activity is finished before the splash screen
                                // starts, so it does not stay behind in the task.
                                activity.finish();
                                activity.startActivity( splashIntent);
                            }
                        } catch( Exception e) {
                        }
                    }

                    data.toString();
                }
                else {
                    // An intent with no data URI may be the relaunched splash intent; the host is
                    // then read back from the extra.
                    final boolean secondStart = intent.getBooleanExtra( INTENT_EXTRA_SECOND_START, false);
                    if( secondStart) {
                        host = intent.getStringExtra( ADJUST_DEEP_LINK);
                    }
                }
            }
        } catch( Exception e) {
        }
    }

    /**
     * Handles 'Lifecycle' events for {@linkplain android.app.Activity}
     * instances related to 'AdJust'.
     */
    public static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        /**
         * Reports every resumed activity to Adjust; only resume and pause are forwarded, the other
         * callbacks do nothing.
         */
        @Override
        public final void onActivityResumed( Activity activity) {
            Adjust.onResume();
        }

        @Override
        public final void onActivityPaused( Activity activity) {
            Adjust.onPause();
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {}
        @Override
        public final void onActivityStarted(Activity activity) {}
        @Override
        public final void onActivityStopped(Activity activity) {}
        @Override
        public final void onActivitySaveInstanceState( Activity activity, Bundle bundle) {}
        @Override
        public final void onActivityDestroyed( Activity activity) {}
    }
}
