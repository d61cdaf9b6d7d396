/*
 * Holds an instrument's name, numeric code and display label; code and label have getters.
 */
package app.chart2;

public final class Instrument {

    public String name;
    public int code;
    public final int getCode() {
        return this.code;
    }
    public String label;
    public final String getLabel() {
        return label;
    }
}
