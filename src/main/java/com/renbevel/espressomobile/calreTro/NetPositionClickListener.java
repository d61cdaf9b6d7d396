/*
 * Shows a confirmation dialog on tap, but only for trading-user logins, and passes it a
 * NetPositionLoginCallback. Taps from any other login type do nothing.
 */
package com.renbevel.espressomobile.calreTro;

import android.view.View;

import account.CustomerSession;

import app.core.ConfirmationDialogs;
import app.twofa2.ActionType;

public final class NetPositionClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
            ConfirmationDialogs.getInstance()
                    .showConfirmation(ActionType.NONE, true, 2, new NetPositionLoginCallback());
        }
    }
}
