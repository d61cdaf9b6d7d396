/*
 * Maps client-type codes to constants. fromInteger sends any code other than 1–3, including 0 and
 * negatives, to None, and getValue returns the stored code.
 */
package app.order;

public enum ClientType {

    None(0),
    CUSTOMER(1),
    POWERBROKER(2),
    DNT(3);


    private final int id;

    ClientType(int id) {
        this.id = id;
    }

    public static ClientType fromInteger(int value) {
        switch (value) {
            case 1:
                return CUSTOMER;
            case 2:
                return POWERBROKER;
            case 3:
                return DNT;
            default:
                break;
        }
        return None;
    }

    public int getValue() {
        return id;
    }
}
