package parts.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import app.imagetarget.BitmapImageViewTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import data.cache.ResourceCacheKey;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import keys.EmptySignature;
import keys.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The image loading pieces joined to the served Glide. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoadingTest {

    @Test
    public void glideLoadsABitmapIntoTheViewThroughTheAppTarget() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(context);
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);

        Glide.with(context).asBitmap().load(bitmap).override(4, 3).into(new BitmapImageViewTarget(view));
        for (int i = 0; i < 200 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(4, shown.getWidth());
        assertEquals(3, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(1, 1));
    }

    @Test
    public void diskCacheKeysMatchOnlyForTheSameSize() throws Exception {
        LruArrayPool pool = new LruArrayPool();
        Key source = new ObjectKey("https://127.0.0.1/banner.png");
        ResourceCacheKey key = new ResourceCacheKey(pool, source, EmptySignature.INSTANCE, 100, 50, null, Bitmap.class, new Options());
        ResourceCacheKey same = new ResourceCacheKey(pool, source, EmptySignature.INSTANCE, 100, 50, null, Bitmap.class, new Options());
        ResourceCacheKey wider = new ResourceCacheKey(pool, source, EmptySignature.INSTANCE, 101, 50, null, Bitmap.class, new Options());

        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertTrue(Arrays.equals(digest(key), digest(same)));
        assertTrue(!key.equals(wider) && !Arrays.equals(digest(key), digest(wider)));
    }

    @Test
    public void headerParsersFindThePngTypeAndANullStreamIsUnknown() throws Exception {
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 13};
        LruArrayPool pool = new LruArrayPool();

        assertEquals(ImageHeaderParser.ImageType.PNG,
                com.bumptech.glide.load.a_2.b(parsers, new ByteArrayInputStream(png), pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, com.bumptech.glide.load.a_2.b(parsers, null, pool));
        assertEquals(-1, com.bumptech.glide.load.a_2.a(parsers, null, pool));
    }

    private static byte[] digest(Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }
}
