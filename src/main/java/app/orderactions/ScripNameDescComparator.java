package app.orderactions;

import com.renbevel.espressomobile.reports.model.ReportDpHoldingModel;

import java.util.Comparator;

/**
 * Orders the DP holdings of the DP to margin screen by scrip name, Z to A.
 */
public final class ScripNameDescComparator<T extends ReportDpHoldingModel> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return b.scripName.compareToIgnoreCase(a.scripName);
    }
}
