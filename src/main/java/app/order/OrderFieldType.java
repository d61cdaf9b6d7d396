/*
 * Lists order-form fields and validation or message kinds. Each has a code from 0 to 23 in
 * declaration order, which getValue returns.
 */
package app.order;

public enum OrderFieldType {
    NONE(0),
    ACTION(1),
    ORDER_TYPE(2),
    QUANTITY(3),
    DISCLOSED_QUANTITY(4),
    PRICE(5),
    TRIGGER_PRICE(6),
    DP_ID(7),
    VALIDITY(8),
    BOOK_PROFIT_TRIGGER_PRICE(9),
    STOP_LOSS_PRICE(10),
    LIMIT_LOSS(11),
    TRAILING_STOP_LOSS(12),
    TRAILING_PRICE(13),
    WARNINGS(14),
    DATEPICKER(15),
    SESSION_EXPIRED(16),
    TOAST(17),
    MARKETCLOSE(18),
    BIGTRADE(19),
    TRADETOTRADE(20),
    TWOPERCENTVALIDATION(21),
    QUANTITYINLOT(22),
    GREATER_THAN_LTP_VALIDATION(23);

    OrderFieldType(int value){
        this.value = value;
    }

    private int value;

    public int getValue() {
        return value;
    }
}
