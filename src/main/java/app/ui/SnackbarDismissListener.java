/*
 * Click listener that dismisses the snackbar it was built with; DownloadCompleteReceiver attaches
 * it as the "OK" action.
 */
package app.ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarDismissListener implements View.OnClickListener {
   public final Snackbar snackbar;

   public SnackbarDismissListener(Snackbar snackbar) {
      this.snackbar = snackbar;
   }

   @Override
   public void onClick(View view) {
      this.snackbar.dismiss();
   }
}
