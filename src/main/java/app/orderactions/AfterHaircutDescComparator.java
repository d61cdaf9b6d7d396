package app.orderactions;

import com.renbevel.espressomobile.reports.model.ReportSyroLioModel;

import java.util.Comparator;

/**
 * Orders the DP holdings of the DP to margin screen by value after haircut, largest first.
 */
public final class AfterHaircutDescComparator<T extends ReportSyroLioModel> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Float.compare(b.marketValue, a.marketValue);
    }
}
