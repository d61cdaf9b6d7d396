/*
 * Confirms a tender offer order in a bottom sheet and submits it as a new, modify or cancel
 * request, chosen by the isModify and isCancel arguments. onViewCreated fills the sheet from the
 * parcelled offer. The confirm button runs a confirmation step, then builds an ordered parameter
 * map and posts it with SkRequestSender, whose response handler is given this fragment as its
 * listener. onDataLoaded either replaces the sheet with a result dialog or toasts the reply, and
 * onError toasts non-empty messages.
 */
package ui.offer;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.model.TenderOfferModel;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import account.CustomerSession;
import app.binding.OfferConfirmBinding;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.ShapeDrawableBuilder;
import app.core.SkRequestSender;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import app.ipo.IpoDataRepository;
import app.ipo.StringResponseHandler;
import app.twofa2.ActionType;
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BondConfirmDialogFragment extends BottomSheetDialogFragment
        implements IpoDataRepository.IpoResultListener {

    public static final int DEFAULT_CODE = 0;
    public TenderOfferModel offer;
    public OfferConfirmBinding binding;
    /**
     * Both flags are set only from the arguments. When both are true, the title shows cancel, but
     * the request and the result dialog treat the order as a modify.
     */
    public boolean isModify, isCancel;
    /**
     * This is read only for modify or cancel. A new order leaves it null and never sends it.
     */
    public String orderId;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The cast expects the superclass to return a BottomSheetDialog, which DialogShowListener
        // casts to again when the sheet shows.
        final Dialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new DialogShowListener());

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_offer_confirmation, container,
                false, null);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, the labels keep their layout text and offer stays null.
        if (getArguments() != null) {
            isModify = getArguments().getBoolean("isModify");
            isCancel = getArguments().getBoolean("isCancel");
            offer = getArguments().getParcelable("offerData");
            if (isModify || isCancel) {
                orderId = getArguments().getString("orderId");
            }

            if (isCancel) {
                binding.dialogHeader.titleText.setText(getString(R.string.cancel_order_confirmation));
                binding.btnConfirm.setText("CANCEL ORDER");
            } else if (isModify) {
                binding.dialogHeader.titleText.setText(getString(R.string.modify_order_confirmation));
                binding.btnConfirm.setText("MODIFY ORDER");
            } else {
                binding.dialogHeader.titleText.setText(getString(R.string.order_confirmation));
                binding.btnConfirm.setText("CONFIRM ORDER");
            }

            if (offer != null) {
                binding.tvCompanyName.setText(offer.companyName);
                binding.tvOfferType.setText(offer.offerType);
                binding.tvDpClientId.setText(offer.dpClientId);
                // The price string is divided by 100 before formatting, so "12550" displays as
                // 125.5 at two decimals.
                binding.tvOfferPrice.setText(AppUtils.getInstance().formatDouble(Double.parseDouble(offer.offerPrice)
                        / 100, 2));
                binding.tvQuantity.setText(offer.quantity);
                // Only the cancel path divides the amount by 100, so a cancel amount of "125500"
                // shows as 1255. New and modify amounts show as parsed.
                if (isCancel) {
                    binding.tvAmount.setText(AppUtils.getInstance().formatAmountGrouped(Double.parseDouble
                            (offer.amount) / 100, false, 0));
                } else {
                    binding.tvAmount.setText(AppUtils.getInstance().formatAmountGrouped(Double.parseDouble
                            (offer.amount), false, 0));
                }
            }
        }

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent until the confirmation step calls onConfirmed. onCancelled does
                // nothing, which leaves the sheet open.
                ConfirmationDialogs.getInstance().requestConfirmation(
                        ActionType.NONE, true,
                        2, new ConfirmationDialogs.ConfirmationCallback() {
                            @Override
                            public void onConfirmed() {
                                // LinkedHashMap keeps insertion order, so the parameters stay in
                                // the order they are put below.
                                LinkedHashMap<String, Object> nameValuePairs = new LinkedHashMap<>();

                                // Order Typ is sent as a short: 1 for a new order, 2 for modify
                                // and 3 for cancel.
                                if (isCancel || isModify) {
                                    if (isModify) {
                                        nameValuePairs.put("Order Typ", (short) 2);
                                        nameValuePairs.put("Request status", "Modify");

                                    } else {
                                        nameValuePairs.put("Order Typ", (short) 3);
                                        nameValuePairs.put("Request status", "Cancel");
                                    }
                                    nameValuePairs.put("Order Id", orderId);

                                    // A failed parse sends nothing, as for a new order. The total
                                    // is price times quantity, e.g. "12550" × "10" = 125500.
                                    int price = 0;
                                    int quantity = 0;
                                    try {
                                        price = Integer.parseInt(offer.offerPrice);
                                        quantity = Integer.parseInt(offer.quantity);
                                    } catch (Exception e) {
                                        return;
                                    }
                                    // The product uses int arithmetic, so a total above 2147483647
                                    // wraps before it is sent. This field carries the total, not
                                    // the unit price.
                                    nameValuePairs.put("Modify Order Price", Integer.parseInt(String
                                            .valueOf(price * quantity)));
                                    nameValuePairs.put("Modify Order Qty", offer.quantity);
                                    nameValuePairs.put("custId", CustomerSession
                                            .getInstance().customerId);
                                    nameValuePairs.put("Channel Code", String.valueOf
                                            (AppChannel.MOBILE_AND.toValue()));
                                    nameValuePairs.put("Channel User", CustomerSession
                                            .getInstance().loginId);
                                    nameValuePairs.put("Skscrip Code", offer.scripCode);

                                } else {
                                    nameValuePairs.put("Order Typ", (short) 1);
                                    nameValuePairs.put("buyback id", offer.buybackId);
                                    nameValuePairs.put("dp id", offer.dpId);
                                    try {
                                        // Only the last eight characters are sent, so
                                        // "1234567890123456" gives "90123456". An id shorter than
                                        // eight characters, or a null id, makes substring or
                                        // length throw, and the catch then sends the id unchanged.
                                        String id = offer.dpClientId;
                                        nameValuePairs.put("dp client id", id.substring(id
                                                .length() - 8));
                                    } catch (Exception e) {
                                        nameValuePairs.put("dp client id", offer.dpClientId);
                                    }

                                    int price = 0;
                                    int quantity = 0;
                                    try {
                                        price = Integer.parseInt(offer.offerPrice);
                                        quantity = Integer.parseInt(offer.quantity);
                                    } catch (Exception e) {
                                        return;
                                    }

                                    nameValuePairs.put("Order price", Integer.parseInt(String
                                            .valueOf(price * quantity)));
                                    nameValuePairs.put("Order Qty", offer.quantity);
                                    nameValuePairs.put("Request status", "New");
                                    nameValuePairs.put("custId", CustomerSession
                                            .getInstance().customerId);
                                    nameValuePairs.put("Update user", offer.updateUser);
                                    nameValuePairs.put("Offer Typ", offer.offerType);
                                    // This parse already succeeded above, so it cannot throw here.
                                    // Unlike Order price, it carries the unit price.
                                    nameValuePairs.put("Offer price", Integer.parseInt(offer.offerPrice));
                                    nameValuePairs.put("Channel Code", String.valueOf
                                            (AppChannel.MOBILE_AND.toValue()));
                                    nameValuePairs.put("Channel User", CustomerSession
                                            .getInstance().loginId);
                                    nameValuePairs.put("Exchange Code", offer.exchangeCode);
                                    nameValuePairs.put("Skscrip Code", offer.scripCode);
                                    nameValuePairs.put("Buy Sell", "Sell");
                                }
                                IpoDataRepository.getInstance();
                                FragmentActivity activity = getActivity();
                                // Progress is shown only when a request is actually sent.
                                if (NetworkUtils.isNetworkAvailable(activity)) {
                                    AppUtils.getInstance().showProgress(activity, true, null);
                                    new SkRequestSender(activity, nameValuePairs, 3009,
                                            "https://orders.example/service/order/placeBuyBackOrder",
                                            new StringResponseHandler(BondConfirmDialogFragment.this))
                                            .sendPostRequest(1);
                                } else {
                                    DialogManager.getInstance(activity).showNoNetworkAlert();
                                    BondConfirmDialogFragment.this.onError("");
                                    AppUtils.getInstance().hideProgress();
                                }
                            }

                            @Override
                            public void onCancelled() {

                            }
                        });

            }
        });

        // The header icon only closes the sheet; no request is sent.
        binding.dialogHeader.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onDataLoaded(String result) {
        // A null or empty reply is ignored. Otherwise the reply is split on "|", and a first field
        // equal to "success" in any letter case counts as success. For example, "SUCCESS|REF42"
        // shows reference REF42, while any other reply is toasted whole.
        if (!TextUtils.isEmpty(result)) {
            final String[] args = result.split("\\|");
            if (args[0].equalsIgnoreCase("success")) {
                final FragmentActivity activity = getActivity();
                // With no activity attached, the success dialog is skipped entirely.
                if (activity == null) {
                    return;
                }
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_confirm_order);
                // The dialog is not cancelable, so back presses and outside touches leave it up;
                // the track button's DismissClickListener closes it.
                dialog.setCancelable(false);

                if (dialog.getWindow() != null) {
                    // The listener is never removed, so the window is resized on every layout pass
                    // of the decor view.
                    dialog.getWindow().getDecorView().getViewTreeObserver().
                            addOnGlobalLayoutListener(new GlobalLayoutListener
                                    (dialog, activity));
                }

                // Only a two-field reply sets the reference number. "success" alone, or with extra
                // fields, leaves the layout text.
                if (args.length == 2) {
                    ((CustomTextView) dialog.findViewById(R.id.tvReferenceNumber))
                            .setText(args[1]);
                }

                // The title view is looked up through a different R class than the other views of
                // this dialog.
                CustomTextView tvTitle = dialog.findViewById(com.cynolin.uao.R.id.tvTitle);
                CustomTextView tvOrderStatus = dialog.findViewById(R.id.tvOrderStatus);
                // Modify is checked before cancel here, the same order as in the request.
                if (isModify) {
                    tvTitle.setText(getString(R.string.order_modified));
                    tvOrderStatus.setText("Order Modified");
                } else if (isCancel) {
                    tvTitle.setText(getString(R.string.order_cancelled));
                    tvOrderStatus.setText("Order Cancelled");
                } else {
                    tvTitle.setText(getString(R.string.order_confirmation));
                    tvOrderStatus.setText("Order Received");
                }

                CustomTextView button = dialog.findViewById(R.id.tvTrackOrder);
                ShapeDrawableBuilder shapeDrawableBuilder = new
                        ShapeDrawableBuilder(activity);

                // A radius of 30 dp is converted to pixels for the track button's rounded,
                // green-stroked outline.
                float radius = AppUtils.getInstance().dpToPx(getResources(), 30);
                shapeDrawableBuilder.setStrokeColorRes(R.color.bnp_green);
                shapeDrawableBuilder.strokeWidth = 2;
                shapeDrawableBuilder.cornerRadii = new float[]{radius, radius, radius, radius};
                shapeDrawableBuilder.applyDrawable(button);

                button.setOnClickListener(new DismissClickListener(this, dialog, activity));

                // The sheet closes before the result dialog opens. The dialog is shown only if the
                // activity is not finishing, but it is stored as DialogManager's current dialog
                // either way.
                dismiss();
                if (!activity.isFinishing()) {
                    dialog.show();
                }
                DialogManager.getInstance(activity).currentDialog = dialog;
            } else {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, result);
            }
        }
    }

    /**
     * List results are not used by this sheet.
     */
    @Override
    public void onListLoaded(int dataType, ArrayList data) {

    }

    @Override
    public void onError(String message) {
        // An empty message, such as the one sent on the offline path, produces no toast.
        if (!TextUtils.isEmpty(message)) {
            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, message);
        }
    }

    public interface MessageListener {

    }
}
