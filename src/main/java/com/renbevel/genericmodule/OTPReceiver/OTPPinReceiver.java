/*
 * Turns SMS Retriever broadcasts into one-time codes for a caller-supplied listener: a successful
 * retrieval extracts the code from the message text and hands it to onCodeReceived, while a
 * timeout calls onTimeout.
 */
package com.renbevel.genericmodule.OTPReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class OTPPinReceiver extends BroadcastReceiver {
    public interface SmsCodeListener {
        void onTimeout();
        void onCodeReceived(String message);
    }

    /**
     * Set by the caller before the broadcast arrives; while null, results are dropped silently.
     */
    public SmsCodeListener listener = null;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any exception below, such as missing extras, ends in the empty catch with no callback.
        try {
            if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) return;

            BaseBundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    if (message == null) return;
                    
                    // Example: "<#> 123456 is your code" loses the marker, becomes "123456 is your
                    // code", then keeps "123456"; text shorter than six characters throws.
                    if (message.contains("<#>")) {
                        // Prefixed messages carry the code in the first six characters
                        String otp = message.replace("<#>", "").trim().substring(0, 6);
                        if (listener != null) {
                            listener.onCodeReceived(otp);
                        }
                    } else {
                        // Every digit in the message is kept, so "Code 12-34" yields "1234".
                        String otp = message
                                .replaceAll("[^\\d]", "")
                                .trim();

                        if (listener != null) {
                            listener.onCodeReceived(otp);
                        }
                    }
                    break;

                case CommonStatusCodes.TIMEOUT:
                    if (listener != null) {
                        listener.onTimeout();
                    }
                    break;
            }
        } catch (Exception ignore) {}
    }
}
