/*
 * Checked Throwable that carries a public, mutable integer code.
 */
package lo;

public final class CodedException extends Throwable {
    public int code;

    public CodedException(int i) {
        this.code = i;
    }
}
