/*
 * Maps the parenthesis and comma symbols used in filter text to their characters.
 */
package odata;

public enum FilterSymbol {
    openParentheses("("),
    closeParentheses(")"),
    comma(",")

    ;

    private String name;

    FilterSymbol(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }


}
