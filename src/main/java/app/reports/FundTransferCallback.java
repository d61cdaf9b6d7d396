/*
 * On confirmation, builds a pipe-separated KEY=VALUE request from the customer session, theme and
 * timestamp, encodes it with ApiClient, and starts FundTransferActivity with the result in the
 * fundTransfer extra. Cancelling does nothing.
 */
package app.reports;

import android.content.Intent;

import com.renbevel.espressomobile.fundTransfer.FundTransferActivity;

import account.CustomerSession;
import api.ApiClient;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import theme.AppTheme;

public final class FundTransferCallback implements ConfirmationDialogs.ConfirmationCallback {

	public final LimitStmtReportFragment fragment;
	public final String action;

	public FundTransferCallback(LimitStmtReportFragment fragment, String action) {
		this.fragment = fragment;
		this.action = action;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onConfirm() {
		String s1;

		// Theme mode 1 sends BLACK, and every other mode sends WHITE.
		int k = AppTheme.themeMode;
		if (k == 1)
			s1 = "BLACK";
		else
			s1 = "WHITE";

		String formatted_request = null;

		ApiClient e = new ApiClient(AppConstants.ENCODING_KEY);

		// ADD FUND, compared case-insensitively, sends a TRANSFER with segment NSE in UPI mode.
		// Any other action string sends a WITHDRAW in ONLINE mode.
		if (action.equalsIgnoreCase("ADD FUND")) {

			StringBuilder temp = new StringBuilder("LOGINID=");

			temp.append(CustomerSession.getInstance().loginId);

			temp.append("|CUSTOMERID=");

			temp.append(CustomerSession.getInstance().customerId);

			temp.append("|ACTION=TRANSFER|SEGMENT=NSE|AMOUNT=|CHANNNEL=MOBILE_AND|BANKID=|BANKACCOUNTNO=|THEME=");

			temp.append(s1);

			temp.append("|MODE=UPI|UPIID=|TIMEDIFF=");

			temp.append(AppUtils.getInstance().timestamp);

			// Only the KEY=VALUE payload is encoded. The e=800 prefix is added afterwards as plain
			// text.
			formatted_request = e.encode(temp.toString());

			formatted_request = "e=800&appLogin_info=" + formatted_request;

		} else {

			StringBuilder temp = new StringBuilder("LOGINID=");

			temp.append(CustomerSession.getInstance().loginId);

			temp.append("|CUSTOMERID=");

			temp.append(CustomerSession.getInstance().customerId);

			temp.append("|ACTION=WITHDRAW|SEGMENT=|AMOUNT=|CHANNNEL=MOBILE_AND|BANKID=|BANKACCOUNTNO=|THEME=");

			temp.append(s1);

			temp.append("|MODE=ONLINE|TIMEDIFF=");

			temp.append(AppUtils.getInstance().timestamp);

			formatted_request = e.encode(temp.toString());

			formatted_request = "e=800&appLogin_info=" + formatted_request;
		}

		// The context comes from the fragment, so this must run while the fragment is still
		// attached to an activity.
		Intent intent = new Intent(fragment.getActivity(), FundTransferActivity.class);
		intent.putExtra("fundTransfer", formatted_request);

		fragment.startActivity(intent);
	}
}
