package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.RegistrationActivity;
import com.cynolin.uao.model.User;
import com.cynolin.uao.sync.SyncOnAppLaunchIntentService;
import com.cynolin.uao.viewmodel.RegisterViewModel;
import com.mobiliteam.networkrepo.NetworkRepository;

import database.DatabaseHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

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
 * The start of account opening on the registration screen: a new mobile number is registered,
 * the code the back end's stand-in sent signs the user in, and a wrong or malformed entry is
 * refused as the screen does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegistrationTest {

    private static StandInServer server;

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
        DIYGlobals.user = null;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void newMobileIsRegisteredAndTheSmsCodeSignsTheUserIn() throws Exception {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        RegisterViewModel vm = (RegisterViewModel) field(activity, "viewModel");
        String mobile = "9876500001";

        ((EditText) activity.findViewById(R.id.espMobileNumber)).setText(mobile);
        // Taps within a second of the last one (the clock starts near 0 here) are ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.btnStartResume).performClick();
        // Not registered yet: the code request is refused, so the screen registers the number,
        // which sends the code.
        await(() -> server.accountOpening().otpFor(mobile) != null && !vm.espMobLayVisible.getValue());

        ((EditText) activity.findViewById(R.id.espOtp)).setText(server.accountOpening().otpFor(mobile).equals("000000") ? "111111" : "000000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        vm.onVerify();
        await(() -> vm.espOtpError.getValue() != null);
        assertEquals(text(R.string.lang_alert_otp_error), vm.espOtpError.getValue());
        assertNull(DIYGlobals.user);

        ((EditText) activity.findViewById(R.id.espOtp)).setText(server.accountOpening().otpFor(mobile));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        vm.onVerify();
        await(() -> DIYGlobals.user != null);
        assertEquals(mobile, DIYGlobals.user.getUsername());

        // A profile still named "NA" refreshes the settings; when that sync is done the details
        // form shows.
        Intent sync = shadowOf(activity).getNextStartedService();
        while (sync != null && !SyncOnAppLaunchIntentService.class.getName().equals(sync.getComponent().getClassName())) {
            sync = shadowOf(activity).getNextStartedService();
        }
        assertNotNull(sync);
        Robolectric.setupService(SyncOnAppLaunchIntentService.class).onHandleIntent(sync);
        await(() -> Boolean.TRUE.equals(vm.espRegistrationVisible.getValue()));
    }

    @Test
    public void savedUserSkipsTheFormAndMalformedMobileSendsNothing() throws Exception {
        User saved = new com.google.gson.Gson().fromJson("{\"ID\":7,\"Username\":\"9876500002\"}", User.class);
        ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).saveEntity(User.class, saved);
        RegistrationActivity skipped = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        assertEquals("com.cynolin.uao.WelcomeActivity", shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skipped.isFinishing());
        ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).getDao(User.class).delete(saved);

        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        RegisterViewModel vm = (RegisterViewModel) field(activity, "viewModel");
        ((EditText) activity.findViewById(R.id.espMobileNumber)).setText("98765");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.btnStartResume).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text(R.string.lang_valid_mobile), vm.espMobileError.getValue());
        assertTrue(vm.espMobLayVisible.getValue());
        assertNull(server.accountOpening().otpFor("98765"));
    }
}
