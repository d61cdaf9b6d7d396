/*
 * Receives the corporate action reply for the dialog. A result dismisses the shared progress
 * indicator, replaces the stored records and reapplies the current filter, while an error only
 * shows the empty state.
 */
package app.orders.report;

import java.util.ArrayList;

import app.core.AppUtils;
import app.model.TradeRecord;
import app.orderactions.ReportResponseHandler;

/**
 * Callback that receives the corporate action records.
 */
public final class DataCallback implements ReportResponseHandler.ResultCallback<ArrayList<TradeRecord>> {

    public final CorporateActionDialog dialog;

    public DataCallback(CorporateActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(String error) {
        dialog.showEmptyState();
    }

    @Override
    public void onResult(int code, ArrayList<TradeRecord> data) {
        AppUtils.getInstance().dismissProgress();
        dialog.corporateActions = data;
        dialog.applyFilter();
    }

}
