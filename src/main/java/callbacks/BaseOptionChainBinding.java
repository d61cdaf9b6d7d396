/*
 * Turns a failed Volley request into a message on the OTP screen. The error's type picks one of
 * three string ids from FromQuarterItemClickListener, Resources.getString turns that id into text,
 * and OTPActivity.showMessage shows it. Any progress dialog passed in is dismissed afterwards.
 */
package callbacks;

import android.app.ProgressDialog;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.nsdl.egov.esignaar.OTPActivity;

public final class BaseOptionChainBinding implements Response.ErrorListener {
    public final OTPActivity activity;
    /**
     * May be null; onErrorResponse checks for that before dismissing.
     */
    public final ProgressDialog progressDialog;

    public BaseOptionChainBinding(OTPActivity oTPActivity, ProgressDialog progressDialog) {
        this.activity = oTPActivity;
        this.progressDialog = progressDialog;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        OTPActivity oTPActivity = this.activity;
        int messageRes;
        // NetworkError is tested first, so its subclasses take this branch too; a TimeoutError
        // gets id 2131886090, and any other VolleyError falls through to the generic message.
        if (volleyError instanceof NetworkError) {
            messageRes = FromQuarterItemClickListener.Somethingwentwrongfornetwork;
        } else if (volleyError instanceof TimeoutError) {
            messageRes = FromQuarterItemClickListener.Timeoutforconnectionexceeded;
        } else {
            messageRes = FromQuarterItemClickListener.Somethingwentwrong;
        }
        OTPActivity.showMessage(oTPActivity, oTPActivity.getResources().getString(messageRes));
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
