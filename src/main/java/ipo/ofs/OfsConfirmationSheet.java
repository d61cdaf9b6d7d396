/*
 * Confirms placing, modifying or cancelling an OFS order in a bottom sheet and reports the
 * server's answer. onViewCreated reads the order and mode flags from the fragment arguments, fills
 * the binding and wires the buttons. A tap on the action button checks exchange status and access
 * rights, then opens a confirmation whose PlaceOrderCallback builds and sends the request with a
 * ResultForwarder wrapping this sheet. The sheet implements IpoResultListener, and its
 * onDataLoaded parses the response and, on success, swaps itself for a result dialog. The public
 * flags, bidPrice and listener are shared state that PlaceOrderCallback and
 * ConfirmDialogClickListener read from this sheet.
 */
package ipo.ofs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.model.IpoModel;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.ShapeDrawableBuilder;
import app.binding.OrderConfirmationBindingBase2;
import app.dialog.DialogManager;
import app.ipo.IpoDataRepository;
import app.twofa2.ActionType;
import ui.offer.BondConfirmDialogFragment.MessageListener;

import java.util.ArrayList;
import java.util.HashMap;

public class OfsConfirmationSheet extends BottomSheetDialogFragment implements IpoDataRepository.IpoResultListener {
    public OrderConfirmationBindingBase2 binding;
    public IpoModel ipoModel;
    /**
     * Bid price text from the arguments, shown unchanged and parsed both for the total here and
     * for the request rate in PlaceOrderCallback.
     */
    public String bidPrice;
    /**
     * For titles and button text here isCancel is checked before isModify, while the result dialog
     * and the request code check isModify first. isCutOffChecked stays false unless its argument
     * is present.
     */
    public boolean isCancel, isModify, isCutOffChecked = false;
    /**
     * Assigned from outside this class; ConfirmDialogClickListener casts it to OfsListFragment
     * after a cancel and skips it when null.
     */
    public MessageListener listener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Dimming and the transparent sheet background are applied only once the dialog is
        // actually shown.
        dialog.setOnShowListener(new ShowListener());
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned root itself; the
        // binding is kept for onViewCreated and the click handlers.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_ofs_confirmation, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no text is filled in, but the action and close buttons below are still
        // wired.
        if (getArguments() != null) {
            ipoModel = getArguments().getParcelable("ofsData");
            isCancel = getArguments().getBoolean("isCancel");
            isModify = getArguments().getBoolean("isModify");
            // Optional argument; when absent, PlaceOrderCallback sends apiCategory 2.
            if (getArguments().containsKey("isCutOffChecked")) {
                isCutOffChecked = getArguments().getBoolean("isCutOffChecked");
            }
            if (isCancel) {
                binding.header.titleText.setText(getString(R.string.cancel_order_confirmation));
                binding.actionButton.setText("CANCEL ORDER");
            } else {
                if (isModify) {
                    binding.header.titleText.setText(getString(R.string.modify_order_confirmation));
                    binding.actionButton.setText("MODIFY ORDER");
                } else {
                    binding.header.titleText.setText(getString(R.string.order_confirmation));
                    binding.actionButton.setText("CONFIRM ORDER");
                }
            }
            bidPrice = getArguments().getString("bidPrice");
            String exchange = getArguments().getString("exchange");
            binding.scripNameText.setText(ipoModel.companyName);
            binding.exchangeText.setText(exchange);
            // Price and amount are formatted to two digits, while quantity and bid price are shown
            // as the raw strings.
            binding.priceText.setText(AppUtils.getInstance().formatStringDigits(2, ipoModel.price));
            binding.amountText.setText(AppUtils.getInstance().formatStringDigits(2, ipoModel.amount));
            binding.quantityText.setText(ipoModel.quantity);
            binding.bidPriceText.setText(bidPrice);
            int quantity = 0;
            float price = 0;
            // The total stays 0 when quantity or price is not a number.
            try {
                quantity = Integer.parseInt(ipoModel.quantity);
                price = Float.parseFloat(bidPrice);
            } catch (Exception ignored) {
            }
            // Example: quantity "10" and bid price "250.5" give 2505.0, shown with two digits.
            float totalValue = quantity * price;
            binding.totalText.setText(AppUtils.getInstance().formatFloatDigits(totalValue, 2));
        }
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status arrives through the callback, and the order only goes further when it
                // reports an open market.
                IpoDataRepository.getInstance().checkExchangeStatus(getActivity(), new IpoDataRepository.ShortResultListener() {
                    @Override
                    public void onStatusReceived(short status) {
                        // Status 1, 11 and 3 mean the market is open.
                        boolean marketStatus = status == (short) 1 || status == (short) 11 || status == (short) 3;
                        if (marketStatus) {
                            // When access rights are not granted, the tap ends here with no
                            // further action in this code.
                            if (IpoDataRepository.getInstance().checkAccessRights(getActivity())) {
                                // The order is sent only from PlaceOrderCallback.onConfirm, after
                                // the user confirms in this dialog.
                                ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2, new PlaceOrderCallback(OfsConfirmationSheet.this));
                            }
                        } else {
                            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Market is closed.");
                        }
                    }
                });

            }
        });
        binding.header.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon dismisses the sheet without sending any request.
                OfsConfirmationSheet.this.dismiss();
            }
        });
    }

    /**
     * Parses a pipe-separated "key=value" response and shows the order result dialog on success.
     *
     * @param value Response text.
     */
    @Override
    public final void onDataLoaded(String value) {
        // Empty text is ignored. Text without a pipe is shown as a toast. A first field of "0"
        // marks a failure, and its message is the second field only when there are exactly two
        // fields. Any other reply is parsed into key=value pairs.
        if (!TextUtils.isEmpty(value)) {
            if (value.contains("|")) {
                // The pipe is escaped because split takes a regular expression.
                String[] result = value.split("\\|");
                if (result[0].equalsIgnoreCase("0")) {
                    if (result.length == 2) {
                        AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, result[1]);
                    } else {
                        AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, "There is some technical issue, kindly try after some time");
                    }
                } else {
                    HashMap<String, String> objHashMap = new HashMap<>();
                    //RETRIEVE THE HASH MAP WHICH WAS PUT IN THE RESULT DATA RETURNED
                    for (String item : result) {
                        // Only the text between the first and second '=' becomes the value; an
                        // item without '=' maps to an empty string. Example:
                        // "1|ERROR_CODE=0|BID_ID=123" gives ERROR_CODE "0", BID_ID "123" and key
                        // "1" with "".
                        String[] entry = item.split("=");
                        if (entry.length > 1) {
                            objHashMap.put(entry[0], entry[1]);
                        } else {
                            objHashMap.put(entry[0], "");
                        }
                    }
                    // Success needs ERROR_CODE present and equal to "0"; any other value shows the
                    // API_REMARKS entry as a toast.
                    if (objHashMap.get("ERROR_CODE") != null && objHashMap.get("ERROR_CODE").equalsIgnoreCase("0")) {
                        FragmentActivity activity = getActivity();
                        // BID_ID is shown as the reference number in the result dialog.
                        String referenceNo = objHashMap.get("BID_ID");
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_confirm_order);
                        // Not cancelable, so back or an outside tap cannot close it; only the
                        // track-order button does, through ConfirmDialogClickListener.
                        dialog.setCancelable(false);
                        if (dialog.getWindow() != null) {
                            // The listener resizes the window after every layout pass of the decor
                            // view, not just the first one.
                            ViewTreeObserver vto = dialog.getWindow().getDecorView().getViewTreeObserver();
                            vto.addOnGlobalLayoutListener(new DialogCenterListener(dialog, activity));
                        }
                        CustomTextView tvRefrenceId = dialog.findViewById(R.id.tvReferenceNumber);
                        tvRefrenceId.setText(referenceNo);
                        CustomTextView tvTitle = dialog.findViewById(com.cynolin.uao.R.id.tvTitle);
                        CustomTextView tvOrderStatus = dialog.findViewById(R.id.tvOrderStatus);
                        // isModify is checked before isCancel here, the same order
                        // PlaceOrderCallback uses to pick the request code.
                        if (isModify) {
                            tvTitle.setText(getString(R.string.order_modified));
                            tvOrderStatus.setText("Order Modified");
                        } else {
                            if (isCancel) {
                                tvTitle.setText(getString(R.string.order_cancelled));
                                tvOrderStatus.setText("Order Cancelled");
                            } else {
                                tvTitle.setText(getString(R.string.order_confirmation));
                                tvOrderStatus.setText("Order Received");
                            }
                        }
                        CustomTextView tvtrackOrder = dialog.findViewById(R.id.tvTrackOrder);
                        ShapeDrawableBuilder builder = new ShapeDrawableBuilder(activity);
                        // A 30 dp radius converted to pixels, used for all four entries of
                        // cornerRadii, with a stroke width of 2 in the bnp_green colour.
                        int corners = AppUtils.getInstance().dpToPx(getResources(), 30);
                        builder.setStrokeColorRes(R.color.bnp_green);
                        builder.strokeWidth = 2;
                        builder.cornerRadii = new float[]{corners, corners, corners, corners};
                        builder.applyDrawable(tvtrackOrder);

                        tvtrackOrder.setOnClickListener(new ConfirmDialogClickListener(OfsConfirmationSheet.this, dialog, activity));
                        // The sheet is dismissed before the result dialog appears, yet
                        // ConfirmDialogClickListener still reads this sheet's isCancel and
                        // listener afterwards.
                        dismiss();
                        // Registered with DialogManager as its current dialog before it is shown.
                        DialogManager.getInstance(getContext()).currentDialog = dialog;
                        // Showing a dialog on a finishing activity can fail for lack of a valid
                        // window token, so the dialog is skipped in that case.
                        if (!activity.isFinishing())
                            dialog.show();
                    } else
                        AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, objHashMap.get("API_REMARKS"));
                }
            } else {
                // A reply without a pipe is shown exactly as received.
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, value);
            }
        }
    }

    @Override
    public final void onListLoaded(int requestCode, ArrayList list) {

    }

    @Override
    public final void onError(String errorString) {
        // Empty text shows nothing; PlaceOrderCallback passes an empty string when there is no
        // network, so only the no-network alert appears.
        if (!TextUtils.isEmpty(errorString))
            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, errorString);
    }

}
