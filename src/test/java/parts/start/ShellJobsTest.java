package parts.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renbevel.espressomobile.PreLoginActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.VersionUpdateActivity;
import com.renbevel.espressomobile.splashScrn.ExitJobIntentService;
import com.renbevel.espressomobile.splashScrn.ExitNormalService;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import account.CustomerSession;
import app.core.ServiceLocator;
import standin.server.StandInServer;

/** The version update screen, and the uploads queued when the app's task is removed. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    @After
    public void reset() {
        CustomerSession.instance = null;
    }

    @Test
    public void skippingAVersionUpdateSavesItAndOpensThePreLoginScreen() {
        CommonSharedPrefs.instance = null;
        CustomerSession.instance = null;
        Intent update = new Intent(RuntimeEnvironment.getApplication(), VersionUpdateActivity.class)
                .putExtra("latestVersion", "2.0.1").putExtra("versionUpdateFlag", 2).putExtra("versionUpdateLink", "about:blank");
        VersionUpdateActivity screen = Robolectric.buildActivity(VersionUpdateActivity.class, update).setup().get();
        screen.findViewById(R.id.btnSkip).performClick();
        assertEquals(PreLoginActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("2.0.1", CommonSharedPrefs.getInstance(screen).getAppVersion().first);
        assertEquals("SKIP", CommonSharedPrefs.getInstance(screen).getAppVersion().second);

        update.putExtra("versionUpdateFlag", 1); // a forced update has no Skip
        screen = Robolectric.buildActivity(VersionUpdateActivity.class, update).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.btnSkip).getVisibility());
    }

    @Test
    public void removingTheTaskQueuesTheExitUploadThatSendsTheSplashData() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CommonSharedPrefs.instance = null;
        CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(app);
        prefs.commonPrefs.edit().putString("splashData", "device=robolectric").putBoolean("splashDataSent", false).commit();
        ExitNormalService service = Robolectric.buildService(ExitNormalService.class,
                new Intent(app, ExitNormalService.class).putExtra("apiKey", "key-1")).create().startCommand(0, 1).get();
        assertEquals("key-1", service.apiKey);
        service.onTaskRemoved(new Intent());
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(1, scheduler.getAllPendingJobs().size());
        assertEquals(0x65, scheduler.getAllPendingJobs().get(0).getId());

        standin.device.AndroidKeyStoreProvider.install();
        StandInServer server = StandInServer.startInProcess();
        System.setProperty(ServiceLocator.SERVER_PROPERTY, server.url());
        try {
            ExitJobIntentService worker = Robolectric.buildService(ExitJobIntentService.class).create().get();
            worker.onHandleWork(new Intent().putExtra("apiKey", "key-1"));
            start.Launch.waitFor("the stand-in to take the splash data", () -> prefs.commonPrefs.getBoolean("splashDataSent", false));
        } finally {
            System.clearProperty(ServiceLocator.SERVER_PROPERTY);
            server.stop();
        }
    }
}
