/*
 * Callback pair for a dialog's confirm and cancel outcomes, each given the dialog.
 */
package com.cynolin.uao.interfaces;

import android.content.DialogInterface;

public interface UIDialogListener {

    void onSuccess(DialogInterface dialog);

    void onCancel(DialogInterface dialog);

}
