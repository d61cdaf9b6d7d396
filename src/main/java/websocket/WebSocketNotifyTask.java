/*
 * Decodes one socket message on a background thread and acts on it according to its type. For type
 * 3005, the payload is parsed into feed items using the message's key map, and onPostExecute
 * passes them to the message's feed listener. For type 3019, one order event is parsed, and
 * notifyTrade may post a system notification and then a local "websocketUpdate" broadcast. Any
 * other type does nothing. The context is held weakly, so the notification path falls back to the
 * application instance when the context has been collected.
 */
package websocket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.cynolin.uao.R;
import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.pushnotification.NotificationTaphandlerActivity;
import com.renbevel.espressomobile.pushnotification.model.NotificationInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.core.AppUtils;

import app.dialog.AsyncOperation;

import app.feed2.FeedManager;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.order.OrderEventCode;

import app.scripmaster.ScripQueries;

import ipo.ui.StringHelper;

import app.io.ByteReader;

import feed.FeedItem;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class WebSocketNotifyTask extends AsyncOperation {
    public final WebSocketMessage message;
    public final WeakReference<Context> contextRef;
    /**
     * Filled only for type 3005 in doInBackground and read in onPostExecute. For other types it
     * stays null, and no listener is called.
     */
    public java.util.ArrayList<FeedItem> messages;

    public WebSocketNotifyTask(Context context, WebSocketMessage message) {
        super("WebSocketAsycntask");
        this.contextRef = new WeakReference<>(context);
        this.message = message;
    }

    /**
     * Static so it can be called with any context. A null context is replaced by the application
     * instance before anything else.
     */
    public static void showNotification(Context context, Spanned notificationTitle, SpannableString notificationDetail, PendingIntent intent) {

        if (context == null) {
            context = Myapplication.appInstance;
        }
        try {
            NotificationManager notificationManager1 = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26. Creating a channel again with the same id leaves
            // the existing channel as it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("lpNotification_chanel",
                        "lpNotification", NotificationManager.IMPORTANCE_HIGH);
                if (notificationManager1 != null) {
                    notificationManager1.createNotificationChannel(notificationChannel);
                }

            }

            NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "lpNotification_chanel");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                notification.setContentTitle(context.getResources().getString(R.string.app_name));
            }
            notification.setSmallIcon(com.renbevel.espressomobile.R.drawable.noti_small_icon);
            notification.setWhen(0);
            notification.setAutoCancel(true);
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(notificationDetail);
            notification.setStyle(bigText);
            notification.setContentTitle(notificationTitle);
            notification.setColor(ContextCompat.getColor(context, R.color.black));
            notification.setContentIntent(intent);
            notification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            notification.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.renbevel.espressomobile.R.mipmap.ic_launcher));

            notification.setContentText(notificationDetail);

            // Posted under a fresh random id on each call, so a new notification is added
            // alongside earlier ones instead of replacing one with a fixed id.
            Notification notification1 = notification.build();
            if (notificationManager1 != null) {
                notificationManager1
                        .notify(new SecureRandom().nextInt(), notification1);
            }
        } catch (Exception ex) {
        }

    }

    @Override
    public Object doInBackground(Object... params) {

        // A null message does nothing, and the task returns null.
        if (message != null) {
            switch (message.type) {
                // feed update: a list of scrip records
                case 3005:
                    byte[] data = message.data;
                    // Keys are the exchange number followed by the code as a string; values are
                    // scrip-code strings, cast on lookup.
                    HashMap tokenVsScrip = message.params;
                    int p;
                    int code;
                    short exchNumber;
                    ByteReader reader = new ByteReader(data);
                    // The first int is the record count, and the loop below runs exactly that many
                    // times.
                    p = reader.readInt();
                    // The starting capacity is bounded by the payload size. A count of 3 with 100
                    // bytes gives 3, a count of 1000 with 100 bytes gives 100, and a negative
                    // count gives 0 and skips the loop.
                    messages = new ArrayList<>(Math.max(0, Math.min(p, data.length)));
                    // Each record begins with its length (an int), an exchange short and a code int; the key is
                    // their concatenation, e.g. exchange 1 and code 500 give "1500".
                    for (int i = 0; i < p; i++) {
                        int length = reader.readInt();
                        exchNumber = reader.readShort();
                        code = reader.readInt();
                        String scripCode = (String) tokenVsScrip.get(exchNumber + "" + code);
                        // When the key is unknown the rest of the record (its length less the
                        // exchange and code) is skipped, so later records are read from the right offset.
                        if (scripCode != null) {
                            char[] scripCodeChars = scripCode.toCharArray();
                            // The same reader is passed on, so FeedItem continues from the
                            // record's remaining bytes, and the next pass reads from wherever it
                            // stops.
                            FeedItem fv = new FeedItem(reader, scripCodeChars, scripCode.length(), exchNumber, code);
                            messages.add(fv);
                        } else {
                            // For example, a record length of 40 skips 34 more bytes after the 6
                            // already read.
                            reader.readBytes(length - 6);
                        }
                    }
                    reader.close();
                    break;
                // order event; the record layout differs for the NC/BC exchanges
                case 3019:
                    String order_no, order_status, scrip_code;
                    long exchtime;
                    byte[] message_byte = message.data;
                    ByteReader byteReader = new ByteReader(message_byte);
                    // Two leading ints are read only to move past them. The exchange short that
                    // follows selects which field layout is parsed.
                    byteReader.readInt();
                    byteReader.readInt();
                    exchNumber = byteReader.readShort();

                    if (exchNumber != Exchanges.getExchangeNumber("NC") && exchNumber != Exchanges.getExchangeNumber("BC")) {
                        // Every field is read in order even when its value is discarded, because
                        // each read advances the reader. Dropping one would misalign the order
                        // number, status and timestamp read after it.
                        byteReader.readInt();
                        code = byteReader.readInt();
                        order_no = byteReader.readString();
                        order_status = byteReader.readString();
                        byteReader.readString();
                        byteReader.readString();
                        byteReader.readLong();
                        // This layout carries the scrip as an int token. It is passed on as a
                        // string and turned back into an int in notifyTrade for the scrip lookup.
                        int scrip_token = byteReader.readInt();
                        byteReader.readString();
                        byteReader.readString();
                        byteReader.readLong();
                        byteReader.readInt();
                        byteReader.readString();
                        byteReader.readInt();
                        byteReader.readLong();
                        byteReader.readInt();
                        byteReader.readInt();
                        byteReader.readString();
                        exchtime = byteReader.readLong();
                        byteReader.readString();
                        byteReader.readLong();
                        byteReader.readString();
                        byteReader.readLong();
                        byteReader.readInt();
                        byteReader.readInt();
                        notifyTrade(code, exchtime, order_status, String.valueOf(scrip_token), String.valueOf(exchNumber), order_no);
                    } else {

                        byteReader.readInt();
                        byteReader.readInt();
                        code = byteReader.readInt();
                        order_no = byteReader.readString();
                        byteReader.readString();
                        byteReader.readString();
                        // Here the scrip arrives as a string, and notifyTrade shows it unchanged.
                        scrip_code = byteReader.readString();
                        byteReader.readInt();
                        byteReader.readLong();
                        byteReader.readLong();
                        byteReader.readLong();
                        byteReader.readLong();
                        byteReader.readLong();
                        byteReader.readInt();
                        byteReader.readInt();
                        byteReader.readInt();
                        byteReader.readInt();
                        exchtime = byteReader.readLong();
                        byteReader.readString();
                        byteReader.readString();
                        order_status = byteReader.readString();
                        byteReader.readInt();
                        byteReader.readInt();
                        byteReader.readInt();
                        byteReader.readInt();
                        byteReader.readInt();
                        byteReader.readString();
                        byteReader.readString();
                        notifyTrade(code, exchtime, order_status, scrip_code, String.valueOf(exchNumber), order_no);

                    }

                    break;
            }
        }


        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        // Only type 3005 reports back to a listener. For 3019, all visible work is done in
        // doInBackground through notifyTrade.
        if (message != null) {
            switch (message.type) {
                case 3005:
                    FeedManager.FeedListener listener = message.listener;
                    if (listener != null) {
                        listener.onFeedUpdate(messages);
                    }
                    break;
            }
        }
    }

    /**
     * Builds and posts an order notification. The event code picks the title, the exchange decides
     * how the symbol is resolved, and the status text decides the body wording. Codes outside the
     * three groups below show nothing.
     */
    public void notifyTrade(int event_code, long exchange_can_timestamp, String message, String symbol, String exchnumber, String exchangeOrderNo) {
        boolean show = false;
        Spanned notificationTitle = null;
        // A code outside all three groups leaves show false, so nothing is posted or broadcast.
        if (event_code == OrderEventCode.CASH_TRADE_CONFIRMATION.getValue() || event_code == OrderEventCode.FO_TRADE_CONFIRMATION.getValue()) {
            show = true;
            notificationTitle = Html.fromHtml("<font color='#00915a'><b>Order Confirmed</b></font>");
        } else if (event_code == OrderEventCode.CASH_CANCEL_ORDER_CONFIRMATION.getValue() || event_code == OrderEventCode.FO_CANCEL_ORDER_CONFIRMATION.getValue()) {
            show = true;
            notificationTitle = Html.fromHtml("<font color='#808080'><b>Order Cancelled</b></font>");
        } else if (event_code == OrderEventCode.CASH_NEW_ORDER_REJECTION_1.getValue() ||
                event_code == OrderEventCode.CASH_MODIFY_ORDER_REJECTION.getValue() ||
                event_code == OrderEventCode.CASH_CANCEL_ORDER_REJECTION.getValue() ||
                event_code == OrderEventCode.CASH_ENGINE_REJECTION.getValue() ||
                event_code == OrderEventCode.CASH_RMM_REJECTION_1.getValue() ||
                event_code == OrderEventCode.CASH_RMM_REJECTION_2.getValue() ||
                event_code == OrderEventCode.CASH_NEW_ORDER_REJECTION_2.getValue() ||
                event_code == OrderEventCode.FO_NEW_ORDER_REJECTION.getValue() ||
                event_code == 2332 ||
                event_code == OrderEventCode.FO_CANCEL_ORDER_REJECTION.getValue() ||
                event_code == OrderEventCode.FO_MODIFY_ORDER_REJECTION.getValue()) {
            show = true;
            notificationTitle = Html.fromHtml("<font color='#e84846'><b>Order Rejected</b></font>");
        }
        // An empty symbol also suppresses the notification, even for a matching event code.
        if (show && !TextUtils.isEmpty(symbol)) {

            String notificationDetail = "";



            // For the NC and BC exchanges the symbol is already readable. For others it is a
            // numeric token that must be looked up.
            if (Integer.parseInt(exchnumber) == (Exchanges.NC.getValue()) || Integer.parseInt(exchnumber) == (Exchanges.BC.getValue())) {
                notificationDetail = StringHelper.concat(notificationDetail, symbol, "\n");
            } else {
                // The weakly held context may already be null here. If the lookup returns no
                // scrip, the method returns without a notification or a broadcast.
                final IScrip iScrip = ScripQueries.getInstance().getScripInfo2(contextRef.get(), Integer.parseInt(exchnumber), Integer.parseInt(symbol));
                if (iScrip != null) {

                    String instName = iScrip.getInstrumentName();
                    // The symbol is replaced by the instrument name, so the bold span below covers
                    // the name actually shown.
                    symbol = instName;
                    notificationDetail = StringHelper.concat(notificationDetail, symbol, "\n");
                } else {
                    return;
                }
            }

            // The timestamp is in seconds and is multiplied by 1000 for milliseconds, so 60
            // becomes 60000. Zero or negative values add no date line.
            if (exchange_can_timestamp > 0) {

                StringBuilder builder = StringHelper.newStringBuilder(notificationDetail);
                final String formattedDate = AppUtils.getInstance().formatDateWithPattern(exchange_can_timestamp * 1000, "dd/MM/yyyy HH:mm:ss");
                notificationDetail = builder.append(formattedDate).append("\n").toString();
            }

            // The status is checked before the event code. A cancel confirmation whose status is
            // blank, "success" or "no_error" therefore gets the confirmed wording, not the
            // cancelled wording.
            if (message.trim().equalsIgnoreCase("") || message.equalsIgnoreCase("success") || message.equalsIgnoreCase("no_error")) {

                notificationDetail = StringHelper.concat(notificationDetail, "Trade Confirmed for Northwind ");
                if (!TextUtils.isEmpty(exchangeOrderNo)) {

                    notificationDetail = StringHelper.concat(notificationDetail, "order ID - ", exchangeOrderNo);
                }

            } else if (event_code == OrderEventCode.CASH_CANCEL_ORDER_CONFIRMATION.getValue() || event_code == OrderEventCode.FO_CANCEL_ORDER_CONFIRMATION.getValue()) {
                notificationDetail = StringHelper.concat(notificationDetail, "Trade Cancelled for Northwind ");
                if (!TextUtils.isEmpty(exchangeOrderNo)) {

                    notificationDetail = StringHelper.concat(notificationDetail, "order ID - ", exchangeOrderNo);
                }
            } else {
                // Any other status string is appended as it is and becomes the body's last line.
                notificationDetail = StringHelper.concat(notificationDetail, message);
            }


            SpannableString spannable = new SpannableString(notificationDetail);

            // The detail always starts with the symbol, because it was built from an empty string.
            // For symbol "XYZ", characters 0 to 3 are bold.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, symbol.length(), 0);

            final Intent notificationIntent;
            PendingIntent notificationPendingIntent;

            // Recorded on the application before the tap intent is built, so the tap handler can
            // read it when the notification is opened.
            Myapplication.getInstance().pendingNotification = new NotificationInfo(String.valueOf(6));

            // A collected context means the intent, the pending intent and the notification all
            // use the application instance instead.
            if (contextRef.get() == null) {

                notificationIntent = new Intent(Myapplication.appInstance, NotificationTaphandlerActivity.class);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // From API 23 FLAG_IMMUTABLE is set; FLAG_UPDATE_CURRENT with request code 0
                    // keeps any earlier pending tap intent valid.
                    notificationPendingIntent = PendingIntent.getActivity(Myapplication.appInstance, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {

                    notificationPendingIntent = PendingIntent.getActivity(Myapplication.appInstance, 0, notificationIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }

                showNotification(Myapplication.appInstance, notificationTitle, spannable,
                        notificationPendingIntent);

            } else {

                notificationIntent = new Intent(contextRef.get(), NotificationTaphandlerActivity.class);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    notificationPendingIntent = PendingIntent.getActivity(contextRef.get(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {

                    notificationPendingIntent = PendingIntent.getActivity(contextRef.get(), 0, notificationIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }
                showNotification(contextRef.get(), notificationTitle, spannable,
                        notificationPendingIntent);
            }
            // Sent after the notification is posted. It is wrapped in try because the weak context
            // may be null by this point, and any failure only skips the broadcast.
            try {
                final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(contextRef.get());
                final Intent intent = new Intent().setAction("websocketUpdate");
                localBroadcastManager.sendBroadcast(intent);
            } catch (Exception ignored) {

            }

        }

    }


}
