/*
 * Handles the server's reply to an OTP generation request. The XML text is converted to JSON, and
 * the status, message and error code are read into fields of the activity. The user then sees a
 * confirmation, the server's message, or an error. Every exit path closes the progress dialog when
 * one was supplied.
 */
package app.esign.callbacks;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.android.volley.Response;
import com.nsdl.egov.esignaar.BaseActivity;
import com.nsdl.egov.esignaar.OTPActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public final class OtpResponseListener implements Response.Listener {
    public final OTPActivity activity;
    public final ProgressDialog progressDialog;

    public OtpResponseListener(OTPActivity activity, ProgressDialog progressDialog) {

        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(Object responseObject) {
        String response;
        AlertDialog alertDialog;
        try {
            // Anything null, empty or lacking the substring "xml" is rejected before parsing; the
            // cast assumes Volley delivered a String.
            if (responseObject == null || ((response = (String) responseObject)).isEmpty() || !response.contains("xml")) {
                OTPActivity.showMessage(this.activity, this.activity.getResources().getString(StringIds.Somethingwentwrong));
                if(this.progressDialog!= null)
                    this.progressDialog.dismiss();
                return;
            }

            JSONObject responseJson = XML.toJSONObject(response);

            JSONObject esignResponse;
            try {
                // The node and field names are not literals: each comes from a resource string
                // passed through BaseActivity.decodeBytes and the activity's cipher. If any step
                // fails, including a cipher that is not ready, the catch below shows the generic
                // error and stops.
                esignResponse = responseJson.getJSONObject(new String(this.activity.cipher.doFinal(BaseActivity.decodeBytes(this.activity.getResources().getString(StringIds.responseNodeKey)))));
                this.activity.responseStatus = esignResponse.getString(new String(this.activity.cipher.doFinal(BaseActivity.decodeBytes(this.activity.getResources().getString(StringIds.statusKey)))));
                this.activity.responseMessage = esignResponse.getString(new String(this.activity.cipher.doFinal(BaseActivity.decodeBytes(this.activity.getResources().getString(StringIds.messageKey)))));
                this.activity.errorCode = esignResponse.getString(new String(this.activity.cipher.doFinal(BaseActivity.decodeBytes(this.activity.getResources().getString(StringIds.errorCodeKey)))));
            } catch (Exception e) {
                e.printStackTrace();
                OTPActivity.showMessage(this.activity, this.activity.getResources().getString(StringIds.Somethingwentwrong));
                if(this.progressDialog!= null)
                    this.progressDialog.dismiss();
                return;
            }

            // The status is checked before the error code, so on status "1" the error code is
            // ignored; for example, status "0" with code "952" shows the server's message, while
            // any other failure shows the raw response.
            if (this.activity.responseStatus.equalsIgnoreCase("1")) {
                // A successful generation resets the activity's attempt counter to zero.
                this.activity.otpAttemptCount = 0;

                try {
                    // The response is parsed again to read the "ts" value of the EsignResp
                    // element; if that fails, only the trace is logged and responseTimestamp keeps
                    // its earlier value.
                    responseJson = XML.toJSONObject(response);
                    esignResponse = responseJson.getJSONObject("EsignResp");
                    this.activity.responseTimestamp = esignResponse.getString("ts");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(this.progressDialog!= null)
                    this.progressDialog.dismiss();

                alertDialog = (new AlertDialog.Builder(this.activity)).create();
                alertDialog.setMessage("OTP is generated and sent to the registered mobile number.");
                alertDialog.setCanceledOnTouchOutside(false);
                // -3 is DialogInterface.BUTTON_NEUTRAL; its click is handled by an AppContext
                // built from the activity.
                alertDialog.setButton(-3, "OK", new AppContext(this.activity));
                alertDialog.show();
            } else if (this.activity.errorCode.equalsIgnoreCase("952")) {
                if(this.progressDialog!= null)
                    this.progressDialog.dismiss();

                alertDialog = (new AlertDialog.Builder(this.activity)).create();
                alertDialog.setMessage("" + this.activity.responseMessage);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton(-3, "OK", new AppContext(this.activity));
                alertDialog.show();
            } else {
                OTPActivity.showMessage(this.activity, response);
                if(this.progressDialog!= null)
                    this.progressDialog.dismiss();
            }
        } catch (JSONException e) {
            // Reached when XML.toJSONObject rejects the response text.
            e.printStackTrace();
            OTPActivity.showMessage(this.activity, this.activity.getResources().getString(StringIds.Somethingwentwrong));
            if(this.progressDialog!= null)
                this.progressDialog.dismiss();
        }

    }
}
