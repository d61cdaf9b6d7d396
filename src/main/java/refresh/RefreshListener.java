package refresh;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.melneTor.MelneTorMainActivity;
import com.renbevel.espressomobile.orders.controller.MarketStatusFetcher;
import com.renbevel.espressomobile.orders.controller.BasketOrderUtils;

import app.basket.report.BasketOrderReportSheet;
import app.core.AppUtils;
import app.dialog.DialogManager;
import app.reports.EmfCollateralReportFragment;
import app.reports.MainActivityRefreshListener;
import app.reports.OrderDialogPositiveListener;
import app.reports.OrderReportFragment;
import app.reports.ReportRowRunner;
import app.reports.TradeReportFragment;

/**
 * One listener shared by several screens; kind picks the branch and the owner type it expects.
 * Kind 2: the basket list's pull-to-refresh (MelneTorMainActivity) reloads every basket. Kind 3:
 * a basket order sheet (BasketOrderReportSheet) shows the margin its request returned. Kind 8 and
 * 14: the EMF collateral and trade reports' pull-to-refresh reloads the report. Kind 12: once the
 * exchange status is known, the order report's ordersToCancel are cancelled one by one
 * (ReportRowRunner). Kind 13: "check order status" on the square-off result opens the order book.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, BasketOrderUtils.MarginCallback,
        MarketStatusFetcher.StatusListener, DialogManager.DismissCallback {
    public final Object owner;
    public final int kind;

    public RefreshListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        if (kind == 2) {
            MelneTorMainActivity activity = (MelneTorMainActivity) owner;
            activity.binding.refreshLayout.setRefreshing(false);
            activity.loadBasketInfo(0, false, "");
        } else if (kind == 8) {
            EmfCollateralReportFragment fragment = (EmfCollateralReportFragment) owner;
            fragment.binding.svSwipe.setRefreshing(false);
            fragment.loadEmfReports();
        } else if (kind == 14) {
            TradeReportFragment fragment = (TradeReportFragment) owner;
            fragment.binding.swipeRefresh.setRefreshing(false);
            fragment.loadReport();
        }
    }

    @Override
    public final void onStatusUpdated() {
        if (kind == 12) {
            OrderDialogPositiveListener listener = (OrderDialogPositiveListener) owner;
            OrderReportFragment fragment = listener.fragment;
            fragment.cancelIndex = 0;
            fragment.cancelResponses = 0;
            fragment.allCancelled = true;
            AppUtils.getInstance().showProgress(fragment.activity, false, null);
            Handler handler = new Handler();
            handler.post(new ReportRowRunner(listener, handler));
        }
    }

    @Override
    public final void onComplete() {
        if (kind == 13) {
            new MainActivityRefreshListener().onComplete();
        }
    }

    @Override
    public final void onMarginCalculated(double totalMargin) {
        if (kind == 3) {
            BasketOrderReportSheet sheet = (BasketOrderReportSheet) owner;
            sheet.binding.marginText.setText(AppUtils.getInstance().formatFloatDigits((float) totalMargin, 2));
        }
    }
}
