package k4;

import b4.j_2;

import e4.u_2;

import java.security.MessageDigest;

import y3.d_2;

/**
 * Transformation that hands back the resource unchanged, whatever the requested size.
 */
public final class a_2<T> implements j_2<T> {

  public static final a_2 b = new a_2<>();

  @Override
  public u_2 b(d_2 context, u_2 resource, int outWidth, int outHeight) {
    return resource;
  }

  @Override
  public void a(MessageDigest messageDigest) {
    // Do nothing.
  }
}
