package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/**
 * The README's start command (mvn -B test -Dtest=ProgramStart): starts the launcher activity that
 * the manifest declares, through the application class, as Android would, follows the activities
 * it starts, prints the one that is up and writes its screenshot to target/screenshot.png. Not
 * named like a test, so the test run leaves it out. Where the start talks to a server it talks to
 * the stand-in server (stubs/standin/server), started here on 127.0.0.1. The permissions the
 * splash screen asks for count as granted, as on a device where the user allowed them before.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {
    @Test
    public void start() throws Exception {
        standin.device.AndroidKeyStoreProvider.install();
        StandInServer server = StandInServer.startInProcess();
        System.setProperty("espresso.server", server.url());
        System.setProperty("uao.server", server.url());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS",
                "android.permission.READ_CONTACTS", "android.permission.POST_NOTIFICATIONS");
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        Intent next = launch.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        Activity up = null;
        for (int hops = 0; next != null && hops < 5; hops++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            up = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("started: " + type.getName());
            next = null;
            // the screen may wait on the server (answers come on another thread) or on a timer
            for (int waited = 0; next == null && waited < 150; waited++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        System.out.println("activity up: " + up.getClass().getName());
        View root = up.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File(System.getProperty("user.dir"), "target/screenshot.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out);
    }
}
