/*
 * Fetches one image over HTTP for a notification, then passes it with its builder to an
 * ImageNotificationHandler, which posts the notification. doInBackground stores the decoded image
 * in bitmap and onPostExecute reads it, so bitmap stays null when the download or the decoding
 * fails.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.dialog.AsyncOperation;
import androidx.core.app.NotificationCompat;

public final class ImageDownloadTask extends AsyncOperation<Void, Void, Void> {
    public final String url;
    public final NotificationCompat.Builder builder;
    public final OnImageLoadedListener listener;
    public Bitmap bitmap;

    public ImageDownloadTask(String url, NotificationCompat.Builder builder, ImageNotificationHandler listener) {
        super("ImageDownloadAsynctask");
        this.url = url;
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public final Void doInBackground(Void[] params) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(this.url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            inputStream = connection.getInputStream();
            // decodeStream returns null for data it cannot decode, and exceptions are swallowed
            // below, so both failures end the same way.
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Exception ignored) {
        } finally {
            // The stream is closed before the connection is dropped, and each step has its own
            // catch so that one failing does not skip the other.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        // A null bitmap is passed on too, so the notification is still shown, just without a
        // picture.
        if (listener != null)
            ((ImageNotificationHandler) listener).showNotification(bitmap, builder);
    }

    public interface OnImageLoadedListener {
    }
}
