package app.orderactions;

import com.renbevel.espressomobile.reports.model.ReportDpHoldingModel;

import java.util.Comparator;

/**
 * Orders the DP holdings of the DP to margin screen by value after haircut, largest first.
 */
public final class AfterHaircutDescComparator<T extends ReportDpHoldingModel> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Float.compare(b.marketValue, a.marketValue);
    }
}
