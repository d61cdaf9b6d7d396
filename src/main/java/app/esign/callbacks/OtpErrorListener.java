/*
 * Volley error callback for the activity: it logs the stack trace, shows one of three localized
 * messages chosen by the error type, then closes the progress dialog if one was supplied.
 */
package app.esign.callbacks;

import android.app.ProgressDialog;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.nsdl.egov.esignaar.OTPActivity;
import com.renbevel.espressomobile.R;

public final class OtpErrorListener implements Response.ErrorListener {
    public final OTPActivity activity;
    public final ProgressDialog progressDialog;

    public OtpErrorListener(OTPActivity activity, ProgressDialog progressDialog) {

        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        error.printStackTrace();
        // NoConnectionError is a subclass of NetworkError in Volley, so offline failures take this
        // branch; parse and auth failures reach the generic message.
        if (error instanceof NetworkError) {
            OTPActivity.showMessage(this.activity, this.activity.getResources().getString(R.string.Somethingwentwrongfornetwork));
        } else if (error instanceof TimeoutError) {
            OTPActivity.showMessage(this.activity, this.activity.getResources().getString(R.string.Timeoutforconnectionexceeded));
        } else {
            OTPActivity.showMessage(this.activity, this.activity.getResources().getString(R.string.Somethingwentwrong));
        }

        // A null progress dialog is allowed; in that case only the message is shown.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

    }
}
