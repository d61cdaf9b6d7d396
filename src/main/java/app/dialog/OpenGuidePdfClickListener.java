/*
 * Click handler that opens a fixed PDF address with an ACTION_VIEW intent started from the
 * holder's activity, then dismisses the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.ActivityHolder;

public final class OpenGuidePdfClickListener implements View.OnClickListener {
    public final DialogManager.DialogListener callback;
    public final Dialog dialog;
    /**
     * The ActivityHolder is stored as a DialogListener, so ActivityHolder must implement that
     * interface; onClick casts it back to reach its activity.
     */
    public OpenGuidePdfClickListener(ActivityHolder callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A null holder means the click neither opens the document nor closes the dialog.
        if (callback != null) {
            // Create an intent to view the PDF file
          Activity activity = ((ActivityHolder) callback).activity;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.broker.example/docs/status-guide-note.pdf"));
            activity.startActivity(intent);
            dialog.dismiss();
        }
    }
}
