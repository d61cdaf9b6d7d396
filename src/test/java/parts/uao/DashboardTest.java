/*
 * Registers an applicant, opens the stepper for application 1 directly, and checks that it tells
 * how many steps remain, counting the stages the server maps to the application.
 */
package parts.uao;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cynolin.uao.AppStepperActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;
import start.Launch;

/** The stepper of an application's stages, which counts the steps still ahead. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DashboardTest {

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
    public void stepperCountsTheStepsAheadOfANewApplication() {
        UAOTabActivity tabs = Uao.register(server, "9876500091", "meera@example.com", "pun");
        // the stepper's flow, which nothing in the tabs opens, for the application the tabs show
        AppStepperActivity stepper = Uao.open(tabs, AppStepperActivity.class,
                new Intent().putExtra(AppStepperActivity.EXTRA_APPLICATION_ID, 1));
        // The count is read from the server rather than fixed, so the test follows however many
        // stage mappings the new application gets.
        int stages = Uao.application(server).getAsJsonArray("ApplicationStageMappings").size();
        // With five mappings, the expected line is the first string, a space, 5, a space and the
        // second string.
        String away = stepper.getString(R.string.lang_loan_is_just) + " " + stages + " " + stepper.getString(R.string.lang_steps_away);
        // On failure the message lists every text shown.
        assertTrue(Uao.shown(stepper).toString(), Uao.shown(stepper).contains(away));
        Uao.reachable(stepper.getWindow().getDecorView());
    }
}
