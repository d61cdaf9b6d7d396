/*
 * Shows a dialog with three options (add funds, withdraw, allocate) and, after a confirmation
 * prompt, opens FundTransferActivity with a request string for the chosen option. onCreateView
 * inflates the layout, creates the cipher, styles the three option views and picks the theme
 * value. onClick then builds the payload into the shared fundTransferPayload field, and
 * launchFundTransfer reads that field, starts the activity and dismisses the dialog, so the
 * payload must be assigned before launchFundTransfer runs.
 */
package app.fundtransfer.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import api.ApiClient;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.ShapeDrawableBuilder;
import app.dialog.DialogManager;
import network.NetworkUtils;
import theme.AppTheme;
import app.twofa2.ActionType;

import account.CustomerSession;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.fundTransfer.FundTransferActivity;
import com.renbevel.genericmodule.customViews.CustomTextView;

import ipo.ui.StringHelper;

public class FundTransferDialogFragment extends DialogFragment implements View.OnClickListener {
    public View rootView;
    /**
     * Created in onCreateView; the click handler needs it, which holds because clicks only come
     * from views inflated there.
     */
    public ApiClient cipher;
    /**
     * fundTransferPayload carries the built request from onClick to launchFundTransfer; theme
     * starts as WHITE, becomes BLACK in onCreateView when the theme mode is 1, and fills the THEME
     * field of every request.
     */
    public String fundTransferPayload = "", theme = "WHITE";

    @Override
    public void onClick(View v) {
        // Offline devices get the no-network alert instead; online, only a trading-user login
        // reaches the confirmation, and any other login type does nothing on click.
        if (NetworkUtils.isOnline(getActivity())) {
            if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {

                    @Override
                    public void onConfirm() {

                        // v is the clicked view captured from onClick; its id picks which of the
                        // three requests is built once the user confirms.
                        switch (v.getId()) {

                            case R.id.addFundRL:
                                StringBuilder transferInfo = StringHelper.newStringBuilder("LOGINID=");
                                // The request is a pipe-separated KEY=VALUE string. The helper
                                // call is evaluated before transferInfo.append runs, so whatever
                                // it writes into transferInfo lands ahead of the returned
                                // customerId. AMOUNT, BANKID, BANKACCOUNTNO and UPIID go out
                                // empty, SEGMENT is NSE and MODE is UPI; the string goes through
                                // cipher.encrypt and its result follows the e=800&appLogin_info=
                                // prefix.
                                fundTransferPayload = StringHelper.newStringBuilder("e=800&appLogin_info=").append(cipher.encrypt(transferInfo.append(StringHelper.appendAndGetSession(transferInfo, CustomerSession.getInstance().loginId, "|CUSTOMERID=").customerId)
                                        .append("|ACTION=TRANSFER")
                                        .append("|SEGMENT=NSE")
                                        .append("|AMOUNT=")
                                        .append("|CHANNEL=MOBILE_AND")
                                        .append("|BANKID=")
                                        .append("|BANKACCOUNTNO=")
                                        .append("|THEME=").append(theme)
                                        .append("|MODE=UPI")
                                        .append("|UPIID=")
                                        .append("|TIMEDIFF=").append(AppUtils.getInstance().timestamp).toString())).toString();
                                // Must follow the assignment above, since launchFundTransfer sends
                                // whatever fundTransferPayload holds at call time.
                                launchFundTransfer(FundTransferDialogFragment.this);

                                break;
                            case R.id.withdrawRL:
                                StringBuilder withdrawInfo = StringHelper.newStringBuilder("LOGINID=");
                                // Same layout as the add-fund request but with ACTION=WITHDRAW, an
                                // empty SEGMENT, MODE=ONLINE and no UPIID field.
                                fundTransferPayload = StringHelper.newStringBuilder("e=800&appLogin_info=").append(cipher.encrypt(withdrawInfo.append(StringHelper.appendAndGetSession(withdrawInfo, CustomerSession.getInstance().loginId, "|CUSTOMERID=").customerId)
                                        .append("|ACTION=WITHDRAW")
                                        .append("|SEGMENT=")
                                        .append("|AMOUNT=")
                                        .append("|CHANNEL=MOBILE_AND")
                                        .append("|BANKID=")
                                        .append("|BANKACCOUNTNO=")
                                        .append("|THEME=").append(theme)
                                        .append("|MODE=ONLINE")
                                        .append("|TIMEDIFF=").append(AppUtils.getInstance().timestamp).toString())).toString();
                                launchFundTransfer(FundTransferDialogFragment.this);

                                break;
                            case R.id.allocateRL:
                                StringBuilder allocateInfo = StringHelper.newStringBuilder("LOGINID=");
                                // Allocate request: empty SEGMENT, FROM and TO fields and no MODE
                                // field; the rest matches the other two requests.
                                fundTransferPayload = StringHelper.newStringBuilder("e=800&appLogin_info=").append(cipher.encrypt(allocateInfo.append(StringHelper.appendAndGetSession(allocateInfo, CustomerSession.getInstance().loginId, "|CUSTOMERID=").customerId)
                                        .append("|ACTION=ALLOCATE")
                                        .append("|SEGMENT=")
                                        .append("|AMOUNT=")
                                        .append("|CHANNEL=MOBILE_AND")
                                        .append("|BANKID=")
                                        .append("|BANKACCOUNTNO=")
                                        .append("|THEME=").append(theme)
                                        .append("|FROM=")
                                        .append("|TO=")
                                        .append("|TIMEDIFF=").append(AppUtils.getInstance().timestamp).toString())).toString();
                                launchFundTransfer(FundTransferDialogFragment.this);
                                break;
                        }
                    }

                    // Declining leaves the payload untouched and launches nothing.
                    @Override
                    public void onCancel() {

                    }
                });
            }
        } else {
            DialogManager.getInstance(getActivity()).showNoNetworkAlert();
        }
    }

    /**
     * Static, so it takes the fragment explicitly; the payload travels under the extra key
     * fundTransfer, and the dialog is dismissed right after the activity starts.
     */
    public static void launchFundTransfer(FundTransferDialogFragment cls) {
        Intent intent = new Intent(cls.getActivity(), FundTransferActivity.class);
        intent.putExtra("fundTransfer", cls.fundTransferPayload);
        cls.startActivity(intent);
        cls.dismiss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // The feature has to be requested before any content is
            // set.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // Transparent window background so only the layout and the rounded drawables on the
            // option views show.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_transfer_fund_dialog, container, false);
        cipher = new ApiClient(AppConstants.CIPHER_KEY);

        CustomTextView addFundRL = rootView.findViewById(R.id.addFundRL);
        CustomTextView withdrawRL = rootView.findViewById(R.id.withdrawRL);
        CustomTextView allocateRL = rootView.findViewById(R.id.allocateRL);

        // Corner radius of 20 dp converted to pixels for this device, used for all four entries of
        // the radii array and applied to all three option views.
        int dp2px = AppUtils.getInstance().dpToPx(getResources(), 20);
        ShapeDrawableBuilder shapeBuilder = new ShapeDrawableBuilder(getContext());
        shapeBuilder.setStrokeColorRes(R.color.greyChateau);
        shapeBuilder.cornerRadii = new float[]{dp2px, dp2px, dp2px, dp2px};
        shapeBuilder.applyDrawable(addFundRL);
        shapeBuilder.applyDrawable(withdrawRL);
        shapeBuilder.applyDrawable(allocateRL);

        addFundRL.setOnClickListener(this);
        withdrawRL.setOnClickListener(this);
        allocateRL.setOnClickListener(this);
        // Set here, before any click can occur, so every request built later carries the current
        // theme.
        if (AppTheme.themeMode == 1) {
            theme = "BLACK";
        }
        return rootView;
    }
}
