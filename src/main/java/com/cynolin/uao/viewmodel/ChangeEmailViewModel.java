/*
 * Submits a new email address for the current application and reports the outcome through LiveData
 * fields the view observes. changeEmail hides the keypad and posts the ApplicationID and Email. On
 * success it copies the address into DIYGlobals.userEmail and sets emailUpdated. A failure body
 * with a message becomes the field error in emailError, and every other problem goes to
 * snackBarMessage.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import ipo.ui.StringHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeEmailViewModel extends CommonViewModel {

    /**
     * Holds the server's message for the email field, shown next to the input.
     */
    public final MutableLiveData<String> emailError = new MutableLiveData<>();
    /**
     * Input address, read once when changeEmail builds the request.
     */
    public final MutableLiveData<String> email = new MutableLiveData<>();
    /**
     * Set to true only after the server accepts the change.
     */
    public final MutableLiveData<Boolean> emailUpdated = new MutableLiveData<>();

    public void changeEmail() {
        if (InternetUtils.getInstance(getContext()).available()) {
            hideKeyPad.setValue(true);

            try {
                showProgress.setValue(true);
                String url = DIYConfig.API_END_POINT + "api/AccountApplication/ChangeEmail";

                JSONObject obj = new JSONObject();
                // If email was never set, put with a null value leaves the Email key out of the
                // body.
                obj.put("ApplicationID", DIYGlobals.getApplication().getID());
                obj.put("Email", email.getValue());

                NetworkRepository.getInstance(getContext()).post(url, obj.toString(), new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        showProgress.setValue(false);
                        try {
                            // The failure body is read as a JSON array, and the first item's
                            // "message" becomes the field error. Any other body shape is
                            // logged and shown as a general server error.
                            JSONObject msgObj = new JSONArray(response.getErrorMsg()).getJSONObject(0);
                            emailError.setValue(msgObj.getString("message"));
                        } catch (JSONException e) {
                            Log.e("Error", e.getMessage());
                            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                        }
                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                        showProgress.setValue(false);
                        if (response.isSuccess()) {
                            // The global copy is updated only after success, so later reads of the
                            // user's email see the accepted address.
                            DIYGlobals.userEmail = email.getValue();
                            emailUpdated.setValue(true);
                        } else {
                            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                        }
                    }
                });
            } catch (Exception e) {
                // This catches errors while building the JSON body or request, such as
                // JSONException, and hides the progress indicator that was just shown.
                Log.e("Error", String.valueOf(e.getMessage()));
                showProgress.setValue(false);
                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
            }
        } else {
            // No request is sent while offline, and the progress indicator is never shown.
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_offline));
        }
    }
}
