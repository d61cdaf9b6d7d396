/*
 * Draws the given root views into the bitmap through ScreenShot.drawRootViews, for use on another
 * thread. An exception is stored in errorRef instead of propagating, and doneLatch is counted down
 * whether drawing succeeds or fails. A thread awaiting the latch can then check errorRef.
 */
package app.shake;

import android.graphics.Bitmap;

import com.renbevel.espressomobile.FeelItSayIt.ScreenShot;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class ScreenShotTask implements Runnable {
    public final List screenshots;
    public final Bitmap bitmap;
    public final AtomicReference errorRef;
    public final CountDownLatch doneLatch;

    public ScreenShotTask(List screenshots, Bitmap bitmap, AtomicReference errorRef, CountDownLatch doneLatch) {
        this.screenshots = screenshots;
        this.bitmap = bitmap;
        this.errorRef = errorRef;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void run() {
        try {
            ScreenShot.drawRootViews(screenshots, bitmap);
        } catch (Exception e) {
            errorRef.set(e);
        } finally {
            doneLatch.countDown();
        }
    }
}
