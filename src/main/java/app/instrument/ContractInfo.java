/*
 * Holds a contract's name, display name and integer code, with no behaviour.
 */
package app.instrument;

public final class ContractInfo {
    public String name;

    public String displayName;

    public int code;
}
