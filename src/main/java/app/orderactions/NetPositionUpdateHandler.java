/*
 * Delivers a parsed net-position list, the same list the background task filled, to the owner's
 * callback on the handler's thread.
 */
package app.orderactions;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public final class NetPositionUpdateHandler extends Handler {
    public final ArrayList mList;
    public final ReportResponseHandler owner;

    public NetPositionUpdateHandler(ReportResponseHandler serviceHandler, ArrayList responseMessageList) {
        this.owner = serviceHandler;
        this.mList = responseMessageList;
    }

    @Override
    public final void handleMessage(Message message) {
        ReportResponseHandler serviceHandler = this.owner;
        ReportResponseHandler.ResultCallback orderService = serviceHandler.callback;

        if (orderService != null) {
            ArrayList arrayList = this.mList;

            // Every message counts as success: its what value is never checked, and
            // request.disclosedQty is passed through as the callback's first argument.
            orderService.onResult(serviceHandler.request.disclosedQty, arrayList);
        }
    }
}
