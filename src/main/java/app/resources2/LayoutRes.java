/*
 * Holds a single int constant, read statically with no instance needed.
 */
package app.resources2;

public final class LayoutRes {

	public static final int color = 0x7f030009;
}
