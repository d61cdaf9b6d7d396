/*
 * Lets the user abandon the current application. scrapForm posts to the form-scrap endpoint for
 * the current application ID. On success it clears the stored tables and closes the screen. Errors
 * and the offline notice appear as toasts rather than through snackBarMessage.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;

import network.ConnectionRequest;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.ViewUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

public class HelpDialogViewModel extends CommonViewModel {
    public HelpDialogViewModel() {

    }

    /**
     * Offline, this shows a toast and sends no request. Otherwise the application ID goes in the
     * query string, for example "FormScrap?applicationId=42", and the request body is an empty
     * string.
     */
    public void scrapForm() {
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                showProgress.setValue(true);
                String endPoint = DIYConfig.API_END_POINT + "api/AccountApplication/FormScrap?applicationId=" + DIYGlobals.getApplication().getID();

                NetworkRepository.getInstance(getContext()).post(endPoint, "", new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        showProgress.setValue(false);
                        ViewUtils.showToast(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error));
                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                        // Progress is cleared before the result is checked, so both outcomes hide
                        // it.
                        showProgress.setValue(false);
                        if (response.isSuccess()) {
                            // Local tables are cleared only after the server reports success, so a
                            // failed request leaves them intact.
                            DIYGlobals.clearTables();

                            finishActivity.setValue(true);
                        } else {
                            ViewUtils.showToast(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error));
                        }
                    }
                });
            } catch (Exception jsonException) {
                // The empty-string prefix turns a missing message into the text "null" for the
                // log.
                Log.e("Error", "" + jsonException.getMessage());
                showProgress.setValue(false);
                ViewUtils.showToast(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error));
            }
        } else {
            ViewUtils.showToast(DIY.getInstance().getContext().getResources().getString(R.string.lang_alert_offline));
        }
    }
}
