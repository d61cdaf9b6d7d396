/*
 * Bundles the image header parsers, an IpoRepository, a Glide ArrayPool and a ContentResolver into
 * one immutable object, so they travel together as a single constructor argument.
 */
package app.imaging;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

import app.common.VariantService;

public final class ImageLoaderParams {
   public final IpoRepository decoderCache;
   public final ArrayPool arrayPool;
   public final ContentResolver contentResolver;
   public final List<ImageHeaderParser> headerParsers;
   static {
      // Loading this class constructs a VariantService with argument 1 and keeps no reference to
      // it.
      new VariantService(1);
   }

   public ImageLoaderParams(List<ImageHeaderParser> headerParsers, IpoRepository decoderCache, ArrayPool arrayPool, ContentResolver contentResolver) {
      this.decoderCache = decoderCache;
      this.arrayPool = arrayPool;
      this.contentResolver = contentResolver;
      this.headerParsers = headerParsers;
   }
}
