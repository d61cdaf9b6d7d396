package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * The README's start command (mvn -B test -Dtest=ProgramStart): does the host's part (Launch.host:
 * the stand-in server on 127.0.0.1, permissions granted as by a user who allowed them before, Play
 * services installed, India's time zone), starts the launcher activity that the manifest declares,
 * through the application class, as Android would, follows the activities it starts, and prints
 * the one that is up with the texts of its visible views (Robolectric's legacy graphics draw no
 * pixels). Not named like a test, so the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {
    @Test
    public void start() throws Exception {
        StandInServer server = Launch.host();
        try {
            Activity up = Launch.launcher();
            System.out.println("started: " + up.getClass().getName());
            for (int hops = 0; hops < 5; hops++) {
                Intent[] next = {null};
                long end = System.currentTimeMillis() + 15_000;
                // the screen may wait on the server or on a timer before it hands on
                Launch.waitFor("the next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                        .getNextStartedActivity()) != null || System.currentTimeMillis() > end);
                if (next[0] == null) {
                    break;
                }
                up = Launch.start(next[0]);
                System.out.println("started: " + up.getClass().getName());
            }
            System.out.println("activity up: " + up.getClass().getName());
            System.out.println("texts shown: " + Launch.texts(up.getWindow().getDecorView()));
        } finally {
            Launch.stop(server);
        }
    }
}
