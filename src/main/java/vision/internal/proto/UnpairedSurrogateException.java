package vision.internal.proto;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(android.support.v4.media.a_2.i(54, "Unpaired surrogate at index ", index, "", length));
    }
}
