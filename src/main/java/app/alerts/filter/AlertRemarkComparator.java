/*
 * Orders alert models by their exchange string, ignoring case; both arguments must be
 * AlertListModel with a non-null exchange, or the cast or call throws.
 */
package app.alerts.filter;

import java.util.Comparator;

import com.renbevel.espressomobile.pricealert.model.AlertListModel;

public final class AlertRemarkComparator implements Comparator
{
    @Override
    public final int compare(Object o1, Object o2) {
        AlertListModel model1 = (AlertListModel) o1;
        AlertListModel model2 = (AlertListModel) o2;
        return model1.exchange.compareToIgnoreCase(model2.exchange);
    }
}
