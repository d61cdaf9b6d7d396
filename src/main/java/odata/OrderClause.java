/*
 * Represents one ordering entry, rendered through toString for the query's order option.
 */
package odata;

public final class OrderClause {

    @Override
    public String toString() {
        final StringBuilder clause = new StringBuilder();
        clause.append((String) null);

        throw null;
    }

}
