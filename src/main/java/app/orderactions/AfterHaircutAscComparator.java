package app.orderactions;

import com.renbevel.espressomobile.reports.model.ReportDpHoldingModel;

import java.util.Comparator;

/**
 * Orders the DP holdings of the DP to margin screen by value after haircut, smallest first.
 */
public final class AfterHaircutAscComparator<T extends ReportDpHoldingModel> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Float.compare(a.marketValue, b.marketValue);
    }
}
