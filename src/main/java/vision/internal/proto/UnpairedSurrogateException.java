/*
 * Reports an unpaired surrogate through an IllegalArgumentException whose message is built from
 * the index and the length.
 */
package vision.internal.proto;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(new StringBuilder(54).append("Unpaired surrogate at index ").append(index).append("").append(length).toString());
    }
}
