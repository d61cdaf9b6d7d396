/*
 * Runs one of three deferred calls chosen by sourceId, with the three constructor arguments cast
 * to the types that call needs. Id 0 passes an upload callback and a result payload to an
 * HVDocsActivity. Id 1 passes a query and a request to a SearchCallbackHandler. Every other id
 * reports a Throwable through an ErrorCallback. The fields are fixed at construction, so the
 * runnable can be built now and run later.
 */
package app.actions;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;

import dispatch.CallDispatcher;
import dispatch.ErrorCallback;

import handlers.SearchCallbackHandler;

import java.util.regex.Pattern;

import app.model.DocsResultPayload;
import app.model.DocsUploadCallback;

import search.SearchPatterns;
import search.SearchRequest;

public final class DeferredActionRunnable implements Runnable {
    public final int sourceId;
    public final Object target;
    public final Object extra;
    public final Object extraTwo;

    public DeferredActionRunnable(int sourceId, Object target, Object extra, Object extraTwo) {
        this.sourceId = sourceId;
        this.target = target;
        this.extra = extra;
        this.extraTwo = extraTwo;
    }

    @Override
    public final void run() {
        // The casts in each case must match sourceId; an id paired with arguments of other types
        // throws ClassCastException when run, not when constructed.
        switch (sourceId) {
            case 0: {
                HVDocsActivity activity = (HVDocsActivity) target;
                DocsUploadCallback docsUploadCallback = (DocsUploadCallback) extra;
                DocsResultPayload docsResultPayload = (DocsResultPayload) extraTwo;
                String str = HVDocsActivity.v0;
                activity.Q(docsUploadCallback, docsResultPayload);
                break;
            }
            case 1: {
                SearchCallbackHandler searchCallbackHandler = (SearchCallbackHandler) target;
                String query = (String) extra;
                SearchRequest searchRequest = (SearchRequest) extraTwo;
                Pattern pattern = SearchPatterns.PATTERN;
                searchCallbackHandler.handle(query, searchRequest);
                break;
            }
            default: {
                final CallDispatcher.DispatchedCall.ForwardingCallback forwardingCallback = (CallDispatcher.DispatchedCall.ForwardingCallback) target;
                ErrorCallback errorCallback = (ErrorCallback) extra;
                final Throwable error = (Throwable) extraTwo;
                // The error is reported against forwardingCallback.owner, not against the
                // forwarding callback itself.
                errorCallback.onError(forwardingCallback.owner, error);
                break;
            }
        }
    }
}
