/*
 * Holds a single static reference that starts out null; the class has no other members.
 */
package app.holder;

@Deprecated
public final class Holder {

	public static Holder instance = null;
}
