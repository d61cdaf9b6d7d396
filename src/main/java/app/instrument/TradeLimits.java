/*
 * Holds trading limits: enabled flag, quantity, maximum, lot size and freeze quantity.
 */
package app.instrument;

public final class TradeLimits {
    public boolean enabled;
    public int quantity;
    public int maxQuantity;
    public int lotSize;
    public int freezeQuantity;
}
