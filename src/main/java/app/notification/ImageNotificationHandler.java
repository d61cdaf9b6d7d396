/*
 * Finishes and posts a notification whose picture was downloaded by ImageDownloadTask.
 * showNotification applies the big-picture style and adds one action per button in the sender's
 * NotificationInfo. It then creates the notification channel on Android 8.0 and later and posts
 * the result under a fresh random id. The notification data is read from sender.info, so that
 * field must still hold a NotificationInfo when the download finishes.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;


import com.renbevel.espressomobile.pushnotification.model.NotificationButton;
import com.renbevel.espressomobile.pushnotification.model.NotificationInfo;

import java.util.ArrayList;

import androidx.core.app.NotificationCompat;

public final class ImageNotificationHandler implements ImageDownloadTask.OnImageLoadedListener {

    public final NotificationSender sender;
    public final NotificationCompat.BigPictureStyle style;
    public final Context context;

    public ImageNotificationHandler(NotificationSender sender, NotificationCompat.BigPictureStyle style, Context context) {
        this.sender = sender;
        this.style = style;
        this.context = context;

    }

    public final void showNotification(Bitmap bitmap, NotificationCompat.Builder builder) {
        if (bitmap != null) {
            // Without a bitmap the style is still applied, keeping the summary text the sender put
            // on it.
            style.bigPicture(bitmap);
        }
        builder.setStyle(style);
        if (((NotificationInfo) sender.info).buttons != null) {
            for (int i = 0; i < ((NotificationInfo) sender.info).buttons.size(); i++) {
                NotificationButton notificationButton = ((NotificationInfo) sender.info).buttons.get(i);
                // Each button gets its own NotificationInfo holding only that button, so the
                // intent built for it carries just that button's data.
                NotificationInfo notificationInfo = new NotificationInfo(notificationButton.getLabel());
                ArrayList<NotificationButton> buttons = new ArrayList<>();
                buttons.add(notificationButton);
                notificationInfo.buttons = buttons;
                Intent intent = notificationInfo.buildIntent(context, notificationButton.getCategory(), notificationButton.getOpenInsideApp(), false);
                // This extra marks the launch as coming from an action button rather than from the
                // notification body.
                intent.putExtra("isFromBtn", 1);
                PendingIntent pendingIntent;
                if (android.content.Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction())) {
                    // Each action gets a random request code so that its PendingIntent is not
                    // matched to, and reused for, another one. FLAG_IMMUTABLE exists only from API
                    // 23.
                    if (Build.VERSION.SDK_INT >= 23)
                        pendingIntent = PendingIntent.getActivity(context, sender.randomId(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    else
                        pendingIntent = PendingIntent.getActivity(context, sender.randomId(), intent, PendingIntent.FLAG_ONE_SHOT);
                } else {
                    if (Build.VERSION.SDK_INT >= 23)
                        pendingIntent = PendingIntent.getActivity(context, sender.randomId(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    else
                        pendingIntent = PendingIntent.getActivity(context, sender.randomId(), intent, PendingIntent.FLAG_ONE_SHOT);

                }
                String webUrl = notificationButton.getWebUrl();
                // The button's web URL becomes the visible action label; icon 0 means no icon.
                builder.addAction(0, webUrl, pendingIntent);

            }
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so this
            // runs on every post.
            NotificationChannel chanel2 = new NotificationChannel("lpNotification_chanel", "lpNotification", NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(chanel2);
                builder.setChannelId("lpNotification_chanel");
            }
        }
        // A new random id each time means every post adds a notification instead of replacing an
        // earlier one, unless two ids happen to match.
        if (notificationManager != null)
            notificationManager.notify(sender.randomId(), builder.build());
    }
}
