/*
 * Order validity kinds, each with a numeric code, plus lookups from a text name and from that
 * code. Declaration order differs from the codes, so ordinal() must not stand in for getValue().
 */
package app.order;

/**
 * Order Validity specification
 */
public enum  OrderValidity {
	GFD(1),
	IOC(4),
	GTD(2),
	GTC(3),
	MyGTD(5),
	NONE(6);

	private int value;

	OrderValidity(int value) {
        this.value = value;
    }

    /**
     * Matches the exact, case-sensitive name. Any other text, including "NONE", gives GFD, and
     * null throws NullPointerException.
     */
    public static OrderValidity getOrderValidity(String ResrvedParameter){

        OrderValidity orderValidity = OrderValidity.GFD;

        switch(ResrvedParameter){
            case "GFD":
                orderValidity = OrderValidity.GFD;
                break;
            case "GTC":
                orderValidity = OrderValidity.GTC;
                break;
            case "GTD":
                orderValidity = OrderValidity.GTD;
                break;
            case "IOC":
                orderValidity = OrderValidity.IOC;
                break;
            case "MyGTD":
                orderValidity = OrderValidity.MyGTD;
                break;
        }

        return orderValidity;
    }

    public int getValue() {
        return value;
    }

	/**
	 * Reverse of getValue for codes 1 to 5. Code 6, NONE's code, and every other number give GFD,
	 * so NONE is never returned.
	 */
	public static OrderValidity fromValue(int value) {
		OrderValidity orderValidity;
		switch (value) {
			case 1:
				orderValidity = OrderValidity.GFD;
				break;
			case 2:
				orderValidity = OrderValidity.GTD;
				break;
			case 3:
				orderValidity =  OrderValidity.GTC;
				break;
			case 4:
				orderValidity =  OrderValidity.IOC;
				break;
			case 5:
				orderValidity =  OrderValidity.MyGTD;
				break;
			default:
				orderValidity =  OrderValidity.GFD;
		}
        return orderValidity;
    }
}
