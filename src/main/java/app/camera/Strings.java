/*
 * Holds two fixed integer ids, named app_name and filter_none.
 */
package app.camera;

/**
 * String resource ids.
 */
public final class Strings {

  public static final int app_name = 0x7f120050;
  public static final int filter_none = 0x7f12016b;
}
