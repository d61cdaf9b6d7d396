/*
 * Handles the result of an order book report request for the basket screen. On error it hides the
 * progress indicator and shows the message as a short toast unless the message is empty or equals
 * the no-record-found description; it then asks the activity to refresh. On success it attaches
 * each report to every basket order whose s2kId equals the report's symbol, then asks for the same
 * refresh.
 */
package app.basket.ui;

import android.text.TextUtils;
import android.widget.Toast;

import basket.Basket;

import kotlin.collections.CollectionsKt;

import com.renbevel.espressomobile.melneTor.MelneTorMainActivity;
import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;

import app.core.AppUtils;

import app.dialog.ErrorCode;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import app.orderactions.ReportResponseHandler;

public final class BasketReportCallback implements ReportResponseHandler.ResultCallback<ArrayList<ReportOrderBookModel>> {

    public final MelneTorMainActivity activity;
    /**
     * Passed unchanged to broadcastRefresh on both the error and the result path.
     */
    public final boolean refresh;

    public BasketReportCallback(MelneTorMainActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onError(String errStr) {
        AppUtils.getInstance().dismissProgress();
        // The no-record-found text is compared ignoring case, so a reply of that kind stays
        // silent.
        if (!TextUtils.isEmpty(errStr) && !errStr.equalsIgnoreCase(ErrorCode.ERR_CODE_NO_RECORD_FOUND.getErrDescription())) {
            AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, errStr);
        }
        activity.broadcastRefresh(refresh);
    }

    @Override
    public void onResult(int status, ArrayList<ReportOrderBookModel> reports) {
        AppUtils.getInstance().dismissProgress();
        List<Basket> baskets = activity.baskets;
        // Throws when either list is null, before any order is touched.
        Intrinsics.checkNotNullParameter(baskets, "basketList");
        Intrinsics.checkNotNullParameter(reports, "reportList");

        ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(reports, 10));
        // Every basket with orders is scanned for each report; when several reports share a symbol
        // the last one wins, because later assignments overwrite reportModel.
        for (ReportOrderBookModel report : reports) {
            Iterator bit = baskets.iterator();
            while (bit.hasNext()) {
                Basket basket = (Basket) bit.next();
                if (basket.orders != null && basket.orders.size() > 0) {
                    List orders = basket.orders;
                    Intrinsics.checkNotNullExpressionValue(orders, "basket.orders");
                    ArrayList filtered = new ArrayList();
                    for (Object o : orders) {
                        BasketOrder order = (BasketOrder) o;
                        if (order.s2kId.equals(report.symbol)) {
                            filtered.add(o);
                        }
                    }
                    Iterator oit = filtered.iterator();
                    while (oit.hasNext()) {
                        BasketOrder order = (BasketOrder) oit.next();
                        order.reportModel = report;
                    }
                }
            }
            results.add(Unit.INSTANCE);
        }
        activity.broadcastRefresh(this.refresh);
    }
}
