package keys;

/**
 * One piece of a composed key: its text is what gets appended when the key is built.
 */
public final class KeyPart {

    private final String text;

    public KeyPart(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
