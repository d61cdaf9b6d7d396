package parts.uao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.RegistrationActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.WelcomeActivity;
import com.cynolin.uao.sync.MasterSyncIntentService;
import com.cynolin.uao.sync.SyncOnAppLaunchIntentService;

import java.time.Duration;
import java.util.List;

import com.mobiliteam.networkrepo.NetworkRepository;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowSystemClock;

import standin.server.StandInServer;
import start.Launch;

/** Account opening as a new user goes through it, for the part's job tests. */
final class Uao {

    private Uao() {
    }

    /**
     * The host's part for a new start of the app's process (Launch.host), where the module's
     * singletons of an earlier test, the device's preferences and the module's network client
     * among them, don't exist yet.
     */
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

    /** A user's pause before the next tap (the screens ignore a tap within a second of the last). */
    static void pause() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        Launch.runDue();
    }

    static void tap(View view) {
        pause();
        view.performClick();
        Launch.runDue();
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** The view after this one in its parent (a button with no id of its own). */
    static View after(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        return parent.getChildAt(parent.indexOfChild(view) + 1);
    }

    /** Types into a search field and picks the first row of the drop-down the answer fills. */
    static void pick(AutoCompleteTextView field, String typed) {
        field.requestFocus();
        field.setText(typed);
        Launch.waitFor("the drop-down of " + typed, field::isPopupShowing);
        // the row is selected once the drop-down has laid its rows out
        Launch.waitFor("the first row of " + typed, () -> {
            field.setListSelection(0);
            return field.getListSelection() == 0;
        });
        field.performCompletion();
    }

    /** What the screen shows, dialogs on top of it included. */
    static List<String> shown(Activity screen) {
        List<String> texts = Launch.texts(screen.getWindow().getDecorView());
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            texts.addAll(Launch.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        }
        return texts;
    }

    static void waitToShow(Activity screen, String text) {
        Launch.waitFor("\"" + text + "\"", () -> shown(screen).contains(text));
    }

    /** From the launcher to the registration screen's one-time code for a new mobile number. */
    static RegistrationActivity codeSent(StandInServer server, String mobile) {
        RegistrationActivity screen = Launch.onTop(Launch.openAccount());
        type(screen, R.id.espMobileNumber, mobile);
        tap(screen.findViewById(R.id.btnStartResume));
        Launch.waitFor("the code for " + mobile, () -> server.accountOpening().otpFor(mobile) != null);
        return screen;
    }

    /** Types the code and taps Verify (the button after Resend). */
    static void verify(RegistrationActivity screen, String code) {
        type(screen, R.id.espOtp, code);
        tap(after(screen.findViewById(R.id.resendOtpButton)));
    }

    /**
     * A new number registered from the launcher, its details given, through to the tabs of the
     * application the welcome screen opens for it.
     */
    static UAOTabActivity register(StandInServer server, String mobile, String email, String city) {
        return signUp(server, codeSent(server, mobile), mobile, email, city);
    }

    /** The code sent to the number entered on the screen, then the details, through to the tabs. */
    static UAOTabActivity signUp(StandInServer server, RegistrationActivity screen, String mobile, String email, String city) {
        verify(screen, server.accountOpening().otpFor(mobile));
        Launch.service(SyncOnAppLaunchIntentService.class);
        Launch.waitFor("the details form", () -> screen.findViewById(R.id.cityReg).isShown());
        type(screen, R.id.espEmail, email);
        pick(screen.findViewById(R.id.cityReg), city);
        tap(screen.findViewById(R.id.btnUpdateUserDetails));
        Launch.service(MasterSyncIntentService.class);
        Launch.next(WelcomeActivity.class);
        UAOTabActivity tabs = Launch.onTop(Launch.next(UAOTabActivity.class));
        Launch.settle();
        return tabs;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
