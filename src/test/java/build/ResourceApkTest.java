package build;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import com.renbevel.espressomobile.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resource APK that build/android.py links with aapt is what Robolectric reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceApkTest {
    @Test
    public void appStringComesFromTheLinkedApk() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Espresso", app.getString(R.string.app_name));
        assertEquals(R.string.app_name, com.cynolin.uao.R.string.app_name);
    }
}
