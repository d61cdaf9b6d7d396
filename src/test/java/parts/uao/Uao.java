package parts.uao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cynolin.uao.CustOtherAttachmentActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.RegistrationActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.WelcomeActivity;
import com.cynolin.uao.fragment.PanAndBankFragment;
import com.cynolin.uao.fragment.UploadDocumentFragment;
import com.cynolin.uao.sync.MasterSyncIntentService;
import com.cynolin.uao.sync.SyncOnAppLaunchIntentService;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import standin.server.StandInServer;
import start.Launch;

/** Account opening as a new user goes through it, for the part's job tests (and the KYC part's). */
public final class Uao {

    private Uao() {
    }

    /** The host's part (Launch.host); NewProcess has let go of the module's singletons of an earlier test. */
    public static StandInServer host() throws Exception {
        return Launch.host();
    }

    /** A user's pause before the next tap (the screens ignore a tap within a second of the last). */
    public static void pause() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        Launch.runDue();
    }

    /** A finger's tap on the view, through its window, after a user's pause. */
    public static void tap(View view) {
        pause();
        Launch.tap(view);
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Types into the field of the screen that shows this hint. */
    static void type(Activity screen, String hint, String text) {
        type(screen.getWindow().getDecorView(), hint, text);
    }

    /** Types into the field under the root that shows this hint. */
    static void type(View root, String hint, String text) {
        EditText field = field(root, hint);
        if (field == null) {
            throw new AssertionError("no field hinted \"" + hint + "\" on " + Launch.texts(root));
        }
        field.setText(text);
    }

    /** The view after this one in its parent (a button with no id of its own). */
    static View after(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        return parent.getChildAt(parent.indexOfChild(view) + 1);
    }

    /** The text field's box (its TextInputLayout), which shows its error and sits in the form. */
    static View box(Activity screen, int field) {
        return (View) screen.findViewById(field).getParent().getParent();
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
    public static RegistrationActivity codeSent(StandInServer server, String mobile) {
        RegistrationActivity screen = Launch.onTop(Launch.openAccount());
        type(screen, screen.getString(R.string.uao_hint_mobile_esp), mobile);
        tap(labelled(screen, "Start or resume"));
        Launch.waitFor("the code for " + mobile, () -> server.accountOpening().otpFor(mobile) != null);
        codeField(screen);
        return screen;
    }

    /** Waits for the registration screen's field for the code sent. */
    static void codeField(RegistrationActivity screen) {
        Launch.waitFor("the code's field", () -> field(screen.getWindow().getDecorView(), screen.getString(R.string.lang_enter_otp)) != null);
    }

    /** Types the code and taps Verify. */
    static void verify(RegistrationActivity screen, String code) {
        type(screen, screen.getString(R.string.lang_enter_otp), code);
        tap(labelled(screen, "Verify"));
    }

    /**
     * A new number registered from the launcher, its details given, through to the tabs of the
     * application the welcome screen opens for it.
     */
    public static UAOTabActivity register(StandInServer server, String mobile, String email, String city) {
        return signUp(server, codeSent(server, mobile), mobile, email, city);
    }

    /** The code sent to the number entered on the screen, then the details, through to the tabs. */
    static UAOTabActivity signUp(StandInServer server, RegistrationActivity screen, String mobile, String email, String city) {
        welcome(server, screen, mobile, email, city);
        UAOTabActivity tabs = Launch.onTop(Launch.next(UAOTabActivity.class));
        Launch.settle();
        return tabs;
    }

    /** The code sent to the number entered on the screen, then the details, through to the welcome screen. */
    static void welcome(StandInServer server, RegistrationActivity screen, String mobile, String email, String city) {
        details(server, screen, mobile, city);
        type(screen, "E-mail", email);
        tap(labelled(screen, screen.getString(R.string.lang_continue)));
        Launch.service(MasterSyncIntentService.class);
        Launch.next(WelcomeActivity.class);
    }

    /** The code sent to the number entered on the screen, then the details form with the city picked. */
    public static void details(StandInServer server, RegistrationActivity screen, String mobile, String city) {
        verify(screen, server.accountOpening().otpFor(mobile));
        Launch.service(SyncOnAppLaunchIntentService.class);
        View form = screen.getWindow().getDecorView();
        Launch.waitFor("the details form", () -> field(form, "City") != null);
        pick((AutoCompleteTextView) field(form, "City"), city);
    }

    /**
     * Picks the item showing this text from the drop-down, on its adapter: Robolectric lays out no
     * spinner's popup list for a finger to tap.
     */
    static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
            }
        }
        Launch.settle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The application the welcome screen opened, as the stand-in keeps it (the first it made). */
    public static JsonObject application(StandInServer server) {
        return server.accountOpening().application(1);
    }

    /**
     * Starts a step screen that nothing in the tabs opens (the stepper's steps), with the intent
     * the stepper would send, from the tabs, with the state the program has at that point.
     */
    public static <T extends Activity> T open(Activity from, Class<T> screen, Intent intent) {
        T started = screen.cast(Launch.start(intent.setClass(from, screen)));
        Launch.onTop(started);
        Launch.settle();
        return started;
    }

    /** Taps the view and goes to the step screen it opens. */
    public static <T extends Activity> T step(View button, Class<T> screen) {
        tap(button);
        T started = Launch.onTop(Launch.next(screen));
        Launch.settle();
        return started;
    }

    /** The tab's page: the tab touched, and the view of its fragment. */
    public static View tab(UAOTabActivity tabs, int position, Class<? extends Fragment> page) {
        touch(((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(position).view);
        // the page the pager shows (a page made before the tabs were refreshed is no longer on screen)
        View[] shown = {null};
        Launch.waitFor(page.getSimpleName() + " on screen", () -> {
            for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(fragment) && fragment.getView() != null && fragment.getView().isAttachedToWindow()) {
                    shown[0] = fragment.getView();
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    /** The attachments, opened by the Upload tab's optional additional document (its first kind). */
    public static CustOtherAttachmentActivity attachments(UAOTabActivity tabs) {
        View upload = tab(tabs, 3, UploadDocumentFragment.class);
        tap(labelled(upload, "Optional documents"));
        Launch.settle();
        View attach = labelled(upload, "Other attachments");
        ViewGroup row = (ViewGroup) attach.getParent();
        ((Spinner) row.getChildAt(row.indexOfChild(attach) - 1)).setSelection(1);
        Launch.settle();
        return step(attach, CustOtherAttachmentActivity.class);
    }

    /** A new number registered from the launcher, its PAN & Bank saved, on the Upload tab. */
    public static View uploadTab(StandInServer server, String mobile) {
        UAOTabActivity tabs = register(server, mobile, "meera@example.com", "pun");
        panAndBank(tabs);
        return tab(tabs, 3, UploadDocumentFragment.class);
    }

    /** The PAN & Bank tab's form filled and saved, which opens the other tabs. */
    public static void panAndBank(UAOTabActivity tabs) {
        View form = Launch.fragment(tabs, PanAndBankFragment.class).getView();
        type(form, "PAN", "ABCPI1234F");
        type(form, "Date of birth (dd/mm/yyyy)", "14/03/1990");
        type(form, "First name", "Meera");
        type(form, "Last name", "Iyer");
        type(form, "IFSC", "HDFC0000182");
        type(form, "Bank account number", "50100012345678");
        type(form, "Re-enter bank account number", "50100012345678");
        tap(labelled(form, "I accept the terms and conditions"));
        tap(labelled(form, tabs.getString(R.string.lang_save_n_continue)));
        Launch.waitFor("the other tabs to open", () -> ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(2).view.isEnabled());
        Launch.settle();
    }

    /** The visible view showing this text (a button's word), on the screen or its dialog. */
    static View labelled(Activity screen, String label) {
        View found = find(screen.getWindow().getDecorView(), label);
        if (found == null && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        }
        if (found == null) {
            throw new AssertionError("no \"" + label + "\" on " + shown(screen));
        }
        return sized(found, label);
    }

    /** The visible view under the root showing this text, or described by it (an image button). */
    public static View labelled(View root, String label) {
        View found = find(root, label);
        if (found == null) {
            throw new AssertionError("no \"" + label + "\" on " + Launch.texts(root));
        }
        return sized(found, label);
    }

    /** The view, once the screen has laid it out with room that a finger can reach. */
    private static View sized(View view, String label) {
        Launch.waitFor("\"" + label + "\" to have room", () -> view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    private static View find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) || label.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The words of the buttons shown under the root (a dialog's), in the order of the view tree: an empty button shows "". */
    public static List<String> buttons(View root) {
        List<String> words = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE && root instanceof Button) {
            words.add(text(root));
        }
        for (int i = 0; root.getVisibility() == View.VISIBLE && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            words.addAll(buttons(((ViewGroup) root).getChildAt(i)));
        }
        return words;
    }

    /** The first visible view of the type under the root, in the order of the view tree. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the section's "Add file" on the attachments screen as a finger does (its row takes the tap). */
    public static void addFile(Activity screen, String section) {
        tap(labelled((View) labelled(screen, section).getParent(), "Add file"));
        Launch.settle();
    }

    /** The visible text field under the root that shows this hint. */
    static EditText field(View root, String hint) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof EditText && hint.contentEquals(String.valueOf(((EditText) root).getHint()))) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = field(((ViewGroup) root).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks the file for the section of the attachments screen, as the file picker the screen opens answers. */
    static void attach(CustOtherAttachmentActivity screen, String section, String file) throws Exception {
        addFile(screen, section);
        reachable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.upload));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        File picked = new File(screen.getCacheDir(), file);
        Files.write(picked.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Launch.settle();
    }

    /** Every control on the screen (or under the root) that takes taps lies where a finger reaches it. */
    public static void reachable(View root) {
        Launch.drawFrames(root.getRootView());
        org.junit.Assert.assertEquals(List.of(), Launch.unreachable(root.getRootView()));
    }

    /**
     * The income proofs picked for the attachments screen, whose Confirm asks for a file in each
     * section and for the last three months' salary slips.
     */
    static void attachIncomeProofs(CustOtherAttachmentActivity screen) throws Exception {
        for (String month : new String[] {"march", "april", "may"}) {
            attach(screen, "Salary slip", "salary-" + month + ".pdf");
        }
        attach(screen, "Form 16", "form-16.pdf");
        attach(screen, "Other income proof", "rent-agreement.pdf");
    }

    /** A finger's tap on the view, as the tabs take it. */
    static void touch(View view) {
        tap(view);
        Launch.settle();
    }
}
