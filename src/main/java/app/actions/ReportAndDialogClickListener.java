/*
 * Routes clicks by actionId across four unrelated screens. Id 0 moves an HVQuaroLiaActivity's page
 * view one page back. Id 1 acts on an order-report row according to its status. Id 2 forwards a
 * position row's checkbox state to its adapter. Any other id runs a DialogManager positive-button
 * callback and closes the dialog. The three Object fields are cast per case, so the id and
 * arguments must be supplied together to match.
 */
package app.actions;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import account.CustomerSession;

import api.ApiClient;

import app.core.AppConstants;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.dialog.DialogManager;
import app.reports.FundTransferCallback2;
import app.reports.OrderReportFragment;
import app.reports.PositionReportFragment;
import app.order.OrderHelper;
import app.resources.StringIds;
import app.twofa2.ActionType;

import co.belrabex.hypersnapsdk.activities.HVQuaroLiaActivity;

import com.renbevel.espressomobile.reports.model.ReportNetPositionModel;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReportAndDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;
    public final Object extra;
    public final Object extraTwo;

    public ReportAndDialogClickListener(int actionId, Object target, Object extra, Object extraTwo) {
        this.actionId = actionId;
        this.target = target;
        this.extra = extra;
        this.extraTwo = extraTwo;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                HVQuaroLiaActivity activity = (HVQuaroLiaActivity) target;
                AtomicInteger pageNum = (AtomicInteger) extra;
                List<Bitmap> pages = (List<Bitmap>) extraTwo;
                int i = HVQuaroLiaActivity.D;
                int currentPage = pageNum.get();
                // Paging back stops at index 0. From index 2 of 3, the click moves to index 1 and
                // shows page text 2 of 3, after which both activity.i and activity.k end up
                // enabled.
                if (currentPage > 0) {
                    int decrementAndGet = pageNum.decrementAndGet();
                    Bitmap bitmap = pages.get(decrementAndGet);
                    if (bitmap != null) {
                        activity.h.setImageBitmap(bitmap);
                    }
                    activity.w.setText(String.format(activity.getString(StringIds.hv_pdf_page_count), decrementAndGet + 1, pages.size()));
                    currentPage = decrementAndGet;
                }
                activity.i.setEnabled((currentPage == 0 || pages.size() <= 1) ? false : true);
                activity.k.setEnabled((currentPage == pages.size() + (-1) || pages.size() <= 1) ? false : true);
                break;
            }
            case 1: {
                OrderReportFragment fragment = (OrderReportFragment) target;
                String reportStatus = (String) extra;
                ReportOrderBookModel order = (ReportOrderBookModel) extraTwo;
                int i = OrderReportFragment.DEFAULT_INTERVAL;
                // Only two statuses act: Need Authorization opens the authorization web view, and
                // Funds shortage offers a fund transfer to trading-user logins only. Any other
                // status does nothing. reportStatus must be non-null, as equals is called on it.
                if (!reportStatus.equals("Need Authorization")) {
                    if (reportStatus.equals("Funds shortage")) {
                        String orderInfo = order.message;
                        if (CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                            // The order's message is passed to FundTransferCallback2 together with
                            // the fragment.
                            ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2, new FundTransferCallback2(fragment, orderInfo));
                        }
                    }
                } else {
                    // The request is one pipe-separated KEY=VALUE string holding the session's
                    // login and customer ids, the MULTISELL action, the channel and the AppUtils
                    // timestamp. ApiClient encodes it as a whole with AppConstants.ENCRYPTION_KEY,
                    // and it is sent as the edisCustDtls parameter.
                    String params = "edisCustDtls=" +
                                new ApiClient(AppConstants.ENCRYPTION_KEY).encode("LOGINID=" + CustomerSession.getInstance().loginId +
                                        "|CUSTOMERID=" + CustomerSession.getInstance().customerId +
                                        "|TXNREQUESTID=0" +
                                        "|ACTION=MULTISELL" +
                                        "|IPADDRESS=192.168.1.1" +
                                        "|CHANNEL=MOBILE_AND" +
                                        "|TIMEDIFF=" + AppUtils.getInstance().timestamp);
                    OrderHelper.openEdisWebView(fragment.getActivity(), "Authorization", params);
                }
                break;
            }
            case 2: {
                PositionReportFragment.PositionAdapter adapter = (PositionReportFragment.PositionAdapter) target;
                PositionReportFragment.PositionAdapter.PositionViewHolder positionViewHolder = (PositionReportFragment.PositionAdapter.PositionViewHolder) extra;
                ReportNetPositionModel netPositionModel = (ReportNetPositionModel) extraTwo;
                // The checkbox's checked state is read at click time and passed to onRowChecked
                // together with the holder and the row model.
                adapter.onRowChecked(positionViewHolder.binding.checkBox.isChecked(), positionViewHolder, netPositionModel);
                break;
            }
            default: {
                DialogManager dialogManager = (DialogManager) target;
                DialogManager.ConfirmDialogCallback confirmDialogCallback = (DialogManager.ConfirmDialogCallback) extra;
                Dialog dialog = (Dialog) extraTwo;
                // Mirrors the negative-button path in PagerAndDialogClickListener: a null callback
                // is skipped, and the dialog is dismissed only while contextRef.get() is non-null.
                if (confirmDialogCallback != null) {
                    confirmDialogCallback.onPositiveButtonClicked();
                }
                if (dialogManager.contextRef.get() != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            }
        }
    }
}
