package app.settings.model;

/**
 * A model class that holds a pair of Float value and a Boolean flag
 */
public final class ValueFlagPair {

    // The Float value in the pair
    public Float value;
    // The Boolean flag in the pair
    public Boolean flag;

    /**
     * Constructor for `ValueFlagPair` that takes two parameters
     *
     * @param value a Float value
     * @param flag  a Boolean flag
     */
    public ValueFlagPair(Float value, Boolean flag) {
        // Both fields are public and mutable, so the pair can change after construction.
        this.value = value;
        this.flag = flag;
    }

    /**
     * Overridden toString() method for the `ValueFlagPair` class
     *
     * @return a String representation of the object
     */
    @Override
    public final String toString() {
        // A null flag makes this throw, while a null value prints as "null"; the output is always
        // the value, a pipe, then the flag.
        return value + "|" + flag.toString();
    }

}
