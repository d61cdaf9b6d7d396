package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.R;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.fragment.BrokerageFragment;
import com.cynolin.uao.fragment.PanAndBankFragment;
import com.cynolin.uao.fragment.StartESignFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;
import start.Launch;

/**
 * The tabs of a new application's stages: the Plan tab's charges, and the PAN & Bank form, whose
 * save opens the stages that follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AccountTabsTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Uao.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    @Test
    public void panAndBankTabChecksThePanSavesTheAccountAndOpensTheNextStages() {
        UAOTabActivity tabs = Uao.register(server, "9876500011", "meera@example.com", "pun");
        // the Plan tab, kept beside the first: the default plan's fee and the account-opening charge
        assertTrue(Uao.shown(tabs).containsAll(List.of("Product fee", "499", "300")));
        View form = Launch.fragment(tabs, PanAndBankFragment.class).getView();
        assertEquals("Bank account number", ((TextInputLayout) Uao.box(tabs, R.id.bankacnoEditext)).getHint().toString());
        // the running account's info icon stands beside its box
        Uao.labelled(form, "About the running account");
        assertEquals(List.of(), Launch.wordless(tabs.getWindow().getDecorView()));
        Uao.reachable(tabs.getWindow().getDecorView());

        // a PAN that is no individual's is refused by Verify
        Uao.type(form, "PAN", "ABCDE1234F");
        Uao.tap(Uao.labelled(form, "Verify"));
        Uao.waitToShow(tabs, tabs.getString(R.string.lang_alert_valid_pan));
        // the IFSC option opens the bank and branch search, which its close image closes
        Uao.tap(Uao.labelled(form, tabs.getString(R.string.lang_select_ifsc)));
        Launch.waitFor("the IFSC search", () -> tabs.getSupportFragmentManager().findFragmentByTag("SelectIFSCDialog") != null);
        Launch.settle();
        View search = ((DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("SelectIFSCDialog")).getDialog().getWindow().getDecorView();
        assertNotNull(Uao.field(search, "Bank name"));
        assertNotNull(Uao.field(search, "Branch"));
        Uao.labelled(search, tabs.getString(R.string.lang_submit));
        assertEquals(List.of(), Launch.wordless(search));
        Uao.reachable(search);
        // a branch picked under one bank goes when another bank is picked, so Submit asks for one
        AutoCompleteTextView bank = (AutoCompleteTextView) Uao.field(search, "Bank name");
        bank.setText("HDFC");
        Launch.pick(bank, 0);
        AutoCompleteTextView branch = (AutoCompleteTextView) Uao.field(search, "Branch");
        branch.setText("Camp");
        Launch.pick(branch, 0);
        bank.setText("State");
        Launch.waitFor("the other bank", () -> bank.getAdapter().getItem(0).toString().contains("State"));
        Launch.pick(bank, 0);
        Uao.tap(Uao.labelled(search, tabs.getString(R.string.lang_submit)));
        assertEquals("", branch.getText().toString());
        Launch.waitFor("the branch asked for", () -> tabs.getString(R.string.lang_select_ifsc).equals(String.valueOf(((TextInputLayout) branch.getParent().getParent()).getError())));
        assertNotNull(tabs.getSupportFragmentManager().findFragmentByTag("SelectIFSCDialog"));
        Uao.tap(Uao.labelled(search, "Close"));
        Launch.waitFor("the IFSC search to close", () -> tabs.getSupportFragmentManager().findFragmentByTag("SelectIFSCDialog") == null);
        TabLayout stages = tabs.findViewById(R.id.tabs);
        assertFalse(stages.getTabAt(2).view.isEnabled());

        Uao.panAndBank(tabs);
        JsonObject sent = Uao.application(server).getAsJsonObject("SubmitPanBankDetails");
        assertEquals("ABCPI1234F", sent.getAsJsonObject("PanDetails").get("PAN").getAsString());
        assertEquals("50100012345678", sent.getAsJsonObject("BankDetails").get("AccountNumber").getAsString());
        assertEquals("HDFC0000182", sent.getAsJsonObject("BankDetails").get("IFSCCode").getAsString());
        ProgressBar progress = tabs.findViewById(R.id.progress);
        Launch.waitFor("the progress", () -> progress.getProgress() == Math.round(100f / 5));
        assertEquals(2, Uao.application(server).getAsJsonArray("ApplicationStageMappings").get(0).getAsJsonObject().get("StatusID").getAsInt());
        // every tab, the last among them, opens its page
        assertEquals(5, stages.getTabCount());
        for (int tab = 1; tab < stages.getTabCount(); tab++) {
            Launch.tap(stages.getTabAt(tab).view);
            Launch.settle();
            assertEquals(tab, stages.getSelectedTabPosition());
        }
        Launch.fragment(tabs, StartESignFragment.class);
    }

    @Test
    public void eSignTabVerifiesTheEmailWithTheMailedCode() {
        UAOTabActivity tabs = Uao.register(server, "9876500012", "meera@example.com", "pun");
        Uao.panAndBank(tabs);
        View esignTab = Uao.tab(tabs, 4, StartESignFragment.class);
        Uao.reachable(esignTab);
        Uao.tap(Uao.labelled(esignTab, "Verify e-mail"));
        Launch.waitFor("the code mailed", () -> server.accountOpening().otpFor("meera@example.com") != null);
        DialogFragment dialog = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("EmailVerificationDialog");
        // the code is typed once the dialog shows it was sent (its countdown runs)
        Launch.waitFor("the countdown", () -> ((TextView) dialog.getDialog().findViewById(R.id.count_down)).getText().toString().endsWith("seconds remaining"));
        ((EditText) dialog.getDialog().findViewById(R.id.nameEdit)).setText(server.accountOpening().otpFor("meera@example.com"));
        Uao.tap(dialog.getDialog().findViewById(R.id.submitOtp));
        Launch.waitFor("the e-mail verified", () -> Uao.application(server).has("IsEmailVerified")
                && Uao.application(server).get("IsEmailVerified").getAsBoolean());
        // the link goes once the e-mail is verified
        Launch.waitFor("the link to go", () -> !Launch.texts(esignTab).contains("Verify e-mail"));
    }

    @Test
    public void planTabListsThePlansAndSavesTheOneChosen() {
        UAOTabActivity tabs = Uao.register(server, "9876500013", "meera@example.com", "pun");
        Uao.panAndBank(tabs);
        View plan = Uao.tab(tabs, 1, BrokerageFragment.class);
        RecyclerView list = plan.findViewById(R.id.plan_list);
        Launch.waitFor("the plans", () -> list.getChildCount() == 2);
        Uao.pause();
        View basic = list.getChildAt(0);
        assertTrue(basic.getHeight() > 0 && list.getChildAt(1).getHeight() > 0);
        assertTrue(Launch.texts(basic).toString(), Launch.texts(basic).containsAll(List.of("Basic", "Free")));
        assertTrue(Launch.texts(list.getChildAt(1)).contains("Trader"));
        // the payment summary's charge is labelled
        ViewGroup charge = (ViewGroup) Uao.labelled(plan, "Account opening charge").getParent();
        assertEquals(List.of("Account opening charge", "300"), Launch.texts(charge));

        // the DP tariff drop-down, under its label, offers the masters' tariffs
        Spinner tariff = (Spinner) Uao.after(Uao.labelled(plan, "DP tariff"));
        assertEquals(List.of("Standard DP tariff"), Launch.texts(tariff));
        Uao.choose(tariff, "Basic services demat account");
        Uao.reachable(plan);

        // the plan chosen is the one the summary's fee follows
        List<String> shown = Launch.texts(plan);
        assertEquals("499", shown.get(shown.indexOf("Product fee") + 1));
        // a finger on the plan's row chooses it: its click, and the summary's fee, follow on the next frames
        Launch.tap(basic);
        Launch.waitFor("the fee of the plan chosen", () -> {
            List<String> chosen = Launch.texts(plan);
            return "0".equals(chosen.get(chosen.indexOf("Product fee") + 1));
        });
        Uao.tap(Uao.labelled(plan, tabs.getString(R.string.lang_save_n_continue)));
        Launch.waitFor("the plan's stage done", () -> Uao.application(server).getAsJsonArray("ApplicationStageMappings")
                .get(1).getAsJsonObject().get("StatusID").getAsInt() == 2);
        assertEquals(41, Uao.application(server).getAsJsonArray("AddProducts").get(0).getAsJsonObject().get("ProductID").getAsInt());
        // the DP tariff chosen goes with the application
        assertEquals(1902, Uao.application(server).get("DpTariffID").getAsInt());
    }
}
