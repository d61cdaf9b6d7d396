package parts.uao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cynolin.uao.R;
import com.cynolin.uao.UAONomineeActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.fragment.OtherInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import start.Launch;

/** The Other Info tab's save: the details posted, then the e-mail verified with the mailed code, which completes the stage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OtherInfoTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Uao.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** Each visible choice of the form takes its last entry. */
    private static void choose(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // a spinner's choice, made on its adapter: Robolectric lays out no popup list
        if (view instanceof Spinner && ((Spinner) view).getCount() > 0) {
            ((Spinner) view).setSelection(((Spinner) view).getCount() - 1);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            choose(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The Other Info tab's form filled and saved, and the e-mail verified with the mailed code, which completes the stage. */
    static void save(StandInServer server, UAOTabActivity tabs) {
        View page = Uao.tab(tabs, 2, OtherInfoFragment.class);
        choose(page);
        Launch.settle();
        Uao.reachable(page);
        Uao.type(page, "Father's name", "Suresh Iyer");
        Uao.type(page, "Place of birth", "Pune");
        Uao.tap(Uao.labelled(page, tabs.getString(R.string.lang_save_n_continue)));

        Launch.waitFor("the code mailed", () -> server.accountOpening().otpFor("meera@example.com") != null);
        DialogFragment dialog = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("EmailVerificationDialog");
        // the code is typed once the dialog shows it was sent (its countdown runs)
        Launch.waitFor("the countdown", () -> ((TextView) dialog.getDialog().findViewById(R.id.count_down)).getText().toString().endsWith("seconds remaining"));
        Uao.reachable(dialog.getDialog().getWindow().getDecorView());
        ((EditText) dialog.getDialog().findViewById(R.id.nameEdit)).setText(server.accountOpening().otpFor("meera@example.com"));
        Uao.tap(dialog.getDialog().findViewById(R.id.submitOtp));
        Launch.waitFor("the stage to be done", () -> Uao.application(server).getAsJsonArray("ApplicationStageMappings")
                .get(2).getAsJsonObject().get("StatusID").getAsInt() == 2);
        Launch.settle();
    }

    @Test
    public void detailsArePostedAndTheEmailIsVerifiedWithTheMailedCode() {
        UAOTabActivity tabs = Uao.register(server, "9876500121", "meera@example.com", "pun");
        Uao.panAndBank(tabs);
        save(server, tabs);
        String sent = Uao.application(server).get("AddEmployment").toString();
        assertTrue(sent, sent.contains("Pune") && sent.contains("Suresh Iyer"));
    }

    @Test
    public void backFromTheNomineeStepOfflineTheTabIsNotLeftLoading() {
        UAOTabActivity tabs = Uao.register(server, "9876500122", "meera@example.com", "pun");
        Uao.panAndBank(tabs);
        View page = Uao.tab(tabs, 2, OtherInfoFragment.class);
        Uao.tap(Uao.labelled(page, "Yes"));
        Launch.settle();
        UAONomineeActivity nominees = Uao.step(Uao.labelled(page, "Add nominee"), UAONomineeActivity.class);
        shadowOf((ConnectivityManager) tabs.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // its toolbar's back arrow
        Uao.tap(Uao.labelled(nominees, "Navigate up"));
        Launch.backTo(tabs);
        Launch.settle();
        // offline, the nominees are not read again, and no progress is left spinning over the tab
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
