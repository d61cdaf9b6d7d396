/*
 * Reacts to a finished download by rebuilding the file path from the first external media
 * directory and AppUtils' current name, then choosing how to announce it by the name's extension.
 * PDF and Excel files get a toast and are registered with the system DownloadManager; any other
 * file gets a snackbar that shows the path. The AppUtils singleton supplies the name and the
 * fallback path, so it must describe the downloaded file when the broadcast arrives.
 */
package app.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import app.core.AppUtils;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
   public final MainActivity activity;

   public DownloadCompleteReceiver(MainActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      intent.getLongExtra("extra_download_id", -1L);
      File[] mediaDirs = this.activity.getExternalMediaDirs();
      String path;
      // With a media directory, "report.pdf" under "/storage/x" gives "/storage/x/report.pdf";
      // with none, AppUtils' code field is used as the path instead.
      if (mediaDirs.length > 0) {
         path = mediaDirs[0].getPath();
         StringBuilder pathBuilder = new StringBuilder();
         pathBuilder.append(path);
         pathBuilder.append("/");
         pathBuilder.append(AppUtils.getInstance().name);
         path = pathBuilder.toString();
      } else {
         path = AppUtils.getInstance().code;
      }

      // This check runs first, so the Excel branch below only sees names that do not end in
      // ".pdf".
      if (AppUtils.getInstance().name.endsWith(".pdf")) {
         StringBuilder message = new StringBuilder();
         message.append(AppUtils.getInstance().name);
         message.append(" download completed");
         Toast.makeText(context, message.toString(), Toast.LENGTH_LONG).show();
         DownloadManager downloadManager = (DownloadManager)context.getSystemService("download");
         if (downloadManager != null && path != null) {
            try {
               File file = new File(path);
               // Registers the file so it appears in the system downloads list, scannable by the
               // media scanner and with a completion notification. Any failure is swallowed after
               // the toast has already been shown.
               downloadManager.addCompletedDownload(file.getName(), file.getName(), true, "application/pdf", path, file.length(), true);
            } catch (Exception ignored) {
            }
         }

      } else if (AppUtils.getInstance().name.contains(".xls")) {
         // This is a substring match, so ".xlsx" names also take this branch.
         StringBuilder message = new StringBuilder();
         message.append(AppUtils.getInstance().name);
         message.append(" download completed");
         Toast.makeText(context, message.toString(), Toast.LENGTH_LONG).show();
         DownloadManager downloadManager = (DownloadManager)context.getSystemService("download");
         if (downloadManager != null && path != null) {
            try {
               File file = new File(path);
               downloadManager.addCompletedDownload(file.getName(), file.getName(), true, "application/vnd.ms-excel", file.getAbsolutePath(), file.length(), true);
            } catch (Exception ignored) {
            }
         }
      } else {
         try {
            // LENGTH_INDEFINITE means the snackbar stays until the user dismisses it.
            Snackbar snackbar = Snackbar.make(this.activity.findViewById(android.R.id.content), "Download completed at " + path, Snackbar.LENGTH_INDEFINITE);

            // Raising the text limit to five lines lets a long path wrap; if the view lookup
            // fails, the snackbar still shows with its default line limit.
            try {
               ((TextView)snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(5);
            } catch (Exception ignored) {
            }

            SnackbarDismissListener dismissListener = new SnackbarDismissListener(snackbar);
            snackbar.setAction("OK", dismissListener);
            snackbar.show();
         } catch (Exception ignored) {
         }
      }
   }
}
