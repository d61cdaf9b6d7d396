package parts.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.renbevel.espressomobile.marketwatch.ocr.AddMWActivity;
import com.renbevel.espressomobile.marketwatch.ocr.ImagePickerActivity;
import com.renbevel.espressomobile.marketwatch.ocr.ScannerActivity;
import standin.server.StandInServer;
import vision.VisionClient;
import visiontext.TextRecognizerClient;

/**
 * Adding scrips from an image, as the market watch's scan button starts it: the picture comes from
 * the gallery, and the cropped copy is read for scrip names (the recognizer is a stand-in that
 * finds no text on a plain picture).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddFromImageTest {
    private StandInServer server;
    private ScannerActivity scanner;

    @Before
    public void setUp() throws Exception {
        server = WatchSupport.start();
        // The app's Firebase project, as a device build's configuration gives it.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(),
                new FirebaseOptions.Builder().setApplicationId("1:100001:android:standin").setProjectId("standin").build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScannerActivity.class)
                .putExtra("LOADMARKETWATCH", true).putExtra("MARKETWATCH", "MYLIST");
        scanner = Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        WatchSupport.stop(server, scanner);
        FirebaseApp.clearInstancesForTest();
        VisionClient.INSTANCES.clear();
        TextRecognizerClient.INSTANCES.clear();
    }

    @Test
    public void aPictureFromTheGalleryIsReadAndAPictureWithoutScripsSaysSo() throws Exception {
        scanner.galleryButton.performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());

        // The cropped picture handed back to the scan screen.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "watchlist.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(picture)));
        Intent read = shadowOf(scanner).getNextStartedActivity();
        assertEquals(AddMWActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("MYLIST", read.getStringExtra("MARKETWATCH"));
        assertTrue(scanner.isFinishing());

        AddMWActivity add = Robolectric.buildActivity(AddMWActivity.class, read).setup().get();
        WatchSupport.await(() -> add.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.addButton.getVisibility());
        assertEquals("MYLIST", add.marketWatchName);
    }
}
