/*
 * Two order price kinds, each printed by its constant name.
 */
package app.order;

/**
 * Order Price Types
 */
public enum  PriceType {
	Market, PriceReach;

	@Override
	public String toString() {
		return super.toString();
	}
}
