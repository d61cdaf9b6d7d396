/*
 * Builds and posts a system notification from the NotificationInfo held in info, which must be set
 * before show is called. show works out the title and text, then sets up the tap intent, sound,
 * vibration and grouping. With images, it hands the builder to an ImageDownloadTask and an
 * ImageNotificationHandler, which add the button actions and post once the first image is fetched.
 * Without images, it uses expanded text, adds the button actions and posts at once. randomId
 * supplies the request codes and notification ids used here and by the handler.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;

import com.cynolin.uao.R;
import com.renbevel.espressomobile.pushnotification.model.NotificationButton;
import com.renbevel.espressomobile.pushnotification.model.NotificationInfo;
import com.renbevel.espressomobile.pushnotification.model.NotificationMarker;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;

import androidx.core.app.NotificationCompat;

public final class NotificationSender {
    public static NotificationSender instance;
    public NotificationMarker info;
    public Context context;

    public NotificationSender(Context context) {
        this.context = context;
    }

    /**
     * Because of the casts, info must be a NotificationInfo, and its title and vibrate fields must
     * be non-null.
     */
    public final void show() throws IOException {
        ((NotificationInfo) info).displayCode = randomId();
        {
            // The last argument true marks this as the intent for the notification body; button
            // intents pass false.
            Intent intent = ((NotificationInfo) info).buildIntent(context, ((NotificationInfo) info).url, ((NotificationInfo) info).openInsideApp, true);
            String packageName = context.getPackageName();
            final PendingIntent pendingIntent;
            if (Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction())) {
                // The body intent uses FLAG_UPDATE_CURRENT with FLAG_IMMUTABLE on API 23 and
                // later, and FLAG_ONE_SHOT below that, where FLAG_IMMUTABLE is not available.
                if (Build.VERSION.SDK_INT >= 23)
                    pendingIntent = PendingIntent.getActivity(context, randomId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                else
                    pendingIntent = PendingIntent.getActivity(context, randomId(), intent, PendingIntent.FLAG_ONE_SHOT);
            } else {
                if (Build.VERSION.SDK_INT >= 23)
                    pendingIntent = PendingIntent.getActivity(context, randomId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                else
                    pendingIntent = PendingIntent.getActivity(context, randomId(), intent, PendingIntent.FLAG_ONE_SHOT);
            }
            String title;
            // This channel id must match the channel created before posting on Android 8.0 and
            // later.
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "lpNotification_chanel");
            String subTitle;
            // A title like "Offer|Save now" splits into title "Offer" and subtitle "Save now".
            // "|x" gives an empty title, which falls back to the app name. Text with nothing after
            // the bar, such as "Offer|", keeps the trailing empty field and gives an empty
            // subtitle.
            if (((NotificationInfo) info).title.contains("|")) {
                // With more than one bar, only the first two fields are used: "A|B|C" gives the
                // title "A" and the subtitle "B".
                String[] arr = ((NotificationInfo) info).title.split("\\|", -1);
                title = arr[0];
                subTitle = arr[1];
                if (TextUtils.isEmpty(title))
                    title = context.getResources().getString(R.string.app_name);
            } else {
                // Text with no bar is shown whole as the body, with the app name as the title.
                subTitle = ((NotificationInfo) info).title;
                title = context.getResources().getString(R.string.app_name);
            }
            builder.setSmallIcon(com.renbevel.espressomobile.R.drawable.noti_small_icon);
            builder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.black));
            builder.setContentText(subTitle);
            builder.setContentIntent(pendingIntent);
            builder.setContentTitle(title);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.renbevel.espressomobile.R.mipmap.ic_launcher));
            builder.setAutoCancel(true);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setSound(RingtoneManager.getDefaultUri
                    (RingtoneManager.TYPE_NOTIFICATION));
            // Using the package name as the group key gathers all of this app's notifications into
            // one group.
            builder.setGroup(packageName);
            // The match ignores case, so "y" also turns on all defaults.
            if (((NotificationInfo) info).vibrate.equalsIgnoreCase("Y")) {
                builder.setDefaults(Notification.DEFAULT_ALL);
            } else {
                // The value 1 is Notification.DEFAULT_SOUND, so only the default sound is used.
                // The pattern {0} waits zero milliseconds and then never vibrates.
                builder.setDefaults(1);
                long[] v = {0};
                builder.setVibrate(v);
            }
            if (((NotificationInfo) info).images != null && ((NotificationInfo) info).images.size() > 0) {
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.setSummaryText(subTitle);
                // From Android 7.0 the system shows the content title itself, so the expanded
                // title is set only on earlier versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    style.setBigContentTitle(title);
                // Only the first image is downloaded. show returns before anything is posted; the
                // handler posts the notification after the download ends.
                ImageDownloadTask task = new ImageDownloadTask(((NotificationInfo) info).images.get(0).getImgUrl(), builder,
                        new ImageNotificationHandler(this, style, context));
                task.execute(new Void[0]);
            } else {
                String msg = subTitle;
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(msg);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    bigTextStyle.setBigContentTitle(title);
                builder.setStyle(bigTextStyle);
                // These steps repeat the ones in ImageNotificationHandler.showNotification, so a
                // change to how buttons are built belongs in both places.
                if (((NotificationInfo) info).buttons != null) {
                    for (int i = 0; i < ((NotificationInfo) info).buttons.size(); i++) {
                        NotificationButton notificationButton = ((NotificationInfo) info).buttons.get(i);
                        NotificationInfo notificationInfo = new NotificationInfo(notificationButton.getLabel());
                        ArrayList<NotificationButton> buttons = new ArrayList<>();
                        buttons.add(notificationButton);
                        notificationInfo.buttons = buttons;
                        intent = notificationInfo.buildIntent(context, notificationButton.getCategory(), notificationButton.getOpenInsideApp(), false);
                        // This extra marks the launch as coming from a button.
                        intent.putExtra("isFromBtn", 1);
                        PendingIntent pendingIntent1;
                        if (android.content.Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction())) {
                            if (Build.VERSION.SDK_INT >= 23)
                                pendingIntent1 = PendingIntent.getActivity(context, randomId(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                            else
                                pendingIntent1 = PendingIntent.getActivity(context, randomId(), intent, PendingIntent.FLAG_ONE_SHOT);
                        } else {
                            if (Build.VERSION.SDK_INT >= 23)
                                pendingIntent1 = PendingIntent.getActivity(context, randomId(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        else
                            pendingIntent1 = PendingIntent.getActivity(context, randomId(), intent, PendingIntent.FLAG_ONE_SHOT);
                    }
                    // The button's web URL is used as the action's label.
                    String webUrl = notificationButton.getWebUrl();
                    builder.addAction(0, webUrl, pendingIntent1);
                }
                }
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // On Android 8.0 and later the notification is posted to this channel. Creating it
                // again with the same id keeps the existing channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel chanel2 = new NotificationChannel("lpNotification_chanel", "lpNotification", NotificationManager.IMPORTANCE_HIGH);
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(chanel2);
                        builder.setChannelId("lpNotification_chanel");
                    }
                }
                // Each notification gets a new random id, so it adds to the shade rather than
                // replacing another one, unless the ids collide.
                if (notificationManager != null)
                    notificationManager.notify(randomId(), builder.build());
            }
        }
    }

    /**
     * Returns any int, including negatives, from a new SecureRandom on each call. Values are not
     * checked against earlier ones, so a repeat is possible though unlikely.
     */
    public static int randomId() {
        SecureRandom random = new SecureRandom();
        return random.nextInt();
    }

}
