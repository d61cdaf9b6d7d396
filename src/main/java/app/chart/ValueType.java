/*
 * Enumerates six value kinds: integer, double, float, boolean, string and long.
 */
package app.chart;

public enum ValueType {

    INTEGER,
    DOUBLE,
    FLOAT,
    BOOLEAN,
    STRING,
    LONG
}
