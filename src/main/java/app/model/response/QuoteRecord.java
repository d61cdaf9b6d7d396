/*
 * Plain holder of a float value, an int count and a label, with no JSON mapping.
 */
package app.model.response;

public final class QuoteRecord {

    public float value;
    public int count;
    public String label;
}
