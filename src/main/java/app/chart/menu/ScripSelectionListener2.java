package app.chart.menu;

/**
 * The trading view screen, told by its page's script bridge how an order placed there went.
 */
public interface ScripSelectionListener2 {
    void onOrderUpdate(String scripName, String message, String status);
}
