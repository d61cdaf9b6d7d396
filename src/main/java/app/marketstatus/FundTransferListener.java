/*
 * Handles the answer to the fund transfer confirmation. On confirm it builds an encoded login
 * query, hands it to the main activity as action 15 and then dismisses the market status dialog.
 * Cancelling does nothing.
 */
package app.marketstatus;

import com.renbevel.espressomobile.MainActivity;

import app.core.AppUtils;
import app.core.ScripState;
import app.core.AppConstants;

import account.CustomerSession;

import api.ApiClient;

import theme.AppTheme;

import app.core.ConfirmationDialogs.ConfirmationCallback;

public final class FundTransferListener implements ConfirmationCallback {
    public FundTransferListener(MarketStatusDialog dialog) {
        this.dialog = dialog;
    }

    public final MarketStatusDialog dialog;

    @Override
    public final void onTransferConfirmed() {
        // THEME is BLACK only when AppTheme.themeMode is 1, and WHITE for every other mode.
        final String theme = AppTheme.themeMode == 1 ? "BLACK" : "WHITE";
        // The whole pipe-separated key=value string is encoded with the app key, and only that
        // result follows appLogin_info=. AMOUNT, BANKID, BANKACCOUNTNO and UPIID are sent empty.
        final String query = new StringBuilder("e=800&appLogin_info=").append(new ApiClient(AppConstants.APP_KEY).encode("LOGINID=" + CustomerSession.getInstance().loginId + "|" + "CUSTOMERID=" + CustomerSession.getInstance().customerId + "|" + "ACTION=" + "TRANSFER" + "|" + "SEGMENT=NSE|AMOUNT=|CHANNNEL=MOBILE_AND|BANKID=|BANKACCOUNTNO=|THEME=" + theme + "|" + "MODE=" + "UPI" + "|" + "UPIID=|TIMEDIFF=" + AppUtils.getInstance().timestamp)).toString();
        final ScripState rRAccountSignInRequest = new ScripState();
        rRAccountSignInRequest.query = query;
        ((MainActivity) ScripState.instance).handleAction((short) 15, rRAccountSignInRequest);

        // The dialog is dismissed after the action is handed off, which also removes its pending
        // refreshes.
        this.dialog.dismiss();
    }

    @Override
    public final void onTransferCancelled() {
    }
}
