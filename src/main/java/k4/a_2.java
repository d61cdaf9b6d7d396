/*
 * A Glide Transformation that returns the resource unchanged; b is a shared instance, and
 * updateDiskCacheKey adds nothing to the cache key.
 */
package k4;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class a_2<T> implements Transformation<T> {

  public static final a_2 b = new a_2<>();

  @Override
  public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }
}
