/*
 * Receives the order-book task's completion message and forwards either the filled list or an
 * error string to the owner's callback.
 */
package app.orderactions;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public final class OrderListUpdateHandler extends Handler {
    public final ArrayList mList;
    public final ReportResponseHandler owner;


    public OrderListUpdateHandler(ReportResponseHandler serviceHandler, ArrayList responseMessageList) {
        this.owner = serviceHandler;
        this.mList = responseMessageList;
    }

    @Override
    public final void handleMessage(Message message) {
        ReportResponseHandler serviceHandler = this.owner;
        ReportResponseHandler.ResultCallback orderService = serviceHandler.callback;

        // With no callback registered the result is dropped. Message 1 is a reply that failed to
        // parse.
        if (orderService != null) {
            // Any nonzero what, not only 1, takes the error path and the list is not delivered; 0
            // delivers the list together with request.disclosedQty.
            if (message.what != 0) {
                orderService.onError("Something went wrong.");
                return;
            }
            ArrayList arrayList = this.mList;

            orderService.onResult(serviceHandler.request.disclosedQty, arrayList);
        }
    }
}
