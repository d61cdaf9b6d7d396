package parts.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import com.renbevel.espressomobile.PreLoginActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.VersionUpdateActivity;
import com.renbevel.espressomobile.splashScrn.ExitNormalService;
import standin.server.StandInServer;
import start.Launch;

/** The version update screen, the password expiry reminder, and the uploads queued when the app's task is removed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ShellJobsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Launch.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
        for (String setting : new String[] {"standin.latestVersion", "standin.minimumVersion", "standin.passwordValidityDays"}) {
            System.clearProperty(setting);
        }
    }

    /** The server's latest version is newer than the app's: the update is offered, and once skipped not offered again. */
    @Test
    public void anOfferedUpdateCanBeSkippedAndIsNotOfferedAgain() {
        System.setProperty("standin.latestVersion", "1.0.50");
        Launch.launcher();
        VersionUpdateActivity update = Launch.next(VersionUpdateActivity.class);
        Launch.settle();
        assertEquals(java.util.List.of(), Launch.unreachable(update.getWindow().getDecorView()));
        assertEquals(java.util.List.of(), Launch.wordless(update.getWindow().getDecorView()));
        Launch.tap(update.findViewById(R.id.btnSkip));
        Launch.next(PreLoginActivity.class);

        Launch.launcher();
        assertEquals(PreLoginActivity.class, Launch.next("the screen after the splash").getClass());
    }

    /** The app's version is below the server's minimum: the update can't be skipped, and Update opens the store. */
    @Test
    public void aForcedUpdateHasNoSkipAndUpdateOpensTheStore() {
        System.setProperty("standin.minimumVersion", "1.0.50");
        Launch.launcher();
        VersionUpdateActivity update = Launch.next(VersionUpdateActivity.class);
        assertEquals(View.GONE, update.findViewById(R.id.btnSkip).getVisibility());
        Launch.tap(update.findViewById(R.id.btnUpdate));
        assertEquals("market://details?id=" + update.getPackageName(),
                shadowOf(update).getNextStartedActivity().getData().toString());
    }

    /** A password that must change within two days is reminded by a notification once logged in. */
    @Test
    public void aPasswordAboutToExpireIsRemindedAfterLogin() {
        System.setProperty("standin.passwordValidityDays", "2");
        Launch.logIn(server);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(notifications).getNotification(864);
        assertTrue(reminder.extras.getString(Notification.EXTRA_TEXT).contains("about to expire in 2 days"));
    }

    /** The splash data went at the start, so the app's task removed queues no upload of it. */
    @Test
    public void leavingTheAppQueuesNoUploadOnceTheSplashDataWent() {
        Launch.loginScreen();
        Launch.settle();
        ExitNormalService service = Launch.service(ExitNormalService.class);
        service.onTaskRemoved(new Intent());
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(0, scheduler.getAllPendingJobs().size());
    }
}
