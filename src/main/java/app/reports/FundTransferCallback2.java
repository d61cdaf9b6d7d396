package app.reports;

import android.content.Intent;

import com.renbevel.espressomobile.fundTransfer.FundTransferActivity;

import account.CustomerSession;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import api.ApiClient;
import theme.AppTheme;

/**
 * Callback that, on confirmation, opens the fund transfer screen.
 *
 * <p>Extracts the amount following "Rs." from the given text (rounded up, left empty when it
 * cannot be read), builds the encrypted login payload (login ID, customer ID, action = TRANSFER,
 * amount, theme and UPI mode) and launches {@link FundTransferActivity} with the payload in the
 * "fundTransfer" intent extra.
 */
public final class FundTransferCallback2
implements ConfirmationDialogs.ConfirmationCallback {

    public final OrderReportFragment fragment;
    public final String amountText;

    public FundTransferCallback2(OrderReportFragment fragment, String amountSection) {
        this.fragment = fragment;
        this.amountText = amountSection;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        int amount = 0;
        try {
            int indexOf = amountText.indexOf("Rs.");
            int start = indexOf + 3;
            if (amountText.charAt(start) == ' ') {
                start = indexOf + 4;
            }
            amount = (int) Math.ceil(Double.parseDouble(amountText.substring(start, amountText.indexOf(" ", start))));
        } catch (Exception e) {
        }
        try {
            String theme = AppTheme.themeMode == 1 ? "BLACK" : "WHITE";
            ApiClient cipher = new ApiClient(AppConstants.encryptionKey);
            String payload = "e=800&appLogin_info="
                    + cipher.encrypt("LOGINID=" + CustomerSession.getInstance().loginId
                    + "|CUSTOMERID=" + CustomerSession.getInstance().customerId
                    + "|ACTION=TRANSFER|SEGMENT=NSE|AMOUNT=" + (amount == 0 ? "" : (Object) Integer.valueOf(amount))
                    + "|CHANNNEL=MOBILE_AND|BANKID=|BANKACCOUNTNO=|THEME=" + theme
                    + "|MODE=UPI|UPIID=|TIMEDIFF=" + AppUtils.getInstance().timestamp);
            Intent intent = new Intent(fragment.getActivity(), FundTransferActivity.class);
            intent.putExtra("fundTransfer", payload);
            fragment.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
