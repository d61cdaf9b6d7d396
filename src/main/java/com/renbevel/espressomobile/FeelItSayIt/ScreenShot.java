package com.renbevel.espressomobile.FeelItSayIt;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.shake.ScreenShotTask;

/**
 * Takes the picture of the screen that the feedback form attaches: the activity's window drawn
 * into a bitmap of its size. Views are drawn on the main thread; a caller on another thread waits
 * for that.
 */
public final class ScreenShot {

    public static Bitmap captureScreen(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        List<View> roots = new ArrayList<>();
        roots.add(root);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            drawRootViews(roots, bitmap);
            return bitmap;
        }
        AtomicReference<Exception> error = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(new ScreenShotTask(roots, bitmap, error, done));
        done.await(5, TimeUnit.SECONDS);
        if (error.get() != null) {
            throw error.get();
        }
        return bitmap;
    }

    /** Draws each root view, in order, onto the bitmap. */
    public static void drawRootViews(List roots, Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        for (Object root : roots) {
            ((View) root).draw(canvas);
        }
    }

    private ScreenShot() {
    }
}
