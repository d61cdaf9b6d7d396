/*
 * Callback that receives a long timestamp and a formatted date string.
 */
package app.core;

public interface EventCallback {
    void onEvent(long timestamp, String formattedDate);
}
