/*
 * Click handler for a PDF export action. With a network connection it collects the two text
 * inputs, the radio choice and the owner's quarter selection and passes them to
 * DownloadOptionsCallback.onExportRequested. Without a connection it shows the manager's
 * no-network alert.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import network.NetworkUtils;

public final class PdfClickListener implements View.OnClickListener {
    public final Activity activity;
    public final RadioButton radio;
    public final DialogManager.DownloadOptionsCallback callback;
    public final Dialog dialog;
    public final TextView input1;
    public final TextView input2;
    public final boolean flag;
    public final DialogManager owner;

    public PdfClickListener(final DialogManager dialogManager,
                            final FragmentActivity context,
                            final RadioButton viewRadio,
                            final DialogManager.DownloadOptionsCallback handler,
                            final Dialog dialogRef,
                            final TextView control1,
                            final TextView control2,
                            final boolean pdf) {
        this.owner = dialogManager;
        this.activity = context;
        this.radio = viewRadio;
        this.callback = handler;
        this.dialog = dialogRef;
        this.input1 = control1;
        this.input2 = control2;
        this.flag = pdf;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isNetworkConnected(activity)) {
            // A checked radio maps to 0, an unchecked one to 1.
            final int allOrFillerCsv = radio.isChecked() ? 0 : 1;
            // Finds where the selected to-quarter label sits in the from-quarter list. Labels
            // ["Q1","Q2"] with toQuarterIndex 1 and from-labels ["Q0","Q1","Q2"] give 2; a missing
            // label gives -1. This runs even when flag is false, so toQuarterIndex must be a valid
            // index.
            final int fromSelectedPositionCsv = owner.fromQuarterLabels.indexOf(owner.toQuarterLabels.get(owner.toQuarterIndex));

            // With flag false both quarter arguments become -1.
            callback.onExportRequested(dialog,
                    input1.getText().toString(),
                    input2.getText().toString(),
                    allOrFillerCsv,
                    flag ? owner.fromQuarterIndex : -1,
                    flag ? fromSelectedPositionCsv : -1);
        } else {
            DialogManager.getInstance(activity)
                    .showNoNetworkAlert();
        }
    }
}
