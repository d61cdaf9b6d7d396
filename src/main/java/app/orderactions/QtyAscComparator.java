package app.orderactions;

import com.renbevel.espressomobile.reports.model.ReportDpHoldingModel;

import java.util.Comparator;

/**
 * Orders the DP holdings of the DP to margin screen by pledged quantity, smallest first.
 */
public final class QtyAscComparator<T extends ReportDpHoldingModel> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Long.compare(a.pledgedQty, b.pledgedQty);
    }
}
