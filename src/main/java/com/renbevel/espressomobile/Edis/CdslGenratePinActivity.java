/*
 * onCreate binds the button, the message text and the back arrow. onClick then checks the network,
 * disables the button, hides the old message and posts the customer id with the DP pair to the pin
 * service, with request code 2103.
 */
package com.renbevel.espressomobile.Edis;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.BaseActivity;

import java.util.LinkedHashMap;

import account.CustomerSession;
import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import network.NetworkUtils;
import trading.edis.BackClickListener;
import trading.edis.CncSellManager;
import trading.edis.PinResponseCallback;

/**
 * Asks the depository (CDSL) to send the client a T-pin for their DP account, opened from the
 * drawer's "CDSL T-PIN" item. The button is disabled while a request is out; PinResponseCallback
 * shows the answer and enables it again on an error.
 */
public class CdslGenratePinActivity extends BaseActivity implements View.OnClickListener {
    public TextView generatePinButton;
    public TextView messageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cdsl_generate_pin);
        generatePinButton = findViewById(R.id.btnGeneratePin);
        messageText = findViewById(R.id.tvPinMessage);
        findViewById(R.id.ivBack).setOnClickListener(new BackClickListener(this));
        generatePinButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // When offline, the button stays enabled and no request is made.
        if (!NetworkUtils.isConnected(this)) {
            DialogManager.getInstance(this).showNoNetworkAlert();
            return;
        }
        // Disabling the button first stops a second tap from sending a duplicate request.
        generatePinButton.setClickable(false);
        generatePinButton.setAlpha(0.5f);
        messageText.setVisibility(View.GONE);
        Pair dp = CncSellManager.getDpPair();
        // A LinkedHashMap keeps insertion order, so the parameters go out in the order they are
        // put.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // customerId must hold digits that fit in a long, or parseLong throws before any request
        // is sent.
        params.put("Cust Id", Long.parseLong(CustomerSession.getInstance().customerId));
        // The pair's second value is sent as the DP id and its first value as the client id.
        params.put("DPID", dp.second);
        params.put("DPCLIENTID", dp.first);
        AppUtils.getInstance().showProgress(this, true, null);
        new SkRequestSender(this, params, 2103, "https://trade.example/gateway/service/customer/generateCdslTpin",
                new PinResponseCallback(this)).sendPostRequest(1);
    }
}
