/*
 * Shows a bottom-sheet summary of a bond order, either a new order or, when the "isCancel"
 * argument is true, the cancellation of an existing one, and then reports the server's answer.
 * onCreateView inflates the layout and wires the view-more toggle. onViewCreated then reads the
 * arguments into isCancel and into bondModel or bondReport, and fills the order and customer rows
 * from CustomerSession and ClientProfile, showing "-" for empty or "N/A" values. The confirm
 * button opens a confirmation step whose OrderSubmitter builds and posts the request, passing this
 * dialog on as the result listener. onDataLoaded shows the returned message in an alert and
 * dismisses the sheet, and the alert's callback either reloads reports or finishes an activity on
 * the stack.
 */
package app.bonds.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.model.BondModel;
import com.renbevel.espressomobile.ipo.model.BondReportModel;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.binding.PortfolioHeaderBinding;
import app.dialog.DialogManager;
import app.ipo.IpoDataRepository;
import app.order.chart.OrderViewHelper;
import app.twofa2.ActionType;
import account.ClientProfile;
import account.CustomerSession;
import util.ParamReader;

import java.util.ArrayList;

public class BondConfirmDialog extends BottomSheetDialogFragment implements IpoDataRepository.IpoResultListener {
    /**
     * True when the sheet cancels an existing order rather than placing one. onViewCreated
     * overwrites it from the "isCancel" argument, and both OrderSubmitter and onDataLoaded branch
     * on it.
     */
    public boolean isCancel;
    public static final int defaultRequestCode = 0;
    /**
     * Captured in onCreateDialog so the alert callback in onDataLoaded can still set a result
     * after this fragment has been dismissed.
     */
    public FragmentActivity activity;

    public BondConfirmDialog() {
    }
    /**
     * Assigned in onCreateView. ViewMoreToggle reaches into it, so it is only usable once the view
     * exists.
     */
    public PortfolioHeaderBinding binding;
    /**
     * Stays null until the sheet is first shown and its frame is found. ViewMoreToggle uses it to
     * expand the sheet.
     */
    public BottomSheetBehavior behavior;

    /**
     * Holds the flag prefix from the last "flag|message" response. A value of "1" makes the alert
     * callback set result code 100 before finishing.
     */
    public String returnFlag = "";
    /**
     * Declares no methods. In cancel mode onDataLoaded casts the listener to
     * BondDashboardFragment, so only that fragment can be set here when isCancel is true.
     */
    public interface ResultListener {
    }

    public ResultListener listener;
    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass of a BottomSheetDialogFragment builds a BottomSheetDialog, which is why
        // this cast holds.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The sheet frame is looked up only once the dialog is shown. It is then made transparent
        // and forced fully expanded, and its behavior is kept for ViewMoreToggle.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog dialog1 = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = dialog1.findViewById(com.cynolin.uao.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
                behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        if (getActivity() != null) {
            activity = getActivity();  // Get the associated activity
        }

        return dialog;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bond_confirmation, container, false, null);

        // At this point isCancel still holds the field's value, which is false unless set
        // directly. onViewCreated reads the argument later and sets this row's visibility again.
        if (isCancel) {
            binding.dpIdLayout.setVisibility(View.GONE);
        } else {
            binding.dpIdLayout.setVisibility(View.VISIBLE);

        }
        // The tag holds the expanded state that ViewMoreToggle reads and flips. It starts false,
        // matching a collapsed details section.
        binding.viewMoreText.setTag(false);
        binding.viewMoreText.setOnClickListener(new ViewMoreToggle(this));
        return binding.getRoot();
    }

    /**
     * Only one of these two is set from the "bondData" argument: bondReport in cancel mode,
     * bondModel otherwise.
     */
    public BondModel bondModel;
    public BondReportModel bondReport;

    @Override
    public final void onDataLoaded(String message) {
        try {
            // The response may carry a flag in front: "flag|message"
            if (message.contains("|")) {
                // With "1|Done", parts[0] is "1" (the flag) and parts[1] is "Done". If the message
                // ends in "|", trailing empty parts are kept, so parts[1] is "".
                String[] parts = message.split("\\|", -1);
                String message1 = parts[1];
                String returnFlag = parts[0];
                // The field is set because the alert callback below reads this.returnFlag, and the
                // local goes out of scope at the end of this block. Without a "|" the message is
                // shown whole and the flag keeps its value, initially "", which leads to the last
                // branch of the callback.
                this.returnFlag = returnFlag;
                message = message1;
            }
            // The alert title is the bond name from whichever model this mode loaded. The
            // DismissCallback runs when the alert closes, which is after this sheet has already
            // been dismissed below.
            DialogManager.getInstance(getActivity())
                    .showSingleButtonAlert(isCancel?bondReport.bondName:bondModel.bondName, message, "OK", -1, false, new DialogManager.DismissCallback() {
                        @Override
                        public void onComplete() {
                            // In cancel mode the listener's report list is reloaded with
                            // loadReports(false), whatever the flag.
                            if (isCancel) {
                                if (listener != null) {
                                    ((BondDashboardFragment) listener).loadReports(false);
                                }
                            } else if (returnFlag.equalsIgnoreCase("1")) {
                                // For flag "1", result code 100 goes to the activity captured in
                                // onCreateDialog. Then the activity at index 1 of
                                // BaseActivity.activityStack is finished when the stack holds more
                                // than one.
                                if (activity != null) {
                                    activity.setResult(100);
                                }
                                if (BaseActivity.activityStack.size() > 1) {
                                    Activity activity = (Activity) ParamReader.getItem(BaseActivity.activityStack, 1);
                                    activity.finish();
                                }
                            } else {
                                // Any other flag finishes that same activity without setting a
                                // result.
                                if (BaseActivity.activityStack.size() > 1) {
                                    Activity activity = (Activity) ParamReader.getItem(BaseActivity.activityStack, 1);
                                    activity.finish();
                                }
                            }
                        }
                    });

        } catch (Exception ex) {

        }
        // This runs whether or not the alert was built, and only while the fragment is attached.
        // So the sheet closes as soon as the alert appears, not when OK is pressed.
        if (getActivity() != null && isAdded()) {
            dismiss();
        }
    }

    @Override
    public final void onError(String error) {
        // A toast appears only for a non-empty error while attached. OrderSubmitter calls this
        // with "" when offline, so only its no-network alert is seen.
        if (getActivity() != null && isAdded()) {
            if (!TextUtils.isEmpty(error)) {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, error);
            }

        }
    }@Override
    public final void onListLoaded(int type, ArrayList data) {

    }
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All row filling depends on the arguments. Without them the rows keep the layout's
        // defaults and only the click listeners below are set.
        if (getArguments() != null) {
            isCancel = getArguments().getBoolean("isCancel");
            if (isCancel) {
                // The "bondData" parcelable must be a BondReportModel here and a BondModel in the
                // other branch.
                bondReport = getArguments().getParcelable("bondData");

                binding.header.titleText.setText(getString(R.string.cancel_order_confirmation));
                binding.confirmButton.setText(getString(R.string.txt_cancel_order));
            } else {
                bondModel = getArguments().getParcelable("bondData");

                binding.header.titleText.setText(getString(R.string.order_confirmation));

                binding.confirmButton.setText(getString(R.string.txt_confirm_order));
            }
            if (isCancel) {
                binding.bondNameText.setText(bondReport.bondName);
                binding.quantityText.setText(String.valueOf(bondReport.quantity));
                // price is in paise and keeps its fraction: 12345 shows as 123.45.
                OrderViewHelper.setFormattedText(AppUtils.getInstance(), bondReport.price / 100f, 2, binding.priceText);
                String orderValue = "0.00";

                try {
                    // The order value is price times quantity: 12345 with quantity 10 gives
                    // 1234.50. It stays "0.00" if formatting throws.
                    orderValue = AppUtils.getInstance().formatFloatDigits(bondReport.price / 100f * bondReport.quantity, 2);
                } catch (Exception ignored) {

                }
                binding.orderValueText.setText(orderValue);
            } else {
                binding.bondNameText.setText(bondModel.bondName);
                // orderQty may be of any type, and String.valueOf shows it as it is. The order
                // value is not computed here but taken from the caller's "orderValue" string.
                binding.quantityText.setText(String.valueOf(getArguments().get("orderQty")));
                // The issue price is divided by 100 and shown with two decimals, the same way as
                // the report price.
                OrderViewHelper.setFormattedText(AppUtils.getInstance(), bondModel.issuePrice / 100f, 2, binding.priceText);
                binding.orderValueText.setText(getArguments().getString("orderValue"));
            }

            // Each profile field from here on shows "-" when it is empty or equals "N/A" in any
            // letter case.
            if (!TextUtils.isEmpty(CustomerSession.getInstance().customerId) && !CustomerSession.getInstance().customerId.equalsIgnoreCase("N/A")) {
                binding.customerIdText.setText(CustomerSession.getInstance().customerId);
            } else {
                binding.customerIdText.setText("-");
            }
            // A null clientDetails also gives "-".
            if (ClientProfile.getInstance().clientDetails == null || TextUtils.isEmpty(ClientProfile.getInstance().clientDetails.panGirNo) || ClientProfile.getInstance().clientDetails.panGirNo.equalsIgnoreCase("N/A")) {

                binding.panText.setText("-");
            } else {
                binding.panText.setText(ClientProfile.getInstance().clientDetails.panGirNo);
            }

            // The DP ID row is set again now that isCancel comes from the arguments, overriding
            // what onCreateView chose.
            if (isCancel) {
                binding.dpIdText.setText("-");
                binding.dpIdLayout.setVisibility(View.GONE);
            } else {
                binding.dpIdLayout.setVisibility(View.VISIBLE);
                // The "dpId" argument is shown whole. OrderSubmitter sends only the part after a
                // single space, so "IN 12345" is shown as is but sent as "12345".
                binding.dpIdText.setText(getArguments().get("dpId").toString());
            }

            if (!TextUtils.isEmpty(CustomerSession.getInstance().mobile) && !CustomerSession.getInstance().mobile.equalsIgnoreCase("N/A")) {
                binding.mobileText.setText(CustomerSession.getInstance().mobile);
            } else {
                binding.mobileText.setText("-");
            }
            if (!TextUtils.isEmpty(CustomerSession.getInstance().email) && !CustomerSession.getInstance().email.equalsIgnoreCase("N/A")) {
                binding.emailText.setText(CustomerSession.getInstance().email);
            } else {
                binding.emailText.setText("-");
            }

            // Only the first two accounts are shown. Each slot falls back to "-" when the account
            // is absent, its number is empty, or it is "N/A".
            if (ClientProfile.getInstance().bankAccounts == null || ClientProfile.getInstance().bankAccounts.accounts == null) {
                binding.bankAccount1Text.setText("-");
                binding.bankAccount2Text.setText("-");
            } else {
                if (ClientProfile.getInstance().bankAccounts.accounts.size() > 0 && !TextUtils.isEmpty(ClientProfile.getInstance().bankAccounts.accounts.get(0).bankAcNo) && !ClientProfile.getInstance().bankAccounts.accounts.get(0).bankAcNo.equalsIgnoreCase("N/A")) {
                    binding.bankAccount1Text.setText(ClientProfile.getInstance().bankAccounts.accounts.get(0).bankAcNo);
                } else {
                    binding.bankAccount1Text.setText("-");
                }

                if (ClientProfile.getInstance().bankAccounts.accounts.size() > 1 && !TextUtils.isEmpty(ClientProfile.getInstance().bankAccounts.accounts.get(1).bankAcNo) && !ClientProfile.getInstance().bankAccounts.accounts.get(1).bankAcNo.equalsIgnoreCase("N/A")) {
                    binding.bankAccount2Text.setText(ClientProfile.getInstance().bankAccounts.accounts.get(1).bankAcNo);
                } else {
                    binding.bankAccount2Text.setText("-");
                }
            }

            if (ClientProfile.getInstance().personalDetails == null || TextUtils.isEmpty(ClientProfile.getInstance().personalDetails.city) || ClientProfile.getInstance().personalDetails.city.equalsIgnoreCase("N/A")) {
                binding.cityText.setText("-");
            } else {
                binding.cityText.setText(ClientProfile.getInstance().personalDetails.city);
            }

            if (ClientProfile.getInstance().personalDetails == null || TextUtils.isEmpty(ClientProfile.getInstance().personalDetails.state) || ClientProfile.getInstance().personalDetails.state.equalsIgnoreCase("N/A")) {
                binding.stateText.setText("-");
            } else {
                binding.stateText.setText(ClientProfile.getInstance().personalDetails.state);
            }
            if (ClientProfile.getInstance().personalDetails == null || TextUtils.isEmpty(ClientProfile.getInstance().personalDetails.country) || ClientProfile.getInstance().personalDetails.country.equalsIgnoreCase("N/A")) {
                binding.countryText.setText("-");
            } else {
                binding.countryText.setText(ClientProfile.getInstance().personalDetails.country);
            }

            if (ClientProfile.getInstance().personalDetails == null || TextUtils.isEmpty(ClientProfile.getInstance().personalDetails.pinCode) || ClientProfile.getInstance().personalDetails.pinCode.equalsIgnoreCase("N/A")) {
                binding.pinCodeText.setText("-");
            } else {
                binding.pinCodeText.setText(ClientProfile.getInstance().personalDetails.pinCode);
            }
            // Address lines also count as empty when they hold only whitespace, checked with trim.
            if (ClientProfile.getInstance().personalDetails == null || TextUtils.isEmpty(ClientProfile.getInstance().personalDetails.address1) || ClientProfile.getInstance().personalDetails.address1.equalsIgnoreCase("N/A") || TextUtils.isEmpty(ClientProfile.getInstance().personalDetails.address1.trim())) {
                binding.addressLine1Text.setText("-");
            } else {
                binding.addressLine1Text.setText(ClientProfile.getInstance().personalDetails.address1);
            }
            if (ClientProfile.getInstance().personalDetails == null || TextUtils.isEmpty(ClientProfile.getInstance().personalDetails.address2) || ClientProfile.getInstance().personalDetails.address2.equalsIgnoreCase("N/A") || TextUtils.isEmpty(ClientProfile.getInstance().personalDetails.address2.trim())) {
                binding.addressLine2Text.setText("-");
            } else {
                binding.addressLine2Text.setText(ClientProfile.getInstance().personalDetails.address2);
            }
            if (ClientProfile.getInstance().personalDetails == null || TextUtils.isEmpty(ClientProfile.getInstance().personalDetails.addressLine3) || ClientProfile.getInstance().personalDetails.addressLine3.equalsIgnoreCase("N/A") || TextUtils.isEmpty(ClientProfile.getInstance().personalDetails.addressLine3.trim())) {
                binding.addressLine3Text.setText("-");
            } else {
                binding.addressLine3Text.setText(ClientProfile.getInstance().personalDetails.addressLine3);
            }

        }
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is sent only after the user confirms, through
                // OrderSubmitter.onConfirmed.
                ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new OrderSubmitter(BondConfirmDialog.this));
            }
        });
        // The close icon dismisses the sheet without sending anything.
        binding.header.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
