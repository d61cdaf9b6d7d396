package app.orderactions;

import com.renbevel.espressomobile.reports.model.ReportSyroLioModel;

import java.util.Comparator;

/**
 * Orders the DP holdings of the DP to margin screen by value after haircut, smallest first.
 */
public final class AfterHaircutAscComparator<T extends ReportSyroLioModel> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Float.compare(a.marketValue, b.marketValue);
    }
}
