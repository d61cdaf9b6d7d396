package vision.internal.proto;

/**
 * The type field of EnumLongMessage; numbers 0 to 3 are known, others stay unknown fields.
 */
public enum ConvertClickListener {
    TYPE_0(0),
    TYPE_1(1),
    TYPE_2(2),
    TYPE_3(3);

    private final int number;

    ConvertClickListener(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public static ConvertClickListener forNumber(int number) {
        for (ConvertClickListener type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }
}
