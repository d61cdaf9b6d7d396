/*
 * Shows an IPO order summary in a bottom sheet and sends the order once the user confirms it a
 * second time. The order comes from a HashMap serialized under "map" in the arguments, which
 * SubmitOrderClickListener builds. onViewCreated fills the binding's views and sets isModify and
 * isCancel. The confirm click reads those flags and orderDetails to build the request for
 * IpoDataRepository.placeIboOrder, with this fragment as the listener. onDataLoaded parses the
 * pipe-delimited reply, shows a toast, an alert or a bid popup, and then dismisses the sheet.
 */
package ipo.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import account.ClientProfile;
import account.CustomerSession;
import app.binding.OrderConfirmationBindingBase;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.ShapeDrawableBuilder;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import app.dialog.DialogWindowSizeListener;
import app.dialog.DismissClickListener;
import app.dialog.FinishActivityClickListener;
import app.dialog.TooltipClickListener;
import app.ipo.IpoDataRepository;
import app.resources2.ColorRes;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;
import app.twofa2.ActionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ConfirmOrderDialog extends BottomSheetDialogFragment implements IpoDataRepository.IpoResultListener {

    /**
     * Filled in onViewCreated from the "map" argument and read again in the confirm handler. Each
     * key read with get(...).toString() must be present, or that call throws a
     * NullPointerException.
     */
    public HashMap<String, Object> orderDetails;
    public OrderConfirmationBindingBase binding;
    /**
     * Modify is tested before cancel both when labelling the button and when choosing reqCode, so
     * if both are true the order is treated as a modify. onDataLoaded tests only isCancel to
     * choose the success message.
     */
    public boolean isModify, isCancel;

    /**
     * The listener is attached before the dialog is returned so that it is in place for the first
     * show.
     */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new ShowListener());

        return dialog;
    }

    /**
     * Runs each time the sheet is shown. It dims the screen behind the sheet to 75% and clears the
     * sheet container's own background, so only the inflated layout's background is visible.
     */
    public static final class ShowListener implements DialogInterface.OnShowListener {

        @Override
        public void onShow(DialogInterface dialog) {
            BottomSheetDialog d = (BottomSheetDialog) dialog;

            d.getWindow()
                    .setDimAmount(0.75F);
            // findViewById returns null if the sheet has no view with this id, and the next line
            // would then throw.
            FrameLayout bottomSheet = d.findViewById(com.cynolin.uao.R.id.design_bottom_sheet);

            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding is kept in a field because onViewCreated fills its views after this method
        // returns.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_ipo_confirmation, container, false, null);

        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments no view is filled and orderDetails stays null. The confirm handler
        // reads orderDetails, so the dialog must be given arguments, as SubmitOrderClickListener
        // does.
        if (getArguments() != null) {
            orderDetails = (HashMap<String, Object>) getArguments().getSerializable("map");

            // These casts unbox Boolean values, so a missing flag key throws a
            // NullPointerException.
            isModify = (boolean) orderDetails.get("isModify");
            isCancel = (boolean) orderDetails.get("isCancel");

            binding.tvCompanyName.setText(orderDetails.get("companyName")
                    .toString());

            // Only new orders carry fullScripName. A non-empty value replaces companyName in the
            // title only; the request still sends companyName as scripName.
            if (orderDetails.containsKey("fullScripName")) {
                String fullScripName = orderDetails.get("fullScripName")
                        .toString();
                if (!TextUtils.isEmpty(fullScripName))
                    binding.tvCompanyName.setText(fullScripName);
            }


            binding.tvCategory.setText(orderDetails.get("categoryName")
                    .toString());

            binding.tvQuantity.setText(orderDetails.get("quantity").toString());
            binding.tvPrice.setText(orderDetails.get("price").toString());
            binding.tvValue.setText(orderDetails.get("value").toString());

            binding.tvUpiId.setText(orderDetails.get("upiId")
                    .toString());
            binding.tvDematAccount.setText(orderDetails.get("dmatAccNo")
                    .toString());

            // For a modify or cancel the bid id and application number rows are shown. For a new
            // order both values are 0, so the rows are hidden.
            if (isModify) {
                binding.btnConfirm.setText("MODIFY ORDER");
                binding.layoutBidId.setVisibility(View.VISIBLE);
                binding.layoutAppNo.setVisibility(View.VISIBLE);

                binding.tvBidId.setText(orderDetails.get("bidId")
                        .toString());
                binding.tvAppNo.setText(orderDetails.get("appNo")
                        .toString());

            } else if (isCancel) {
                binding.btnConfirm.setText("CANCEL ORDER");
                binding.layoutBidId.setVisibility(View.VISIBLE);
                binding.layoutAppNo.setVisibility(View.VISIBLE);

                binding.tvBidId.setText(orderDetails.get("bidId")
                        .toString());
                binding.tvAppNo.setText(orderDetails.get("appNo")
                        .toString());

            } else {
                binding.btnConfirm.setText("CONFIRM ORDER");
                binding.layoutBidId.setVisibility(View.GONE);
                binding.layoutAppNo.setVisibility(View.GONE);
            }
        }

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is built or sent until the user accepts this second confirmation;
                // onCancel does nothing, so the sheet stays open.
                ConfirmationDialogs.getInstance()
                        .showConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                            @Override
                            public void onConfirm() {
                                // The depository value must be a boxed Short, otherwise this cast
                                // throws a ClassCastException.
                                short depositoryType = (Short) orderDetails.get("depository");
                                // The account text is split on single spaces and needs at least
                                // two parts. For "X Y" with depository 1 the request gets dpId "X"
                                // and clientId "Y". For any other depository it gets dpId "0" and
                                // clientId "XY". Parts after the second are dropped.
                                String[] tempDmatNo = orderDetails.get("dmatAccNo")
                                        .toString()
                                        .split(" ");

                                // LinkedHashMap keeps the keys in the order they are put below.
                                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                                params.put("category", 1);
                                // Going through toString lets the id be stored as any number type
                                // or as digits in text. Text that is not digits throws a
                                // NumberFormatException.
                                params.put("ipoId", Long.parseLong(orderDetails.get("ipoId")
                                        .toString()));

                                // The request code is 6003 for a modify, 6004 for a cancel and
                                // 6002 for a new order.
                                if (isModify)
                                    params.put("reqCode", (short) 6003);
                                else if (isCancel)
                                    params.put("reqCode", (short) 6004);
                                else
                                    params.put("reqCode", (short) 6002);

                                params.put("scripName", orderDetails.get("companyName")
                                        .toString());
                                // For a new order appNo is the Integer 0, which becomes the long 0
                                // here; BidId below is handled the same way.
                                params.put("appNo", Long.parseLong(orderDetails.get("appNo")
                                        .toString()));

                                float ratePerQty = Float.parseFloat(orderDetails.get("price")
                                        .toString());
                                // The rate is sent in paise, rounded to the nearest paisa: 123.75
                                // becomes 12375.
                                long intRatePerQty = Math.round((double) ratePerQty * 100);

                                // The form's category code goes under apiCategory, while the
                                // "category" key above is always 1.
                                params.put("apiCategory", orderDetails.get("category")
                                        .toString());
                                params.put("applicantName", CustomerSession.getInstance().firstName);
                                params.put("depository", depositoryType);

                                // Only depository 1 keeps the two account parts separate.
                                if (depositoryType == 1) {
                                    params.put("dpId", tempDmatNo[0]);
                                    params.put("clientId", tempDmatNo[1]);
                                } else {
                                    params.put("dpId", "0");
                                    params.put("clientId", tempDmatNo[0] + tempDmatNo[1]);
                                }
                                params.put("quantity", Long.parseLong(orderDetails.get("quantity")
                                        .toString()));
                                params.put("rate", intRatePerQty);
                                params.put("PAN no", ClientProfile.getInstance().clientDetails.panGirNo);
                                params.put("upiId", orderDetails.get("upiId"));

                                params.put("BidId", Long.parseLong(orderDetails.get("bidId")
                                        .toString()));
                                params.put("custId", Long.parseLong(CustomerSession.getInstance().customerId));
                                params.put("updateUser", CustomerSession.getInstance().loginId);
                                params.put("channelCode", AppChannel.MOBILE_AND.toValue());

                                // The reply arrives in onDataLoaded or onError on this fragment.
                                IpoDataRepository.getInstance()
                                        .placeIboOrder(getActivity(), params, ConfirmOrderDialog.this);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        // The header's close icon dismisses the sheet without sending anything.
        binding.header.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //******************************ORDER API RESPONSE************************************//

    @Override
    public void onDataLoaded(String data) {
        // An empty reply shows nothing, but the sheet is still dismissed at the end.
        if(!TextUtils.isEmpty(data)) {
            // A reply with no '|' is shown whole as a toast.
            if (data.contains("|")) {

                String[] info = data.split("\\|");
                // A first field of "0" means failure. "0|Invalid bid" shows "Invalid bid"; any
                // other field count shows the generic message.
                if(info[0].equalsIgnoreCase("0")) {
                    if(info.length==2){
                        AppUtils.getInstance().showToast(getActivity(),Toast.LENGTH_LONG,info[1]);
                    } else {
                        AppUtils.getInstance().showToast(getActivity(),Toast.LENGTH_LONG,"There is some technical issue, kindly try after some time");
                    }
                }else {
                    // Each field is split on '=' and only the first two pieces are kept, so
                    // "API_REMARKS=a=b" stores "a". A field with no '=' maps to "". A repeated key
                    // keeps its last value.
                    HashMap<String, String> dataItems = new HashMap<>();
                    for (String dataItem : info) {
                        String[] itemList = dataItem.split("=");
                        if (itemList.length > 1)
                            dataItems.put(itemList[0], itemList[1]);
                        else
                            dataItems.put(itemList[0], "");
                    }
                    // A missing ERROR_CODE reads as null and fails this test, so the API_REMARKS
                    // toast is shown.
                    if("0".equalsIgnoreCase(dataItems.get("ERROR_CODE"))){
                        if(isCancel) {
                            DialogManager.getInstance(getActivity()).showSingleButtonAlert("", "Order has been cancelled successfully.", "OK", -1, true, null);
                        }else {
                            // A non-blank UPI id from the reply is saved under IPO_UPI_ID in the
                            // UPI preferences.
                            if (dataItems.containsKey("UPI_ID")) {
                                String upiIdReceived = dataItems.get("UPI_ID");
                                if (upiIdReceived != null && !upiIdReceived.trim().isEmpty())
                                    CommonSharedPrefs.getInstance(getActivity()).ipoUpiIdPrefs.edit().putString("IPO_UPI_ID", upiIdReceived).apply();
                            }
                            DialogManager dialogManager = DialogManager.getInstance(getActivity());
                            FragmentActivity activity = getActivity();
                            // Both values are null when the reply lacks the key.
                            String bidId = dataItems.get("BID_ID");
                            String remarks = dataItems.get("API_REMARKS");
                            // Round green background for the help icon of the bid popup
                            ShapeDrawableBuilder helpBackground = new ShapeDrawableBuilder(activity);
                            helpBackground.shape = 1;
                            helpBackground.size = AppUtils.getInstance().dpToPx(activity.getResources(), 15);
                            int accentColor = ColorRes.bnp_green;
                            helpBackground.strokeColor = accentColor;
                            // Any exception while building the popup is caught here, so the sheet
                            // is still dismissed below.
                            try {
                                Dialog dialog = new Dialog(activity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(LayoutRes2.dialog_upi);
                                TextView bidStatusView = (CustomTextView) dialog.findViewById(IdRes.txtBidStatus);
                                dialog.getWindow().setDimAmount(0.75F);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.getWindow().getDecorView().getViewTreeObserver()
                                        .addOnGlobalLayoutListener(new DialogWindowSizeListener(dialog, activity));
                                // Only when the bid id is "0" and the remarks contain "After hour"
                                // are the remarks shown as the bid status. Otherwise the layout's
                                // own status text stays.
                                if ("0".equalsIgnoreCase(bidId) && remarks.contains("After hour")) {
                                    bidStatusView.setText(remarks);
                                }
                                // The popup cannot be dismissed with Back or by tapping outside;
                                // only the close icon and the continue button act on it.
                                dialog.setCancelable(false);
                                CustomTextView helpView = (CustomTextView) dialog.findViewById(IdRes.tvQn);
                                helpView.setBackground(helpBackground.applyDrawable(null));
                                // The popup is registered as DialogManager's currentDialog before
                                // it is shown.
                                dialogManager.currentDialog = dialog;
                                dialog.show();
                                helpView.setOnClickListener(new TooltipClickListener(activity, helpView));
                                ((ImageView) dialog.findViewById(IdRes.ivClose))
                                        .setOnClickListener(new DismissClickListener(dialog));
                                ((CustomTextView) dialog.findViewById(IdRes.tvBidNumber)).setText(bidId);
                                View continueButton = (Button) dialog.findViewById(IdRes.btnContinue);
                                Resources resources = activity.getResources();
                                int radius = AppUtils.getInstance().dpToPx(resources, 30);
                                ShapeDrawableBuilder buttonBackground = new ShapeDrawableBuilder(activity);
                                buttonBackground.fillColor = accentColor;
                                buttonBackground.strokeWidth = 2;
                                // The same radius is given for all four corners.
                                buttonBackground.cornerRadii = new float[]{radius, radius, radius, radius};
                                buttonBackground.applyDrawable(continueButton);
                                continueButton.setOnClickListener(new FinishActivityClickListener(dialog, activity));
                            } catch (Exception e) {
                            }
                        }
                    }else{
                        AppUtils.getInstance().showToast(getActivity(),Toast.LENGTH_LONG,dataItems.get("API_REMARKS"));
                    }
                }
            } else {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, data);
            }
        }
        // Reached on every path through onDataLoaded, including an empty reply.
        dismiss();
    }

    @Override
    public void onListLoaded(int listCode, ArrayList dataList) {

    }

    @Override
    public void onError(String log) {
        // Only a non-empty message is shown. The sheet stays open, so the user can confirm again.
        if(!TextUtils.isEmpty(log))
            AppUtils.getInstance().showToast(getActivity(),Toast.LENGTH_SHORT,log);
    }
}
