package com.cynolin.uao.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.cynolin.uao.DIY;

/**
 * Small view helpers that need no activity: toasts on the module's context and hiding the keypad.
 */
public class ViewUtils {

    public static void showToast(String message) {
        Toast.makeText(DIY.getInstance().getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Does nothing when there is no view, for example when the dialog has no content yet.
     */
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
