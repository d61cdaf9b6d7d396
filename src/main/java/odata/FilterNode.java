/*
 * Builds a filter tree whose text is the logical operator's string followed by one of two things:
 * the children, concatenated inside parentheses, or a single clause.
 */
package odata;

public final class FilterNode {
    public LogicalOperator logicalOperator;
    public FilterNode[] children;
    public FilterClause clause;

    /**
     * A lone clause carries LogicalOperator.None, and that operator's text still opens the output.
     */
    public FilterNode(FilterClause clause) {
        this(LogicalOperator.None, clause);
    }

    public FilterNode(LogicalOperator logicalOperator, final FilterNode... children) {
        this.logicalOperator = logicalOperator;
        this.children = children;
    }

    public FilterNode(LogicalOperator logicalOperator, FilterClause clause) {
        this.logicalOperator = logicalOperator;
        this.clause = clause;
    }

    @Override
    public String toString() {
        final StringBuilder filter = new StringBuilder();
        filter.append(this.logicalOperator.toString());

        // Nodes from the clause constructors leave children null and take the else branch, where a
        // null clause would throw.
        if (null != this.children) {
            filter.append(FilterSymbol.openParentheses.toString());

            for (FilterNode node : this.children) {
                filter.append(node.toString());
            }

            filter.append(FilterSymbol.closeParentheses.toString());
        } else {
            filter.append(this.clause.toString());
        }


        return filter.toString();
    }
}
