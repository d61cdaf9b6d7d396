package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static parts.uao.RegistrationTest.await;
import static parts.uao.RegistrationTest.field;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cynolin.uao.CustPersonalDetailActivity;
import com.cynolin.uao.CustResidentialDetailActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.databinding.ActivityCustPersonalDetailBinding;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.SettingType;
import com.cynolin.uao.model.User;
import com.cynolin.uao.sync.SyncOnAppLaunchIntentService;
import com.cynolin.uao.sync.TermsConditionIntentService;
import com.cynolin.uao.viewmodel.CustPersonalDetailViewModel;
import com.google.gson.Gson;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Steps of the application after sign-in (AccountFlowTest's), against the back end's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountStepsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountFlowTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AccountFlowTest.stopServer();
    }

    @Before
    public void startModule() {
        DIY.initialize(RuntimeEnvironment.getApplication(), DIYBuildType.PROD, null, null);
    }

    @Test
    public void launchSyncRefreshesTheSystemSettingsAndReportsDone() throws Exception {
        List<Integer> progress = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progress.add(intent.getIntExtra("syncProgress", 0));
            }
        }, new IntentFilter("sync.systemSetting.receiver"));
        // the welcome screen asks for it at each launch; the manager keeps the first context it got
        AppNetworkManager manager = AppNetworkManager.getInstance(RuntimeEnvironment.getApplication());
        manager.updateMasters();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SyncOnAppLaunchIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(SyncOnAppLaunchIntentService.class, started).create().get().onHandleIntent(started);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(100), progress);
        assertEquals("PAN", SettingType.PartyInfoSetting.getValueByName("DOBSource"));
    }

    @Test
    public void termsServiceRecordsTheUsersConsentToThePolicyOnce() throws Exception {
        List<NetworkResponse> answers = new ArrayList<>();
        AccountFlowTest.signInAndOpenApplication("9876500022", answers);
        DIYGlobals.user = new Gson().fromJson(new JSONObject(answers.get(0).getResponse().toString()).getString("Result"), User.class);
        // the terms web view asks for it once the user accepts
        AppNetworkManager manager = AppNetworkManager.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 2; i++) {
            manager.submitTermsAndConditions();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            Robolectric.buildService(TermsConditionIntentService.class, started).create().get().onHandleIntent(started);
        }
        int count = 0;
        for (com.google.gson.JsonElement a : AccountFlowTest.server.accountOpening().agreements()) {
            if (a.getAsJsonObject().get("UserID").getAsInt() == DIYGlobals.user.getID()) {
                count++;
                assertEquals(1, a.getAsJsonObject().get("AgreementPolicyID").getAsInt());
                assertEquals("en-IN", a.getAsJsonObject().get("Culture").getAsString());
            }
        }
        assertEquals(1, count);
    }

    @Test
    public void personalDetailsSendsNameAndBirthDateThenOpensResidence() throws Exception {
        List<NetworkResponse> answers = new ArrayList<>();
        int id = AccountFlowTest.signInAndOpenApplication("9876500021", answers).getIntExtra("application_id", 0);
        DIYGlobals.user = new Gson().fromJson(new JSONObject(answers.get(0).getResponse().toString()).getString("Result"), User.class);
        CustPersonalDetailActivity screen = Robolectric.buildActivity(CustPersonalDetailActivity.class).setup().get();
        ActivityCustPersonalDetailBinding binding = (ActivityCustPersonalDetailBinding) field(screen, "binding");
        CustPersonalDetailViewModel vm = (CustPersonalDetailViewModel) field(screen, "viewModel");
        binding.textinputedittextName.setText("Asha Rao");
        binding.spinnerDay.setSelection(vm.getDayList().indexOf(14));
        binding.spinnerMonth.setSelection(vm.getMonthList().indexOf(3));
        // the year has no bound spinner: it comes from the PAN data, which the stand-in holds none of
        vm.year.set(1990);
        shadowOf(Looper.getMainLooper()).idle();

        binding.btnGetLoan.performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(CustResidentialDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        String sent = AccountFlowTest.server.accountOpening().application(id).get("UpdatePersonalDetails").toString();
        assertEquals(true, sent.contains("Asha Rao") && sent.contains("1990-03-14"));
    }
}
