/*
 * Holds three public mutable values, built only from a visibility flag, text and field type.
 */
package app.order;

public final class Triple <T, U, V> {
    public T first;
    public U second;
    public V third;

    public Triple(Boolean aIsVisible, String aValue, OrderFieldType aFieldType) {
        first = (T) aIsVisible;
        second = (U) aValue;
        third = (V) aFieldType;
    }
}
