/*
 * Pairs a scrip's symbol with its name.
 */
package app.instrument;

public final class ScripKey {
    public String symbol;

    public String name;
}
