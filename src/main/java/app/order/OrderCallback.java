package app.order;

/**
 * Receives an order update as three strings: status, message and colour.
 */
public interface OrderCallback {
    void onOrderUpdate(String orderStatus, String orderMessage, String orderColor);
}
