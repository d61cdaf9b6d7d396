package odata;

/**
 * How a filter node joins the text before it; None starts a filter or a group.
 */
public enum LogicalOperator {
    None(""),
    And(" and "),
    Or(" or ");

    private final String text;

    LogicalOperator(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
