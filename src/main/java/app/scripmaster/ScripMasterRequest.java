/*
 * Sends the scrip-master request as soon as it is constructed. With a network, the given params go
 * out by POST through SkRequestSender. When the response arrives, MasterDataCallback reads the
 * activity, ready flag and failure callback from this object. Without a network, only noNetwork is
 * called.
 */
package app.scripmaster;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import app.core.SkRequestSender;
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ScripMasterRequest {
    public List<Integer> scripIds;
    public FragmentActivity activity;
    public boolean ready;
    public FailureCallback failureCallback;

    /**
     * Either method may be skipped, since both call sites check for a null callback.
     */
    public interface FailureCallback {
        void onFail(String message);

        void noNetwork();
    }

    public ScripMasterRequest(LinkedHashMap<String, Object> params, ArrayList<Integer> scripIds, FragmentActivity activity, boolean ready, FailureCallback callbackHolder) {
        // The fields are set before the request is sent, so the response callback sees them.
        this.scripIds = scripIds;
        this.activity = activity;
        this.ready = ready;
        this.failureCallback = callbackHolder;
        AppUtils appUtils = AppUtils.getInstance();
        System.currentTimeMillis();
        appUtils.getClass();
        if (NetworkUtils.isNetworkAvailable(this.activity)) {
            new SkRequestSender(this.activity, params, 3002, "https://mobile.example/skleap/service/dravaBex/v1/getLeapALLMaster", new MasterDataCallback(this)).sendPostRequest(4);
            return;
        }
        // No connection: report the failure right away
        FailureCallback callback = this.failureCallback;
        if (callback != null) {
            callback.noNetwork();
        }
    }
}
