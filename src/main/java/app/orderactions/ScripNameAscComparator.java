package app.orderactions;

import com.renbevel.espressomobile.reports.model.ReportDpHoldingModel;

import java.util.Comparator;

/**
 * Orders the DP holdings of the DP to margin screen by scrip name, A to Z.
 */
public final class ScripNameAscComparator<T extends ReportDpHoldingModel> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return a.scripName.compareToIgnoreCase(b.scripName);
    }
}
