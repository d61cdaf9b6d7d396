package support;

/**
 * The portfolio chart engine's default value formatter setting: the number of decimals a value
 * is shown with and the smallest step a value moves by.
 */
public final class ByteReader {
    public final int decimals;
    public final int step;

    public ByteReader(int decimals, int step) {
        this.decimals = decimals;
        this.step = step;
    }
}
