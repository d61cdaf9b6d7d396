/*
 * Holds one filter comparison and renders it in one of two forms: property, operator and value run
 * together, or a function call taking property and value.
 */
package odata;

public final class FilterClause {

    public String property;
    public FilterOperator operator;
    public String value;

    /**
     * Chosen for non-String values such as numbers, which are stored unquoted through toString, so
     * 5 stays 5. A null value throws NullPointerException.
     */
    public FilterClause(String property, FilterOperator operator, Object value) {
        this.property = property;
        this.operator = operator;
        this.value = value.toString();
    }

    /**
     * A String argument binds here, and the value gets single quotes, so Smith becomes 'Smith'.
     */
    public FilterClause(String property, FilterOperator operator, String value) {
        this.property = property;
        this.operator = operator;
        this.value = "'" + value + "'";
    }

    @Override
    public String toString() {
        final StringBuilder filterBuilder = new StringBuilder();

        switch (this.operator) {
            case eq:
            case lt:
            case gt:
            case le:
            case ge:
                filterBuilder.append(property);
                filterBuilder.append(this.operator.toString());
                filterBuilder.append(value);
                break;

            case contains:
            case endswith:
            case startswith:
                filterBuilder.append(this.operator.toString());
                filterBuilder.append(FilterSymbol.openParentheses.toString());
                filterBuilder.append(this.property);
                filterBuilder.append(FilterSymbol.comma.toString());
                filterBuilder.append(value);
                filterBuilder.append(FilterSymbol.closeParentheses.toString());
                break;
            // Any other operator yields an empty string.
            default:

                break;

        }

        return filterBuilder.toString();
    }

}
