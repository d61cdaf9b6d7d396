/*
 * Delivers a finished holdings list to the owning ReportResponseHandler's callback on the
 * handler's thread, ignoring the message content.
 */
package app.orderactions;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public final class HoldingUpdateHandler extends Handler {
    public final ArrayList mList;
    public final ReportResponseHandler owner;


    public HoldingUpdateHandler(ReportResponseHandler serviceHandler, ArrayList responseMessageList) {
        this.owner = serviceHandler;
        this.mList = responseMessageList;
    }


    @Override
    public final void handleMessage(Message message) {
        ReportResponseHandler serviceHandler = this.owner;
        // The callback is read when the message arrives, not at construction, so one set after the
        // task started still gets the list; when it is null the result is dropped.
        ReportResponseHandler.ResultCallback orderService = serviceHandler.callback;

        if (orderService != null) {
            ArrayList arrayList = this.mList;
            orderService.onResult(serviceHandler.request.disclosedQty, arrayList);
        }
    }
}
