/*
 * Receives the order-book report for a modify or cancel request. On error it hides progress and
 * shows the message as a toast, unless the message is empty or the no-record description. On a
 * result it scans the returned orders for a target row. It then hands that row to the activity's
 * modify or cancel method chosen by the scrip's exchange. The activity, request parameters, order
 * detail and action are fixed at construction and read throughout.
 */
package app.chart.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.renbevel.espressomobile.chartFiles.controller.TradingViewActivity;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;

import app.core.AppUtils;
import app.dialog.ErrorCode;
import app.order.OrderAction;
import app.order.OrderStatus;
import app.orderactions.OrderParams;
import app.orderactions.ReportResponseHandler;

import java.util.ArrayList;
import java.util.Iterator;

public final class OrderBookResponseHandler implements ReportResponseHandler.ResultCallback<ArrayList<ReportOrderBookModel>> {
    public final TradingViewActivity activity;
    /**
     * Supplies orderNumber for matching rows and highPrice and openPrice as the new prices when
     * modifying.
     */
    public final OrderDetail detail;
    public final OrderAction action;
    /**
     * Its tag is compared with both a row's symbol and its quantityText.
     */
    public final OrderParams order;

    public OrderBookResponseHandler(final TradingViewActivity activity, final OrderParams orderParams, final OrderDetail orderDetail, final OrderAction orderType) {
        this.activity=activity;
        this.order=orderParams;
        this.detail = orderDetail;
        this.action = orderType;
    }

    @Override
    public final void onError(final String s) {
        TradingViewActivity tradingActivity=this.activity;
            // Posted through runOnUiThread, so the view is changed on the main thread whichever
            // thread delivers the callback.
            tradingActivity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                activity.progressBar.setVisibility(View.GONE);
            }
        });

        AppUtils.getInstance().dismissProgress();
        // TextUtils.isEmpty also covers null. The no-record description is matched
        // case-insensitively, so an empty order book shows no toast.
        if (!TextUtils.isEmpty(s) && !s.equalsIgnoreCase(ErrorCode.ERR_CODE_NO_RECORD_FOUND.getErrDescription())) {
            final AppUtils instance = AppUtils.getInstance();
            final Context applicationContext = this.activity.getApplicationContext();
            instance.showToast(applicationContext, Toast.LENGTH_SHORT, s);
        }
    }

    @Override
    public final void onResult(final int status, final ArrayList<ReportOrderBookModel> o) {
        ArrayList<ReportOrderBookModel> l = (ArrayList<ReportOrderBookModel>)o;
                // Progress is hidden before the scan, so it goes away even when no row matches.
                this.activity.runOnUiThread(new HideProgressTask(this));
                ReportOrderBookModel heapBook = null;
                final Iterator<ReportOrderBookModel> iterator = l.iterator();
                // Look for the order this request was made for
                while (iterator.hasNext()) {
                    final ReportOrderBookModel reportOrderBookModel = iterator.next();
                    // A row whose symbol equals the tag, ignoring case, is taken at once and ends
                    // the scan, whatever its status or the action.
                    if (reportOrderBookModel.symbol.equalsIgnoreCase(this.order.tag)) {
                        heapBook = reportOrderBookModel;
                        break;
                    }
                    // Other rows go on only if quantityText equals the order number and the status
                    // is FullyExecuted.
                    if (!reportOrderBookModel.quantityText.equalsIgnoreCase(this.detail.orderNumber)) {
                        continue;
                    }
                    if (reportOrderBookModel.status != OrderStatus.FullyExecuted) {
                        continue;
                    }
                    // For CANCEL such a row only shows a toast and the scan goes on without
                    // setting heapBook. Each such row shows its own toast.
                    if (this.action == OrderAction.CANCEL ) {
                        final AppUtils instance = AppUtils.getInstance();
                        final Context applicationContext = this.activity.getApplicationContext();
                        instance.showToast(applicationContext, Toast.LENGTH_SHORT, "Cancel Oreder Not Allowed for SL/BP Orders");
                        continue;
                    }
                    // For MODIFY the row must also have quantityText equal to the tag. Its bracket
                    // entry values are set to detail.highPrice before the scan stops.
                    if (this.action == OrderAction.MODIFY && reportOrderBookModel.quantityText.equalsIgnoreCase(this.order.tag)) {
                        heapBook = reportOrderBookModel;
                        reportOrderBookModel.bracketEntry = this.detail.highPrice;
                        reportOrderBookModel.bracket.entryPrice = this.detail.highPrice;
                        break;
                    }
                }
                // With no target row, nothing else is done after the progress bar is hidden.
                if (heapBook != null) {
                    if (this.action == OrderAction.MODIFY) {
                        // A row whose initial status is Pending keeps its price. Otherwise the
                        // price becomes detail.openPrice.
                        if (heapBook.initialStatus == OrderStatus.Pending) {

                        }
                        else {
                            heapBook.price = this.detail.openPrice;
                        }
                        try {
                            // Example: a MODIFY row on NF that is not Pending gets price =
                            // openPrice and bracket entry = highPrice, then goes to
                            // modifyReportOrder. NC/BC go to modifyOrder and RN/RM/MX go to
                            // modifyBracketOrder. Any other exchange does nothing.
                            switch (heapBook.scrip.getExchange()) {
                                case NC:
                                case BC:
                                    this.activity.modifyOrder(heapBook);
                                    break;
                                case NF:
                                case BF:
                                    this.activity.modifyReportOrder(heapBook);
                                    break;
                                case RN:
                                case RM:
                                case MX:
                                    this.activity.modifyBracketOrder(heapBook);
                                    break;
                                default:
                                    break;
                            }
                        }
                        catch (Exception ex) {
                            // a failed modification is reported to the user
                            final String message = TextUtils.isEmpty(ex.getMessage()) ? "Order modification failed" : ex.getMessage();
                            AppUtils.getInstance().showToast(this.activity.getApplicationContext(), Toast.LENGTH_SHORT, message);
                        }
                    }
                    else {
                        // The cancel path uses the same exchange grouping, and each cancel method
                        // also gets the application context. An action that is neither MODIFY nor
                        // CANCEL does nothing with the row.
                        if (this.action == OrderAction.CANCEL) {
                            final Context applicationContext = this.activity.getApplicationContext();
                            try {
                                switch (heapBook.scrip.getExchange()) {
                                    case NC:
                                    case BC:
                                        this.activity.cancelOrder(applicationContext, heapBook);
                                        break;
                                    case NF:
                                    case BF:
                                        this.activity.cancelReportOrder(applicationContext, heapBook);
                                        break;
                                    case RN:
                                    case RM:
                                    case MX:
                                        this.activity.cancelBracketOrder(applicationContext, heapBook);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            catch (Exception ex) {
                                // a failed cancellation is reported to the user
                                final String message = TextUtils.isEmpty(ex.getMessage()) ? "Order cancellation failed" : ex.getMessage();
                                AppUtils.getInstance().showToast(applicationContext, Toast.LENGTH_SHORT, message);
                            }
                        }
                    }
                }
    }

}
