/*
 * Builds a pipe-separated login string from the session ids, a fixed channel and action, and
 * AppUtils' timestamp. It encodes the string with an ApiClient keyed by LOGIN_INFO_KEY, then opens
 * WebViewActivity to post it to the TOTP page.
 */
package app.twofa;

import android.content.Intent;
import android.view.View;

import com.renbevel.espressomobile.orders.controller.WebViewActivity;

import api.ApiClient;
import app.core.AppConstants;
import app.core.AppUtils;
import account.CustomerSession;

/**
 * Click listener for the TOTP subtitle — opens the TOTP page in a WebView,
 * posting the encoded login info.
 */
public final class TotpClickListener implements View.OnClickListener {

    public final FingerprintAuthFragment fragment;

    public TotpClickListener(FingerprintAuthFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View view) {
        WebViewActivity webHelper = new WebViewActivity();
        ApiClient api = new ApiClient(AppConstants.LOGIN_INFO_KEY);
        StringBuilder sb = new StringBuilder("LOGINID=");
        sb.append(CustomerSession.getInstance().loginId);
        sb.append("|CUSTOMERID=");
        sb.append(CustomerSession.getInstance().customerId);
        sb.append("|CHANNEL=MOBILE|ACTION=TOTP|TIMEDIFF=");
        AppUtils utils = AppUtils.getInstance();
        // For login id L, customer id 7 and timestamp 0, the text becomes
        // LOGINID=L|CUSTOMERID=7|CHANNEL=MOBILE|ACTION=TOTP|TIMEDIFF=0.
        sb.append(utils.timestamp);

        String encoded = api.encode(sb.toString());
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        intent.putExtra("title", "TOTP");
        intent.putExtra("url",
                "https://trade.broker.example/ecs.sk?");
        // The encoded text is appended as is after appLogin_Info=, following the fixed e=300
        // field.
        intent.putExtra("postData", "e=300&appLogin_Info=" + encoded);
        fragment.getActivity().startActivity(intent);
    }
}
