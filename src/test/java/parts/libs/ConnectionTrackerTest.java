package parts.libs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import wakelock.ConnectionTracker;

/** Service bindings tracked by ConnectionTracker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionTrackerTest {
    private final ServiceConnection connection = new ServiceConnection() {
        @Override public void onServiceConnected(ComponentName name, IBinder service) {}
        @Override public void onServiceDisconnected(ComponentName name) {}
    };

    @Test
    public void boundConnectionIsTrackedUntilUnbound() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionTracker tracker = ConnectionTracker.getInstance();
        Intent intent = new Intent().setComponent(new ComponentName(context, "app.SyncService"));

        assertTrue(tracker.bindService(context, intent, connection, Context.BIND_AUTO_CREATE));
        assertTrue(tracker.connectionMap.containsKey(connection));
        tracker.unbindService(context, connection);
        assertFalse(tracker.connectionMap.containsKey(connection));
    }

    @Test
    public void serviceOfAStoppedPackageIsNotBound() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "com.example.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = stopped.packageName;
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(context.getPackageManager()).installPackage(stopped);
        Intent intent = new Intent().setComponent(new ComponentName(stopped.packageName, "x.Service"));

        assertFalse(ConnectionTracker.getInstance().bindService(context, intent, connection, Context.BIND_AUTO_CREATE));
        assertFalse(ConnectionTracker.getInstance().connectionMap.containsKey(connection));
    }
}
