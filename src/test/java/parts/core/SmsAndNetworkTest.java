package parts.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.renbevel.espressomobile.webSockets.NetworkStateReceiver;
import com.renbevel.genericmodule.OTPReceiver.OTPPinReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The SMS one-time password read and the network-change signal the feed reconnects on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsAndNetworkTest {

    private final List<String> heard = new ArrayList<>();

    private void deliver(String action, int statusCode, String message) {
        OTPPinReceiver receiver = new OTPPinReceiver();
        receiver.listener = new OTPPinReceiver.SmsCodeListener() {
            @Override
            public void onTimeout() {
                heard.add("timeout");
            }

            @Override
            public void onCodeReceived(String code) {
                heard.add(code);
            }
        };
        Intent sms = new Intent(action).putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        receiver.onReceive(RuntimeEnvironment.getApplication(), sms);
    }

    @Test
    public void smsRetrieverBroadcastHandsTheCodeToTheScreen() {
        deliver(SmsRetriever.SMS_RETRIEVED_ACTION, CommonStatusCodes.SUCCESS, "<#> 482913 is your OTP. abcDEF12345");
        deliver(SmsRetriever.SMS_RETRIEVED_ACTION, CommonStatusCodes.SUCCESS, "Your code: 12-34 56");
        deliver(SmsRetriever.SMS_RETRIEVED_ACTION, CommonStatusCodes.TIMEOUT, null);
        deliver("android.intent.action.OTHER", CommonStatusCodes.SUCCESS, "<#> 999999");
        deliver(SmsRetriever.SMS_RETRIEVED_ACTION, CommonStatusCodes.SUCCESS, "<#> 12");
        assertEquals(List.of("482913", "123456", "timeout"), heard);
    }

    /** A context that is also the receiver's listener, as MainActivity is. */
    static final class Listening extends ContextWrapper implements NetworkStateReceiver.ConnectivityListener {
        final List<String> events = new ArrayList<>();

        Listening() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onConnected() {
            events.add("connected");
        }

        @Override
        public void onDisconnected() {
            events.add("disconnected");
        }
    }

    private static void network(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void onlyAChangeOfConnectivityReachesTheListener() {
        network(true);
        Listening context = new Listening();
        NetworkStateReceiver receiver = new NetworkStateReceiver(context);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", "x");

        receiver.onReceive(context, change);
        network(false);
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        receiver.onReceive(context, change);
        receiver.onReceive(context, change);
        network(true);
        receiver.onReceive(context, change);
        assertEquals(List.of("disconnected", "connected"), context.events);
    }
}
