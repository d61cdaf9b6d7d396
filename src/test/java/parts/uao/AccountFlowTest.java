package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static parts.uao.RegistrationTest.await;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cynolin.uao.AppStepperActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOAddressActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.WelcomeActivity;
import com.cynolin.uao.model.ApplicationStatusType;
import com.cynolin.uao.model.Geography;
import com.cynolin.uao.model.ResidentModel;
import com.cynolin.uao.model.Status;
import com.cynolin.uao.model.User;
import com.cynolin.uao.sync.MasterSyncIntentService;
import com.cynolin.uao.viewmodel.UAOAddressViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import database.DatabaseHelper;

import network.ConnectionRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

import standin.server.StandInServer;

/**
 * The master sync that follows sign-in, and the welcome screen that opens (or creates) the
 * signed-in user's application and hands it to the tabs, against the back end's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountFlowTest {

    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startInProcess();
        NetworkRepository.setServerAddress(server.url());
    }

    @AfterClass
    public static void stopServer() {
        NetworkRepository.setServerAddress(null);
        server.stop();
    }

    @Before
    public void startModule() {
        DIY.initialize(RuntimeEnvironment.getApplication(), DIYBuildType.PROD, null, null);
    }

    static List<Integer> syncMasters() {
        List<Integer> progress = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progress.add(intent.getIntExtra("syncProgress", 0));
            }
        }, new IntentFilter("sync.progress.receiver"));
        Robolectric.setupService(MasterSyncIntentService.class).onHandleIntent(new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        return progress;
    }

    @Test
    public void masterSyncFillsTheLocalTablesAndReportsProgressTo100() throws Exception {
        List<Integer> progress = syncMasters();
        assertEquals(11, progress.size());
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertEquals(5, ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).getDao(Status.class).countOf());
        assertEquals(1, ApplicationStatusType.New.getStatus().getID());
    }

    /** Registers the mobile, signs in with the stand-in's code and lets the welcome screen open the application. */
    static Intent signInAndOpenApplication(String mobile, List<NetworkResponse> answers) throws Exception {
        syncMasters();
        IConnectionListener keep = new IConnectionListener() {
            @Override
            public void onResponse(ConnectionRequest request, NetworkResponse response) {
                answers.add(response);
            }

            @Override
            public void onFailure(ConnectionRequest request, NetworkResponse response) {
                answers.add(response);
            }
        };
        NetworkRepository.getInstance(null).post(DIYConfig.ESPRESSO_REGISTER_API, "{\"Name\":\"Asha\",\"Mobile\":\"" + mobile + "\"}", keep);
        await(() -> answers.size() == 1);
        Map<String, String> grant = new LinkedHashMap<>();
        grant.put("grant_type", "otp");
        grant.put("username", mobile);
        grant.put("code", server.accountOpening().otpFor(mobile));
        NetworkRepository.getInstance(null).login(DIYConfig.STS_END_POINT, grant, new LinkedHashMap<>(), null, keep);
        await(() -> answers.size() == 2);
        assertTrue(answers.get(1).isSuccess());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        await(() -> welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void welcomeCreatesTheFirstApplicationAndOpensTheTabs() throws Exception {
        List<NetworkResponse> answers = new ArrayList<>();
        Intent next = signInAndOpenApplication("9876500011", answers);
        assertEquals(UAOTabActivity.class.getName(), next.getComponent().getClassName());
        int id = next.getIntExtra(AppStepperActivity.EXTRA_APPLICATION_ID, 0);
        String user = new JSONObject(answers.get(0).getResponse().toString()).getString("Result");
        assertEquals(new JSONObject(user).getInt("ID"), server.accountOpening().application(id).get("UserID").getAsInt());
        assertEquals(1, server.accountOpening().application(id).get("StatusID").getAsInt());
    }

    @Test
    public void addressStepSendsTheAddressWithTheApplicationAndCloses() throws Exception {
        List<NetworkResponse> answers = new ArrayList<>();
        int id = signInAndOpenApplication("9876500012", answers).getIntExtra(AppStepperActivity.EXTRA_APPLICATION_ID, 0);
        // the registration screen keeps the registered user, as it does after its own call
        DIYGlobals.user = new Gson().fromJson(new JSONObject(answers.get(0).getResponse().toString()).getString("Result"), User.class);
        UAOAddressActivity screen = Robolectric.buildActivity(UAOAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UAOAddressActivity.class)
                        .putExtra(UAOAddressActivity.KEY_GET_ADDRESS_SOURCE, "Okyc")).setup().get();
        UAOAddressViewModel vm = (UAOAddressViewModel) RegistrationTest.field(screen, "viewModel");
        ResidentModel address = vm.permanentAddress.getValue();
        address.setFlatNumber("Flat 12, Rose Court");
        address.setBuildingName("MG Road, Camp");
        address.setCity("Pune");
        address.setPincode("411001");
        address.setState("Maharashtra");
        vm.selectedCity = new Geography();
        vm.selectedCity.setName("Pune");
        vm.selectedDocumentString.setValue(vm.aadhaarListString);
        // the title that capturing the Aadhar front leaves; the proof must match the chosen document
        vm.imgtitleFront.setValue(screen.getString(R.string.uao_aadhar_front_msg));

        ((View) RegistrationTest.field(RegistrationTest.field(screen, "binding"), "mboundView28")).performClick();
        await(() -> screen.isFinishing());
        JsonObject sent = server.accountOpening().application(id).getAsJsonObject("AddAddress");
        assertEquals("Flat 12, Rose Court", sent.getAsJsonArray("Addresses").get(0).getAsJsonObject().get("AddressLine1").getAsString());
    }
}
