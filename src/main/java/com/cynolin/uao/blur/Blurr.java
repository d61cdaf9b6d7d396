/*
 * with returns a Composer whose chained setters fix the blur radius, sampling, tint, threading and
 * fade. from then into, or onto, ends the chain by calling run. run gets the image from blur,
 * which uses two boxBlur passes, and displays it through show. In async mode the blur runs on a
 * new thread and the result is posted back to the main looper; delete finds the overlay by its
 * tag.
 */
package com.cynolin.uao.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Blurs a bitmap into an image view, or lays a blurred copy of a view group over it (removed
 * again with delete). The image is scaled down by the sampling factor, box-blurred with the
 * radius, tinted with the colour and faded in over the animation time.
 */
public final class Blurr {

    /**
     * Marks the view that onto adds; findViewWithTag returns one view, so each delete call removes
     * at most one overlay.
     */
    private static final String OVERLAY_TAG = "Blurr.overlay";

    private Blurr() {
    }

    public static Composer with(Context context) {
        return new Composer(context);
    }

    /**
     * Removes the blurred overlay that onto laid over the group, if there is one.
     */
    public static void delete(ViewGroup target) {
        View overlay = target.findViewWithTag(OVERLAY_TAG);
        if (overlay != null) {
            target.removeView(overlay);
        }
    }

    public static final class Composer {
        private final Context context;
        /**
         * Radius in full-size pixels; blur divides it by the sampling factor.
         */
        private int radius = 25;
        private int sampling = 1;
        /**
         * Zero means no tint, and blur then skips the colour filter.
         */
        private int color;
        private boolean async;
        /**
         * Fade-in length in milliseconds; zero shows the image at once.
         */
        private int duration;

        Composer(Context context) {
            this.context = context;
        }

        public Composer radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Composer sampling(int sampling) {
            // Clamped to at least 1 so that blur never divides by zero.
            this.sampling = Math.max(1, sampling);
            return this;
        }

        public Composer color(int color) {
            this.color = color;
            return this;
        }

        public Composer async() {
            this.async = true;
            return this;
        }

        public Composer animate(int duration) {
            this.duration = duration;
            return this;
        }

        public BitmapComposer from(Bitmap bitmap) {
            return new BitmapComposer(this, bitmap);
        }

        /**
         * Lays a blurred copy of the group's current look over it, filling the group.
         */
        public void onto(final ViewGroup target) {
            // A group that has not been laid out has zero size, and createBitmap rejects a zero
            // side, so nothing is added.
            if (target.getWidth() == 0 || target.getHeight() == 0) {
                return;
            }
            final Bitmap snapshot = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
            // The snapshot is taken before the overlay is added, so the overlay is not drawn into
            // its own blur.
            target.draw(new Canvas(snapshot));
            final ImageView overlay = new ImageView(context);
            overlay.setTag(OVERLAY_TAG);
            overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            // MATCH_PARENT makes the overlay fill the group, and FIT_XY stretches the smaller
            // blurred bitmap back to full size.
            target.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            run(snapshot, overlay);
        }

        /**
         * Without async the blur runs on the calling thread. With async, show is posted to the
         * main looper, because views may only be changed there.
         */
        void run(final Bitmap source, final ImageView into) {
            if (!async) {
                show(into, blur(source));
                return;
            }
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap blurred = blur(source);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            show(into, blurred);
                        }
                    });
                }
            }, "Blurr").start();
        }

        private void show(ImageView into, Bitmap blurred) {
            into.setImageDrawable(new BitmapDrawable(context.getResources(), blurred));
            if (duration > 0) {
                // Starts fully transparent so that the animation fades the image in.
                into.setAlpha(0f);
                into.animate().alpha(1f).setDuration(duration).start();
            }
        }

        Bitmap blur(Bitmap source) {
            // Example: a 1080x1920 source with sampling 4 becomes 270x480; max keeps each side at
            // least 1 for tiny sources.
            int width = Math.max(1, source.getWidth() / sampling);
            int height = Math.max(1, source.getHeight() / sampling);
            Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
            int[] pixels = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            // Radius scaled to the small image: radius 25 with sampling 4 gives 6 by integer
            // division, kept at least 1.
            int r = Math.max(1, radius / sampling);
            // A row pass followed by a column pass, both in place, averages each pixel over a
            // square of (2r+1) by (2r+1) pixels.
            boxBlur(pixels, width, height, r, true);
            boxBlur(pixels, width, height, r, false);
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            if (color != 0) {
                Paint paint = new Paint();
                // SRC_ATOP puts the colour only where the bitmap has pixels and keeps their alpha;
                // drawing the result onto itself applies the tint in place.
                paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                new Canvas(result).drawBitmap(result, 0, 0, paint);
            }
            return result;
        }

        /**
         * One pass of a box blur along the rows (horizontal) or the columns, averaging each
         * channel over the pixels within the radius.
         */
        private static void boxBlur(int[] pixels, int width, int height, int radius, boolean horizontal) {
            // Rows give height lines of width pixels; columns give the reverse.
            int lines = horizontal ? height : width;
            int length = horizontal ? width : height;
            int[] line = new int[length];
            for (int l = 0; l < lines; l++) {
                for (int i = 0; i < length; i++) {
                    // Each line is copied first, because the loop below overwrites the pixels of
                    // that same line while it still needs the old values.
                    line[i] = pixels[horizontal ? l * width + i : i * width + l];
                }
                for (int i = 0; i < length; i++) {
                    int a = 0, rd = 0, g = 0, b = 0, n = 0;
                    // The window is clipped at the ends of the line and n counts only the pixels
                    // inside it, so with radius 2, pixel 0 averages pixels 0 to 2 and n is 3.
                    for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                        int p = line[k];
                        // The unsigned shift keeps alpha positive; a signed shift would give a
                        // negative value for alpha above 127.
                        a += p >>> 24;
                        rd += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        n++;
                    }
                    // Each channel sum is integer-divided, so the averages round down.
                    pixels[horizontal ? l * width + i : i * width + l] = (a / n) << 24 | (rd / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
        }
    }

    public static final class BitmapComposer {
        private final Composer composer;
        private final Bitmap bitmap;

        BitmapComposer(Composer composer, Bitmap bitmap) {
            this.composer = composer;
            this.bitmap = bitmap;
        }

        /**
         * Blurs the bitmap given to from into this view, using the composer's settings.
         */
        public void into(ImageView imageView) {
            composer.run(bitmap, imageView);
        }
    }
}
