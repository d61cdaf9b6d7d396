/*
 * Orders alert list entries by their exchange string, compared without regard to case, so "nse"
 * and "NSE" tie.
 */
package app.alerts.filter;

import com.renbevel.espressomobile.pricealert.model.AlertListModel;

import java.util.Comparator;

public final class AlertListComparator implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    AlertListModel e1 = (AlertListModel) o1;
    AlertListModel e2 = (AlertListModel) o2;
    return e1.exchange.compareToIgnoreCase(e2.exchange);
  }
}
