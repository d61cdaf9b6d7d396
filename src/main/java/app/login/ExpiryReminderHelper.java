/*
 * Reads the password change date kept in the customer session and gets a day count for it from
 * AppUtils.daysSince. When that count is between zero and three, it posts a local notification
 * once. The date is accepted in two shapes. A value starting with a digit is parsed with a numeric
 * timestamp pattern. A value starting with a letter is parsed as month, day and year, after extra
 * trailing tokens are stripped. LoginSubmitter calls this after a successful login.
 */
package app.login;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.renbevel.espressomobile.pushnotification.FirebaseMessaging;
import com.renbevel.espressomobile.pushnotification.NotificationTaphandlerActivity;

import account.CustomerSession;

import app.core.AppUtils;

public final class ExpiryReminderHelper {

    public static void scheduleExpiryReminder(AppCompatActivity activity) {
        // An empty or whitespace-only date skips the reminder entirely.
        if (!CustomerSession.getInstance().pwdChangeDate.trim().isEmpty()) {
            // Only the first character picks the format: a leading digit selects the numeric
            // timestamp pattern.
            String input2 = CustomerSession.getInstance().pwdChangeDate.substring(0, 1);
            String dateFormat = "MMM dd yyyy";
            if (AppUtils.getInstance().isNumeric(input2)) {
                dateFormat = "yyyy-MM-dd hh:mm:ss.0";
            } else if (CustomerSession.getInstance().pwdChangeDate.trim().split("\\s+").length > 3) {
                String[] dateList = CustomerSession.getInstance().pwdChangeDate.split(" ");
                String finalDate = "";
                for (int i = 0; i < dateList.length - 1; i++) {
                    if (!dateList[i].trim().isEmpty())
                        finalDate = finalDate + dateList[i].trim() + " ";
                }
                finalDate = finalDate.trim();
                // The cleaned value is written back to the session, so daysSince and any later
                // reader see the shortened form.
                CustomerSession.getInstance().pwdChangeDate = finalDate;
            }
            long expireDays = AppUtils.getInstance().daysSince(CustomerSession.getInstance().pwdChangeDate, dateFormat);
            // The isVisible flag limits the reminder to once while it stays set. Negative values
            // are skipped.
            if (expireDays >= 0 && expireDays <= 3 && !AppUtils.getInstance().isVisible) {
                AppUtils.getInstance().isVisible = true;
                String message;
                // A count of 2 or 3 falls through to the "in N days" text.
                if (expireDays == 0) {
                    message = "Dear Customer, Your membership password is about to expire today.\nChange your password now to avoid hassles.";
                } else if (expireDays == 1) {
                    message = "Dear Customer, Your membership password is about to expire tomorrow.\nChange your password now to avoid hassles.";
                } else {
                    message = "Dear Customer, Your membership password is about to expire in "
                            + expireDays + " days. \nChange your password now to avoid hassles.";
                }
                // A tap on the notification opens NotificationTaphandlerActivity.
                // FLAG_CANCEL_CURRENT replaces any earlier pending intent made with request code
                // 12.
                Intent i  = new Intent(activity,NotificationTaphandlerActivity.class);

                PendingIntent pendingIntent;
                // FLAG_IMMUTABLE is only added from API 23, where the flag exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getActivity(activity, 12, i , PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(activity, 12, i , PendingIntent.FLAG_CANCEL_CURRENT);
                }

                FirebaseMessaging firebaseMessaging1 = new FirebaseMessaging();
                firebaseMessaging1.showLocalNotification(864,pendingIntent,activity,message);
            }
        }
    }
}
