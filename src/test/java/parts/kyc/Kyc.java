package parts.kyc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.RegistrationActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.WelcomeActivity;
import com.cynolin.uao.sync.MasterSyncIntentService;
import com.cynolin.uao.sync.SyncOnAppLaunchIntentService;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;
import start.Launch;

/** Account opening's identity checks as a new user reaches them, for the part's job tests. */
final class Kyc {

    private Kyc() {
    }

    /** The host's part for a new start of the app's process, without the module's singletons of an earlier test. */
    static StandInServer host() throws Exception {
        CommonSharedPrefs.instance = null;
        if (DIY.getInstance() != null) {
            DIYGlobals.user = null;
            DIYGlobals.application = null;
            DIYGlobals.accountApplication = null;
            DIYGlobals.updateListener = null;
            DIYGlobals.imageEditingListener = null;
            DIYGlobals.steppers.clear();
        }
        ReflectionHelpers.setStaticField(DIY.class, "instance", null);
        ReflectionHelpers.setStaticField(NetworkRepository.class, "instance", null);
        return Launch.host();
    }

    /** A user's pause (the screens ignore a tap within a second of the last). */
    static void pause() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        Launch.runDue();
    }

    static void tap(View view) {
        pause();
        view.performClick();
        Launch.runDue();
    }

    /** From the launcher: a new number's code entered, the details form up with the city picked. */
    static RegistrationActivity detailsForm(StandInServer server, String mobile, String city) {
        RegistrationActivity screen = Launch.onTop(Launch.openAccount());
        ((EditText) screen.findViewById(R.id.espMobileNumber)).setText(mobile);
        tap(screen.findViewById(R.id.btnStartResume));
        Launch.waitFor("the code for " + mobile, () -> server.accountOpening().otpFor(mobile) != null);
        ((EditText) screen.findViewById(R.id.espOtp)).setText(server.accountOpening().otpFor(mobile));
        View resend = screen.findViewById(R.id.resendOtpButton);
        tap(((android.view.ViewGroup) resend.getParent()).getChildAt(((android.view.ViewGroup) resend.getParent()).indexOfChild(resend) + 1));
        Launch.service(SyncOnAppLaunchIntentService.class);
        Launch.waitFor("the details form", () -> screen.findViewById(R.id.cityReg).isShown());
        AutoCompleteTextView field = screen.findViewById(R.id.cityReg);
        field.requestFocus();
        field.setText(city);
        Launch.waitFor("the drop-down of " + city, field::isPopupShowing);
        Launch.waitFor("the first row of " + city, () -> {
            field.setListSelection(0);
            return field.getListSelection() == 0;
        });
        field.performCompletion();
        return screen;
    }

    /** A new number registered from the launcher with its details, through to the tabs of its application. */
    static UAOTabActivity tabs(StandInServer server, String mobile) {
        RegistrationActivity registration = detailsForm(server, mobile, "pun");
        ((EditText) registration.findViewById(R.id.espEmail)).setText("asha@example.com");
        tap(registration.findViewById(R.id.btnUpdateUserDetails));
        Launch.service(MasterSyncIntentService.class);
        Launch.next(WelcomeActivity.class);
        UAOTabActivity tabs = Launch.onTop(Launch.next(UAOTabActivity.class));
        Launch.settle();
        return tabs;
    }

    /**
     * Starts a step's screen that the tabs are to open: nothing in this branch opens it yet (the
     * tabs' buttons are joined to their steps in issue #33), so the test sends the intent the
     * step would send, from the tabs.
     */
    static <T extends Activity> T open(Activity from, Class<T> screen, Intent intent) {
        T started = screen.cast(Launch.start(intent.setClass(from, screen)));
        Launch.onTop(started);
        Launch.settle();
        return started;
    }

    /**
     * What the device's web engine does with the page the web view loaded: asks the server for it
     * (the stand-in, in place of the host the code names) and hands the page it redirects to to
     * the web view's client.
     */
    static void follow(StandInServer server, WebView web) throws Exception {
        URL page = new URL(shadowOf(web).getLastLoadedUrl());
        HttpURLConnection call = (HttpURLConnection) new URL(new URL(server.url()), page.getFile()).openConnection();
        call.setInstanceFollowRedirects(false);
        assertEquals(302, call.getResponseCode());
        navigate(web, new URL(page, call.getHeaderField("Location")).toString());
    }

    /** The web view is sent to the page (a redirect or a link), as its engine asks its client first. */
    static void navigate(WebView web, String url) {
        Uri next = Uri.parse(url);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() {
                return next;
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return true;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        });
    }
}
