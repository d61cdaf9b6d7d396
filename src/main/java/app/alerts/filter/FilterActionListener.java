package app.alerts.filter;

/**
 * Callbacks from the alert filter panel to its owner.
 */
public interface FilterActionListener {

  /**
   * Called when the "Apply" button is clicked in the filter panel.
   *
   * @param alertType   The type of alert selected in the filter.
   * @param alertStatus The selected alert status.
   */
  void onApply(String alertType, String alertStatus);

  /**
   * Called when the filter panel's outer layout is clicked.
   */
  void onReset();
}
