/*
 * Receives the reply to an IPO order request for CurrentIpoFragment and tells the user the
 * outcome. Replies are pipe-separated: a leading "0" field carries an error message, and otherwise
 * the fields are KEY=VALUE pairs. In that case ERROR_CODE chooses between a success dialog, which
 * reloads the fragment's reports when dismissed, and a toast showing API_REMARKS. List results are
 * ignored.
 */
package ipo.ui;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;

import app.dialog.DialogManager;

import app.ipo.IpoDataRepository;

import java.util.ArrayList;
import java.util.HashMap;

public final class OrderResponseListener implements IpoDataRepository.IpoResultListener {
    public final CurrentIpoFragment fragment;

    public OrderResponseListener(CurrentIpoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String s) {
        // Errors are shown only while the fragment is attached; empty messages are dropped.
        if (fragment.getActivity() != null && fragment.isAdded()) {
            if (!TextUtils.isEmpty(s)) {
                AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT, s);
            }
        }
    }

    @Override
    public final void onDataLoaded(String response) {
        if (!TextUtils.isEmpty(response)) {
                if (response.contains("|")) {
                    String[] fields = response.split("\\|");
                    // "0|Invalid order" splits into two fields and toasts "Invalid order"; any
                    // other field count gets the generic message.
                    if (fields[0].equalsIgnoreCase("0")) {
                        if (fields.length == 2) {
                            AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_LONG, fields[1]);
                        } else {
                            AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_LONG, "There is some technical issue, kindly try after some time");
                        }
                    } else {
                        // Response is a list of KEY=VALUE pairs separated by '|'
                        HashMap<String, String> hashMap = new HashMap<>();
                        for (String field : fields) {
                            // "ERROR_CODE=0" maps ERROR_CODE to "0", and a field with no '=' maps
                            // to an empty string. For "a=b=c" only "b" is kept as the value.
                            String[] keyValue = field.split("=");
                            if (keyValue.length > 1) {
                                hashMap.put(keyValue[0], keyValue[1]);
                            } else {
                                hashMap.put(keyValue[0], "");
                            }
                        }
                        // A missing ERROR_CODE yields null, which does not equal "0", so that
                        // reply falls through to the remarks toast.
                        if ("0".equalsIgnoreCase(hashMap.get("ERROR_CODE"))) {
                            DialogManager.getInstance(fragment.getActivity()).showSingleButtonAlert("", "Order has been cancelled successfully.", "OK", -1, false, new DialogManager.DismissCallback() {
                                @Override
                                public final void onComplete() {
                                    fragment.loadReports(false);
                                }
                            });
                        } else {
                            AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_LONG, hashMap.get("API_REMARKS"));
                        }
                    }
                } else {
                    // A reply with no pipe is shown exactly as received.
                    AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_LONG, response);
                }
        }
    }

    @Override
    public final void onListLoaded(int i, ArrayList arrayList) {
    }
}
