/*
 * Plain holder that pairs a label with a count and a float ratio.
 */
package app.model.response;

public final class PriceLevel {

    public String label;
    public int count;
    public float ratio;

}
