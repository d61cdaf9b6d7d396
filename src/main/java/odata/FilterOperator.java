package odata;

/**
 * OData filter operators: comparisons go between property and value, string functions before
 * their parentheses.
 */
public enum FilterOperator {
    eq(" eq "),
    lt(" lt "),
    gt(" gt "),
    le(" le "),
    ge(" ge "),
    contains("contains"),
    endswith("endswith"),
    startswith("startswith");

    private final String text;

    FilterOperator(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
