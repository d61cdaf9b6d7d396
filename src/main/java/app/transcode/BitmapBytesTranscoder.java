/*
 * Compresses a decoded Bitmap into JPEG bytes at quality 100 for Glide and wraps them as a
 * resource.
 */
package app.transcode;

import android.graphics.Bitmap;

import app.io.buffer.ByteSourceWrapper;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

/** Transcodes a Bitmap into an array of bytes. */
public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesTranscoder() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The options argument is not consulted; format and quality are fixed by the constructor.
        Bitmap bitmap = resource.get();
        bitmap.compress(format, quality, os);
        // Recycled only after compress has finished, so the bitmap must not be used afterwards.
        resource.recycle();
        return new ByteSourceWrapper(os.toByteArray());
    }
}
