/*
 * Shows a prepared order in a bottom sheet for confirmation, submits it when confirmed, and
 * reports the exchange's answer in a two-button status dialog. onCreateView reads the order and
 * basket arguments, embeds a price panel, and decides whether a new F&O order larger than its
 * freeze quantity must be split into several orders. onViewCreated fills the fields for each order
 * type. onClick runs a confirmation step, then either calls init on the order once or starts split
 * placement. Each response returns through onOrderUpdate, which counts split responses, may place
 * the next slice, and ends in showOrderResult; the flag and split fields carry state across these
 * calls.
 */
package com.renbevel.espressomobile.orders.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.melneTor.BasketManager;
import com.renbevel.espressomobile.melneTor.MelneTorMainActivity;
import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.espressomobile.orders.model.ScripMarginModel;
import com.renbevel.espressomobile.orders.model.SpanCalculator;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.espressomobile.orders.orderengine.orders.AbstractOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.BracketOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.BracketPlusTsl;
import com.renbevel.espressomobile.orders.orderengine.orders.IEquityOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.NormalOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.TSLOrder;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.binding.BaseDetailBinding;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.ScripState;
import app.dialog.AnalyticsLogger;
import app.dialog.DialogManager;
import app.reports.OrderReportFragment;
import app.instrument.Segment;
import app.order.OrderAction;
import app.order.OrderCallback;
import app.order.OrderSide;
import app.order.OrderType;
import app.order.OrderValidity;
import app.order.ProductType;
import app.order.chart.OrderViewHelper;
import ordersui.EmfRulesClickListener;
import ordersui.MandateInfoClickListener;
import ordersui.MandateNoteSpan;
import app.orders.ui.SplitOrderProgressDialog;
import app.scripmaster.ScripQueries;
import app.twofa2.ActionType;
import ipo.ui.StringHelper;
import util.ParamReader;
import marketdepth.LtpFragment;
import network.NetworkUtils;
import basket.Basket;
import settings.UserSetting;
import settings.UserSettingsManager;
import app.core2.ErrorLogger;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Locale;

public class OrderConfirmationFragment extends BottomSheetDialogFragment
        implements OrderCallback, View.OnClickListener{
    /**
     * Generated binding for the confirmation layout. It is inflated in onCreateView, and every
     * later view change in this class goes through it.
     */
    public BaseDetailBinding binding;
    /**
     * Order unparcelled from the "OrderObj" argument. Placement overwrites its quantity and
     * orderNumber before each init call, so the same object is reused for every split slice.
     */
    public IEquityOrder order;

    /**
     * Set when confirm is tapped so that repeated taps return early. It is cleared again when the
     * confirmation step fails, when there is no network, or when a single order answers with the
     * connection-timeout remark.
     */
    public boolean isConfirming;
    /**
     * Set once confirmation succeeds, so that a repeated onSuccess does not place the order twice.
     * Only the single-order timeout path clears it.
     */
    public boolean isSubmitting;

    // Split order fields
    public boolean isSplitOrder;
    /**
     * 1 when the quantity does not divide evenly by the freeze quantity, otherwise 0. It is added
     * to splitCount to give the number of responses to expect.
     */
    public int remainderFlag;
    /**
     * Number of split responses onOrderUpdate waits for. For example, quantity 2500 with freeze
     * quantity 1000 gives 2 full slices plus 1 remainder slice, so 3.
     */
    public long totalSplitOrders;
    /**
     * Number of full-size slices, computed as quantity / freeze quantity; 2 in the 2500/1000
     * example.
     */
    public long splitCount;
    /**
     * Freeze quantity read for the F&O scrip, used as the size of every full slice. It is assigned
     * for every new F&O order, even one that is not split.
     */
    public long splitQuantity;
    /**
     * Quantity % freeze quantity, the size of the trailing slice; 500 in the 2500/1000 example.
     * Zero means there is no trailing slice.
     */
    public long splitRemainder;
    /**
     * Count of split responses received so far. It is reset to 0 when placement starts and again
     * after the combined result is shown.
     */
    public int splitIndex;
    /**
     * The message of the first split order that failed in this run, or null while all have
     * succeeded.
     */
    public String splitFailure;
    /**
     * Raised together with startTime when split placement starts, and lowered on the first split
     * response.
     */
    public boolean splitTimerActive;
    /**
     * Wall-clock milliseconds at which split placement began.
     */
    public long startTime;

    // Split progress
    public SplitOrderProgressDialog splitProgress;

    /**
     * Read from the arguments. It selects the basket report path in showOrderResult and the basket
     * handling of the Close button.
     */
    public boolean isFromBasket;
    /**
     * Read only when isFromBasket is set, with 0 as the default; it is sent back in the result
     * intent when the order activity finishes.
     */
    public int basketId;
    /**
     * Basket name from the arguments, defaulting to an empty string. It is passed to
     * createBasketOrder and returned in the result intent.
     */
    public String basketName;
    /**
     * Basket entry unparcelled from the "melneTor" argument. Its s2kId keys the order-report
     * lookup, and it receives the loaded report.
     */
    public BasketOrder basketOrder;
    /**
     * Quantity still to place when every slice is sent at once. It starts at the full order
     * quantity and is reduced by placeSplitOrder.
     */
    public long remainingQuantity;

    /**
     * Removes the title bar from the dialog window when the window exists. Android requires
     * requestFeature to run before content is added, which is why this happens here rather than
     * after the view is built.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if(dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    /**
     * Builds the sheet, loads the order and basket arguments, and works out the split plan before
     * any field is filled. getArguments is dereferenced directly, so the fragment must be created
     * with an arguments bundle.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BaseDetailBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_order_confirmation, container, false, null);
        // The flags are reset on every view creation, so a recreated view starts with no
        // confirmation or split in progress.
        isSplitOrder = false;
        isConfirming = false;
        isSubmitting = false;
        order = getArguments().getParcelable("OrderObj");
        isFromBasket = getArguments().getBoolean("isFromBasket", false);
        if(isFromBasket){
            basketId = getArguments().getInt("basketId", 0);
            basketName = getArguments().getString("basketName", "");
            basketOrder = getArguments().getParcelable("melneTor");
        }
        // Embeds the last-traded-price panel for this order's scrip, passed as a one-element array
        // and marked as coming from order confirmation. Any exception is swallowed, so the sheet
        // still opens without the panel.
        try {
            LtpFragment ltpFragment = new LtpFragment();
            ltpFragment.fromSearch = true;
            Bundle bundle = new Bundle();
            Parcelable iScrip[] = new Parcelable[1];
            iScrip[0] = order != null ? order.getScrip() : null;
            bundle.putParcelableArray("ISCRIP_OBJECT_ARRAY", iScrip);
            bundle.putBoolean("IS_FROM_ORDER_CONFIRMATION", true);
            ltpFragment.setArguments(bundle);
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frame_ltp, ltpFragment, LtpFragment.class.getName());
            fragmentTransaction.commit();
        }catch (Exception e){}
        // The split summary stays hidden unless the order is actually split below.
        binding.linearLayout5.setVisibility(View.GONE);
        // Only new F&O orders are considered for splitting; modify and cancel requests keep their
        // quantity as they are.
        if(order.getDetail().orderStatus != OrderAction.MODIFY &&
                order.getDetail().orderStatus != OrderAction.CANCEL &&
                order.getScrip().getPriceInfo() == Segment.FNO) {
            // fetchFreezeQuantity
            long freezeQty = ScripQueries.getInstance().getFreezedQty(getActivity(), (DerivativesScripInfo) order.getScrip());
            splitQuantity = freezeQty;
            // A freeze quantity of 0 disables splitting, and a quantity equal to the freeze
            // quantity is sent as one order. For 2500 with freeze 1000, splitCount becomes 2 and
            // splitRemainder 500.
            if (freezeQty != 0 && ((AbstractOrder) order).quantity > freezeQty) {
                isSplitOrder = true;
                remainingQuantity = ((AbstractOrder) order).quantity;
                splitCount = ((AbstractOrder) order).quantity / freezeQty;
                splitRemainder = ((AbstractOrder) order).quantity % freezeQty;

                binding.linearLayout5.setVisibility(View.VISIBLE);
                // Summary of the full slices, for example "2" Orders of (1000 Qty).
                binding.textView12.setText(StringHelper.newStringBuilder("\"").append(splitCount).append("\" Orders of (").append(splitQuantity).append(" Qty)").toString());

                // The second summary line appears only when there is a trailing slice, for example
                // "1" Order of (500 Qty).
                if (splitRemainder == 0) {
                    remainderFlag = 0;
                    binding.textView13.setVisibility(View.GONE);
                } else {
                    remainderFlag = 1;
                    binding.textView13.setVisibility(View.VISIBLE);
                    binding.textView13.setText(StringHelper.newStringBuilder("\"1\" Order of (").append(splitRemainder).append(" Qty)").toString());
                }
                totalSplitOrders = splitCount + remainderFlag;
            } else {
                binding.linearLayout5.setVisibility(View.GONE);
            }
        }

        // Requests an exchange-status check for the scrip's exchange. No callback is passed, so
        // nothing here waits on the result.
        MarketStatusFetcher.getInstance(getActivity()).checkExchangeStatus(order.getScrip().getExchange(), false, null);

        // The note row is shown for an F&O order that is not after-market when the order
        // activity's margin flag value is "Y", or for an EMF buy. Any exception raised while
        // reading the activity's data hides the row.
        try{
            if(getActivity() instanceof OrderMainActivity) {
                if(order != null && order.getScrip().getPriceInfo() == Segment.FNO && !order.getDetail().afterMarket && ((String) ((OrderMainActivity)getActivity()).marginData.value).equalsIgnoreCase("Y")){
                    binding.relativeLayout2.setVisibility(View.VISIBLE);
                    String _cmtxt = getString(R.string.physical_mandate_note);
                    // Set on click listner on label/Text
                    MandateNoteSpan mandateNoteSpan = new MandateNoteSpan(this);
                    SpannableString spannableString = new SpannableString(_cmtxt);
                    // Only the text from the first "click" to the end becomes the tappable link.
                    // If the string has no "click", indexOf returns -1 and setSpan throws, which
                    // the catch below turns into a hidden note.
                    spannableString.setSpan(mandateNoteSpan, _cmtxt.indexOf("click"), _cmtxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.textView19.setText(spannableString);
                    // LinkMovementMethod is what lets the clickable span receive taps inside the
                    // TextView.
                    binding.textView19.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.imageView.setOnClickListener(new MandateInfoClickListener(this));
                } else if(order != null && order.getStrategy() == ProductType.EMF && ((OrderMainActivity)getActivity()).buySellType == OrderSide.BUY){
                    binding.relativeLayout2.setVisibility(View.VISIBLE);
                    binding.textView19.setText(getResources().getString(R.string.buy_emf_rules));
                    binding.imageView.setOnClickListener(new EmfRulesClickListener(this));
                } else{
                    binding.relativeLayout2.setVisibility(View.GONE);
                }
            } else{
                binding.relativeLayout2.setVisibility(View.GONE);
            }
        }catch (Exception e){
            binding.relativeLayout2.setVisibility(View.GONE);
        }

        // Registered before the dialog is shown. When it shows, the dim is set to 0.75, the sheet
        // container is made transparent so the layout's own background shows through, and the
        // sheet opens fully expanded rather than collapsed.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialog;
                bottomSheetDialog.getWindow().setDimAmount(0.75f);
                View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackgroundResource(android.R.color.transparent);
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        binding.textView21.setVisibility(View.GONE);

        if(order.getStrategy() == ProductType.CNC && order.getDetail().exchange == OrderSide.BUY) {
            ScripQueries.getInstance();
            getActivity();
            order.getScrip().getExchange().getValue();
            order.getScrip().getTradingSymbol();
        }

        return binding.getRoot();
    }

    /**
     * Places every slice immediately, without waiting for responses, by recursing until
     * remainingQuantity reaches 0. For 2500/1000: 1000 is placed (1500 left), then 1000 (500 left,
     * equal to the remainder), then 500 (0 left), giving three init calls, which matches
     * totalSplitOrders.
     */
    public final void placeSplitOrder(long quantity) {
        ((AbstractOrder) order).quantity = quantity;
        ((AbstractOrder) order).orderNumber = "ANY";
        order.init(getActivity(), this);
        remainingQuantity = remainingQuantity - quantity;
        // The remainder slice is chosen only when what is left equals splitRemainder. With
        // splitRemainder 0, 2000/1000 places 1000 twice and stops at 0.
        if(remainingQuantity != 0 && remainingQuantity == splitRemainder){
            placeSplitOrder(splitRemainder);
        } else if(remainingQuantity != 0){
            placeSplitOrder(splitQuantity);
        }
    }

    /**
     * Places exactly one slice. In one-at-a-time mode, onOrderUpdate calls this again for each
     * following slice after a response arrives.
     */
    public final void placeOrder(long quantity) {
        ((AbstractOrder) order).quantity = quantity;
        ((AbstractOrder) order).orderNumber = "ANY";
        order.init(getActivity(), this);
    }

    /**
     * Shows the final result. For a basket order with a detail, it first refreshes the basket from
     * the order report. Split results pass a null detail and so go straight to the dialog.
     */
    public final void showOrderResult(final String message, OrderDetail orderDetail){
        // If basket
        if(orderDetail != null && isFromBasket){
            // order report to basket
            AppUtils.getInstance().showProgress(getActivity(), false, "");
            new ScripMarginModel();
            new SpanCalculator();
            // Loads the order report for this basket entry, keyed by its s2kId; the progress shown
            // just above stays up until one of the callbacks dismisses it.
            BasketOrderUtils.loadOrderReport(getActivity(), basketOrder.s2kId, new BasketOrderUtils.ReportCallback() {
                @Override
                public void onReportLoaded(ReportOrderBookModel report) {
                    // With a report, it is stored on the basket entry and copied into it, then the
                    // basket is saved under basketName. A null report, or a missing basket entry,
                    // goes straight to the status dialog.
                    if(report != null && basketOrder != null){
                        basketOrder.reportModel = report;
                        new ScripMarginModel();
                        new SpanCalculator();
                        BasketOrderUtils.copyReportToBasket(basketOrder, report);
                        new ScripMarginModel();
                        new SpanCalculator();
                        BasketOrderUtils.createBasketOrder(getActivity(), basketOrder, basketName, 0.0F, true, new BasketManager.BasketCallback() {
                            @Override
                            public void onSuccess(ArrayList<Basket> baskets, short sStatus, boolean bShowNotification) {
                                AppUtils.getInstance().dismissProgress();
                                // Only status 2 leads to the status dialog; for any other status
                                // the progress is dismissed and no result is shown.
                                if(sStatus == 2) {
                                    showStatusDialog(message);
                                }
                            }

                            @Override
                            public void onError(String orderStatus) {
                                AppUtils.getInstance().dismissProgress();
                                showStatusDialog(message);
                            }
                        });
                    } else {
                        AppUtils.getInstance().dismissProgress();
                        showStatusDialog(message);
                    }
                }

                @Override
                public void onFailure() {
                    AppUtils.getInstance().dismissProgress();
                    showStatusDialog(message);
                }
            });
        } else {
            // For a non-basket modify, the detail's errorMessage is passed to fetchBasketInfo
            // before the result is shown.
            if(orderDetail != null && orderDetail.orderStatus == OrderAction.MODIFY){
                new BasketOrderUtils().fetchBasketInfo(getActivity(), orderDetail.errorMessage);
            }
            showStatusDialog(message);
        }
    }

    /**
     * Safe to call when no split progress dialog was ever created.
     */
    public final void hideSplitProgress() {
        if (splitProgress != null) {
            splitProgress.scheduleDismiss();
        }
    }

    /**
     * Forwards the response count to the split progress dialog when one exists.
     */
    public final void updateSplitProgress(long orderCount) {
        if (splitProgress != null) {
            splitProgress.updateProgress(orderCount);
        }
    }

    /**
     * "Order Book" is the positive button and "Close" the negative one; the dialog is built with
     * -1 and false as its further arguments.
     */
    public final void showStatusDialog(String message) {
        DialogManager.getInstance(getActivity()).showTwoButtonAlert("Order Status", message,
                "Order Book", "Close", -1, false,
                new DialogManager.ConfirmDialogCallback() {
                    @Override
                    public void onPositiveButtonClicked() {
                        // The sheet is dismissed, then, when a ScripState instance exists, it is
                        // treated as MainActivity and asked to handle action 6 with a fresh state.
                        dismiss();
                        AppUtils.getInstance().isDialogShown = true;
                        if(ScripState.instance != null){
                            ScripState state = new ScripState();
                            ((MainActivity) ScripState.instance).handleAction((short) 6, state);
                        }
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        // For a basket order inside the order activity, the basket id and name are
                        // returned with RESULT_OK before the activity finishes. Inside the basket
                        // activity, a local "CallUpdatedBasket" broadcast is sent instead. In any
                        // other activity nothing happens and the sheet stays open.
                        if (isFromBasket){
                            if (getActivity() instanceof OrderMainActivity) {
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("basketId", basketId);
                                returnIntent.putExtra("basketName", basketName);
                                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                                getActivity().finish();

                            } else if (getActivity() instanceof MelneTorMainActivity) {
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("CallUpdatedBasket"));
                                dismiss();
                            }
                        } else {
                            // Outside a basket, the order activity is finished. When the sheet's
                            // parent fragment is the order report, the sheet is dismissed and
                            // action 6 is requested, as for the positive button. Anywhere else the
                            // sheet is only dismissed.
                            if (getActivity() instanceof OrderMainActivity) {
                                getActivity().finish();
                            } else {
                                if (getParentFragment() instanceof OrderReportFragment) {
                                    dismiss();
                                    if (ScripState.instance != null) {
                                        ScripState state = new ScripState();
                                        ((MainActivity) ScripState.instance).handleAction((short) 6, state);
                                    }
                                } else {
                                    dismiss();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fills the sheet according to the concrete order type and casts the order to that class. An
     * order type not listed falls through to default and leaves the layout unchanged.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(order != null) {
            OrderType orderType = order.getOrderType();
            switch (orderType){
                // Headline caption for cancel or square-off; the headline background is green for
                // a buy and red for a sell.
                case Normal:
                    NormalOrder normalOrder = (NormalOrder) order;
                    if(normalOrder.orderCategory == OrderAction.CANCEL){
                        binding.textView2.setText("CANCEL ORDER");
                    } else if (normalOrder.orderCategory == OrderAction.SQUARE_OFF)
                        binding.textView2.setText("SQUARE OFF ORDER");

                    if(normalOrder.transactionType == OrderSide.BUY) {
                        binding.textView17.setText("Buy Order");
                        binding.textView2.setBackgroundColor((getResources().getColor(R.color.mountain_meadow)));
                    } else {
                        binding.textView17.setText("Sell Order");
                        binding.textView2.setBackgroundColor((getResources().getColor(R.color.red)));
                    }
                    binding.linearLayout2.setVisibility(View.GONE);
                    binding.textView9.setText(ProductType.getProductTypeForLeap(normalOrder.productType, normalOrder.orderType, normalOrder.scrip.getPriceInfo()));

                    // Currency quantities are held in lots: quantity 4 with lot size 1000 shows
                    // 4000 units here and 4 lots below. Currency prices use 4 decimals; everything
                    // else uses 2.
                    if(normalOrder.scrip.getPriceInfo() == Segment.CURRENCY) {
                        binding.textView10.setText(String.valueOf(normalOrder.quantity*((DerivativesScripInfo) normalOrder.scrip).fetchLotSize(getActivity(), false)));
                        ParamReader.setPriceText(AppUtils.getInstance(), normalOrder.price, 4, binding.textView7);
                        ParamReader.setPriceText(AppUtils.getInstance(), normalOrder.triggerPrice, 4, binding.textView16);
                        binding.textView4.setText(String.valueOf(normalOrder.disclosedQuantity*((DerivativesScripInfo) normalOrder.scrip).fetchLotSize(getActivity(), false)));
                    } else {
                        binding.textView10.setText(String.valueOf(normalOrder.quantity));
                        ParamReader.setPriceText(AppUtils.getInstance(), normalOrder.price, 2, binding.textView7);
                        ParamReader.setPriceText(AppUtils.getInstance(), normalOrder.triggerPrice, 2, binding.textView16);
                        binding.textView4.setText(String.valueOf(normalOrder.disclosedQuantity));
                    }

                    // The lot rows appear only for non-cash scrips. Non-currency derivatives
                    // divide by the lot size, so quantity 100 with lot size 25 shows 4 lots.
                    if(normalOrder.scrip.getPriceInfo() != Segment.CASH) {
                        binding.linearLayout4.setVisibility(View.VISIBLE);
                        binding.linearLayout3.setVisibility(View.VISIBLE);
                        if(normalOrder.scrip.getPriceInfo() == Segment.CURRENCY) {
                            binding.textView11.setText(String.valueOf(normalOrder.quantity));
                            binding.textView3.setText(String.valueOf(normalOrder.disclosedQuantity));
                        } else {
                            binding.textView11.setText(String.valueOf(normalOrder.quantity / ((DerivativesScripInfo) normalOrder.scrip).fetchLotSize(getActivity(), false)));
                            binding.textView3.setText(String.valueOf(normalOrder.disclosedQuantity / ((DerivativesScripInfo) normalOrder.scrip).fetchLotSize(getActivity(), false)));
                        }
                    } else {
                        binding.linearLayout4.setVisibility(View.GONE);
                        binding.linearLayout3.setVisibility(View.GONE);
                    }

                    binding.textView22.setText(normalOrder.validity.toString());
                    // Validity is compared through its text form. For MyGTD or GTD the date row
                    // shows the detail's createTime formatted as dd-MMM-yyyy.
                    if(normalOrder.orderDetail.validity.toString().equalsIgnoreCase(OrderValidity.MyGTD.toString()) || normalOrder.orderDetail.validity.toString().equalsIgnoreCase(OrderValidity.GTD.toString())){
                        binding.linearLayout8.setVisibility(View.VISIBLE);
                        binding.textView23.setText(AppUtils.getInstance().formatTimestamp(normalOrder.orderDetail.createTime, "dd-MMM-yyyy"));
                    } else{
                        binding.linearLayout8.setVisibility(View.GONE);
                    }
                    // A price of 0 is labelled as a market order, and any other price as a limit
                    // order.
                    if(normalOrder.price == 0){
                        binding.textView8.setText(R.string.label_market);
                    } else{
                        binding.textView8.setText(R.string.label_limit);
                    }

                    // An F&O order with no disclosed quantity hides both disclosed-quantity rows.
                    if(normalOrder.disclosedQuantity == 0 && normalOrder.scrip.getPriceInfo() == Segment.FNO){
                        binding.linearLayout1.setVisibility(View.GONE);
                        binding.linearLayout3.setVisibility(View.GONE);
                    }
                    break;

                // Bracket orders show a second leg, whose captions are the reverse of the first
                // leg's side.
                case Bracket:
                    BracketOrder bracketOrder = (BracketOrder) order;
                    if(bracketOrder.orderCategory == OrderAction.CANCEL){
                        binding.textView2.setText("CANCEL ORDER");
                    } else if(bracketOrder.orderCategory == OrderAction.SQUARE_OFF){
                        binding.textView2.setText("SQUARE OFF ORDER");
                    }

                    if(bracketOrder.transactionType == OrderSide.BUY) {
                        binding.textView17.setText(getResources().getString(R.string.title_leg1_buy));
                        binding.textView18.setText(getResources().getString(R.string.title_leg2_sell));
                        binding.textView2.setBackgroundColor((getResources().getColor(R.color.mountain_meadow)));
                    } else {
                        binding.textView17.setText(getResources().getString(R.string.title_leg1_sell));
                        binding.textView18.setText(getResources().getString(R.string.title_leg2_buy));
                        binding.textView2.setBackgroundColor((getResources().getColor(R.color.red)));
                    }
                    // Unlike the Normal case, every non-cash scrip, currency included, shows
                    // quantity divided by lot size here.
                    if(bracketOrder.scrip.getPriceInfo() != Segment.CASH) {
                        binding.linearLayout4.setVisibility(View.VISIBLE);
                        binding.textView11.setText(String.valueOf(bracketOrder.quantity / ((DerivativesScripInfo) bracketOrder.scrip).fetchLotSize(getActivity(), false)));

                        binding.linearLayout3.setVisibility(View.VISIBLE);
                        binding.textView3.setText(String.valueOf(bracketOrder.disclosedQuantity / ((DerivativesScripInfo) bracketOrder.scrip).fetchLotSize(getActivity(), false)));
                    } else {
                        binding.linearLayout4.setVisibility(View.GONE);
                        binding.linearLayout3.setVisibility(View.GONE);
                    }

                    binding.linearLayout2.setVisibility(View.VISIBLE);
                    binding.textView10.setText(String.valueOf(bracketOrder.quantity));
                    binding.textView9.setText(ProductType.getProductTypeForLeap(bracketOrder.productType, bracketOrder.orderType, bracketOrder.scrip.getPriceInfo()));

                    // A cancel with a detail shows the second-leg fields from the detail's low,
                    // market and close prices. Otherwise they come from the order's stop-loss,
                    // target and limit-loss prices.
                    if(bracketOrder.orderCategory == OrderAction.CANCEL && bracketOrder.orderDetail != null){
                        if(bracketOrder.scrip.getPriceInfo() == Segment.CURRENCY) {
                            ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.price, 4, binding.textView7);
                            ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.triggerPrice, 4, binding.textView16);
                            binding.textView5.setText(R.string.trade_txt_DisclosedQty_currency);
                            binding.textView4.setText(String.valueOf(bracketOrder.disclosedQuantity));
                            OrderViewHelper.setFormattedText(AppUtils.getInstance(), bracketOrder.orderDetail.lowPrice, 4, binding.textView14);
                            OrderViewHelper.setFormattedText(AppUtils.getInstance(), bracketOrder.orderDetail.marketPrice, 4, binding.textView1);
                            OrderViewHelper.setFormattedText(AppUtils.getInstance(), bracketOrder.orderDetail.closePrice, 4, binding.textView6);
                        } else {
                            ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.price, 2, binding.textView7);
                            ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.triggerPrice, 2, binding.textView16);
                            binding.textView5.setText(R.string.label_disclosed_qty);
                            binding.textView4.setText(String.valueOf(bracketOrder.disclosedQuantity));
                            OrderViewHelper.setFormattedText(AppUtils.getInstance(), bracketOrder.orderDetail.lowPrice, 2, binding.textView14);
                            OrderViewHelper.setFormattedText(AppUtils.getInstance(), bracketOrder.orderDetail.marketPrice, 2, binding.textView1);
                            OrderViewHelper.setFormattedText(AppUtils.getInstance(), bracketOrder.orderDetail.closePrice, 2, binding.textView6);
                        }
                    } else {
                        if(bracketOrder.scrip.getPriceInfo() == Segment.CURRENCY) {
                            ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.price, 4, binding.textView7);
                            ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.triggerPrice, 4, binding.textView16);
                            binding.textView4.setText(String.valueOf(bracketOrder.disclosedQuantity));
                            ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.stopLossPrice, 4, binding.textView14);
                            ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.bracketTargetPrice, 4, binding.textView1);
                            ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.limitLossPrice, 4, binding.textView6);
                        } else {
                            ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.price, 2, binding.textView7);
                            ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.triggerPrice, 2, binding.textView16);
                            binding.textView4.setText(String.valueOf(bracketOrder.disclosedQuantity));

                            ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.stopLossPrice, 2, binding.textView14);
                            ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.bracketTargetPrice, 2, binding.textView1);
                            ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.limitLossPrice, 2, binding.textView6);
                        }
                    }
                    binding.linearLayout7.setVisibility(View.GONE);
                    binding.textView22.setText(bracketOrder.validity.toString());
                    // Reads orderDetail.validity without a null check, so this case expects the
                    // order to carry a detail.
                    if(bracketOrder.orderDetail.validity.toString().equalsIgnoreCase(OrderValidity.MyGTD.toString()) || bracketOrder.orderDetail.validity.toString().equalsIgnoreCase(OrderValidity.GTD.toString())){
                        binding.linearLayout8.setVisibility(View.VISIBLE);
                        binding.textView23.setText(AppUtils.getInstance().formatTimestamp(bracketOrder.orderDetail.createTime, "dd-MMM-yyyy"));
                    } else{
                        binding.linearLayout8.setVisibility(View.GONE);
                    }

                    if(bracketOrder.price == 0){
                        binding.textView8.setText(R.string.label_market);
                    } else{
                        binding.textView8.setText(R.string.label_limit);
                    }

                    // The BIGTRADEPLUS product hides linearLayout9.
                    if(bracketOrder.productType == ProductType.BIGTRADEPLUS){
                        binding.linearLayout9.setVisibility(View.GONE);
                    }

                    if(bracketOrder.disclosedQuantity == 0 && bracketOrder.scrip.getPriceInfo() == Segment.FNO){
                        binding.linearLayout1.setVisibility(View.GONE);
                        binding.linearLayout3.setVisibility(View.GONE);
                    }
                    break;

                // Same layout as the bracket case, plus the trailing price in textView15, which
                // comes from the detail's last traded price on cancel and from secondaryPrice
                // otherwise.
                case BracketTSL:
                    BracketPlusTsl tslOrder = (BracketPlusTsl) order;
                    if(tslOrder.orderCategory == OrderAction.CANCEL){
                        binding.textView2.setText("CANCEL ORDER");
                    } else if(tslOrder.orderCategory == OrderAction.SQUARE_OFF){
                        binding.textView2.setText("SQUARE OFF ORDER");
                    }

                    if(tslOrder.transactionType == OrderSide.BUY) {
                        binding.textView17.setText(getResources().getString(R.string.title_leg1_buy));
                        binding.textView18.setText(getResources().getString(R.string.title_leg2_sell));
                        binding.textView2.setBackgroundColor((getResources().getColor(R.color.mountain_meadow)));
                    } else {
                        binding.textView17.setText(getResources().getString(R.string.title_leg1_sell));
                        binding.textView18.setText(getResources().getString(R.string.title_leg2_buy));
                        binding.textView2.setBackgroundColor((getResources().getColor(R.color.red)));
                    }
                    if(tslOrder.scrip.getPriceInfo() != Segment.CASH) {
                        binding.linearLayout4.setVisibility(View.VISIBLE);
                        binding.textView11.setText(String.valueOf(tslOrder.quantity / ((DerivativesScripInfo) tslOrder.scrip).fetchLotSize(getActivity(), false)));

                        binding.linearLayout3.setVisibility(View.VISIBLE);
                        binding.textView3.setText(String.valueOf(tslOrder.disclosedQuantity / ((DerivativesScripInfo) tslOrder.scrip).fetchLotSize(getActivity(), false)));
                    } else {
                        binding.linearLayout4.setVisibility(View.GONE);
                        binding.linearLayout3.setVisibility(View.GONE);
                    }

                    binding.linearLayout2.setVisibility(View.VISIBLE);
                    binding.textView10.setText(String.valueOf(tslOrder.quantity));
                    binding.textView9.setText(ProductType.getProductTypeForLeap(tslOrder.productType, tslOrder.orderType, tslOrder.scrip.getPriceInfo()));

                    if(tslOrder.orderCategory == OrderAction.CANCEL && tslOrder.orderDetail != null){
                        if(tslOrder.scrip.getPriceInfo() == Segment.CURRENCY) {
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOrder.price, 4, binding.textView7);
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOrder.triggerPrice, 4, binding.textView16);
                            binding.textView4.setText(String.valueOf(tslOrder.disclosedQuantity));
                            OrderViewHelper.setFormattedText(AppUtils.getInstance(), tslOrder.orderDetail.lowPrice, 4, binding.textView14);
                            OrderViewHelper.setFormattedText(AppUtils.getInstance(), tslOrder.orderDetail.marketPrice, 4, binding.textView1);
                            OrderViewHelper.setFormattedText(AppUtils.getInstance(), tslOrder.orderDetail.closePrice, 4, binding.textView6);
                            OrderViewHelper.setFormattedText(AppUtils.getInstance(), tslOrder.orderDetail.lastTradedPrice, 4, binding.textView15);
                        } else {
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOrder.price, 2, binding.textView7);
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOrder.triggerPrice, 2, binding.textView16);
                            binding.textView4.setText(String.valueOf(tslOrder.disclosedQuantity));
                            OrderViewHelper.setFormattedText(AppUtils.getInstance(), tslOrder.orderDetail.lowPrice, 2, binding.textView14);
                            OrderViewHelper.setFormattedText(AppUtils.getInstance(), tslOrder.orderDetail.marketPrice, 2, binding.textView1);
                            OrderViewHelper.setFormattedText(AppUtils.getInstance(), tslOrder.orderDetail.closePrice, 2, binding.textView6);
                            OrderViewHelper.setFormattedText(AppUtils.getInstance(), tslOrder.orderDetail.lastTradedPrice, 2, binding.textView15);
                        }
                    } else {
                        if(tslOrder.scrip.getPriceInfo() == Segment.CURRENCY) {
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOrder.price, 4, binding.textView7);
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOrder.triggerPrice, 4, binding.textView16);
                            binding.textView5.setText(R.string.trade_txt_DisclosedQty_currency);
                            binding.textView4.setText(String.valueOf(tslOrder.disclosedQuantity));
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOrder.stopLossPrice, 4, binding.textView14);
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOrder.bracketTargetPrice, 4, binding.textView1);
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOrder.limitLossPrice, 4, binding.textView6);
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOrder.secondaryPrice, 4, binding.textView15);
                        } else {
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOrder.price, 2, binding.textView7);
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOrder.triggerPrice, 2, binding.textView16);
                            binding.textView5.setText(R.string.label_disclosed_qty);
                            binding.textView4.setText(String.valueOf(tslOrder.disclosedQuantity));
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOrder.stopLossPrice, 2, binding.textView14);
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOrder.bracketTargetPrice, 2, binding.textView1);
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOrder.limitLossPrice, 2, binding.textView6);
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOrder.secondaryPrice, 2, binding.textView15);
                        }
                    }
                    binding.textView22.setText(tslOrder.validity.toString());
                    if(tslOrder.orderDetail.validity.toString().equalsIgnoreCase(OrderValidity.MyGTD.toString()) || tslOrder.orderDetail.validity.toString().equalsIgnoreCase(OrderValidity.GTD.toString())){
                        binding.linearLayout8.setVisibility(View.VISIBLE);
                        binding.textView23.setText(AppUtils.getInstance().formatTimestamp(tslOrder.orderDetail.createTime, "dd-MMM-yyyy"));
                    } else{
                        binding.linearLayout8.setVisibility(View.GONE);
                    }
                    if(tslOrder.price == 0){
                        binding.textView8.setText(R.string.label_market);
                    } else{
                        binding.textView8.setText(R.string.label_limit);
                    }
                    if(tslOrder.productType == ProductType.BIGTRADEPLUS){
                        binding.linearLayout9.setVisibility(View.GONE);
                    }

                    if(tslOrder.disclosedQuantity == 0 && tslOrder.scrip.getPriceInfo() == Segment.FNO){
                        binding.linearLayout1.setVisibility(View.GONE);
                        binding.linearLayout3.setVisibility(View.GONE);
                    }

                    // When the trailing price just written reads as zero, the feed price is shown
                    // instead if a feed order exists. The check parses the text back, so it relies
                    // on that text being numeric, such as "0.00".
                    if(Double.parseDouble(binding.textView15.getText().toString().trim()) == 0.0){
                        if(tslOrder.feedOrder != null){
                            binding.textView15.setText(tslOrder.feedOrder.formatPrice());
                        }
                    }


                    break;

                // Trailing-stop orders always use 2 decimals, hide the lot rows, and caption the
                // second section "Trail Details".
                case TSL:
                    TSLOrder tslOnlyOrder = (TSLOrder) order;
                    if(tslOnlyOrder.transactionType == OrderSide.BUY) {
                        binding.textView17.setText("Buy Order");
                        binding.textView2.setBackgroundColor((getResources().getColor(R.color.mountain_meadow)));
                    } else {
                        binding.textView17.setText("Sell Order");
                        binding.textView2.setBackgroundColor((getResources().getColor(R.color.red)));
                    }
                    binding.linearLayout4.setVisibility(View.GONE);
                    binding.linearLayout3.setVisibility(View.GONE);
                    binding.linearLayout2.setVisibility(View.VISIBLE);
                    binding.textView18.setText("Trail Details");
                    binding.textView10.setText(String.valueOf(tslOnlyOrder.quantity));
                    binding.textView9.setText(ProductType.getProductTypeForLeap(tslOnlyOrder.productType, tslOnlyOrder.orderType, tslOnlyOrder.scrip.getPriceInfo()));


                    // On cancel, textView14 shows the detail's traded value. The trail price falls
                    // back from the last traded price, when above zero, to the feed price, and
                    // then to "0.00".
                    if(tslOnlyOrder.orderCategory == OrderAction.CANCEL && tslOnlyOrder.orderDetail != null){
                        ParamReader.setPriceText(AppUtils.getInstance(), tslOnlyOrder.price, 2, binding.textView7);
                        ParamReader.setPriceText(AppUtils.getInstance(), tslOnlyOrder.triggerPrice, 2, binding.textView16);
                        binding.textView4.setText(String.valueOf(tslOnlyOrder.disclosedQuantity));

                        OrderViewHelper.setFormattedText(AppUtils.getInstance(), tslOnlyOrder.orderDetail.tradedValue, 2, binding.textView14);
                        if(tslOnlyOrder.orderDetail.lastTradedPrice > 0.00f) {
                            OrderViewHelper.setFormattedText(AppUtils.getInstance(), tslOnlyOrder.orderDetail.lastTradedPrice, 2, binding.textView15);
                        }else {
                            if(tslOnlyOrder.feedOrder != null){
                                binding.textView15.setText(tslOnlyOrder.feedOrder.formatPrice());
                            }else{
                                binding.textView15.setText("0.00");
                            }
                        }
                    } else{
                        // Otherwise, textView14 shows the target price. The trail price falls back
                        // from secondaryPrice, when above zero, to the feed price, and then to
                        // "0.00".
                        ParamReader.setPriceText(AppUtils.getInstance(), tslOnlyOrder.price, 2, binding.textView7);
                        ParamReader.setPriceText(AppUtils.getInstance(), tslOnlyOrder.triggerPrice, 2, binding.textView16);
                        binding.textView5.setText(R.string.label_disclosed_qty);
                        binding.textView4.setText(String.valueOf(tslOnlyOrder.disclosedQuantity));

                        ParamReader.setPriceText(AppUtils.getInstance(), tslOnlyOrder.bracketTargetPrice, 2, binding.textView14);
                        if(tslOnlyOrder.secondaryPrice > 0) {
                            ParamReader.setPriceText(AppUtils.getInstance(), tslOnlyOrder.secondaryPrice, 2, binding.textView15);
                        }else {
                            if(tslOnlyOrder.feedOrder != null){
                                binding.textView15.setText(tslOnlyOrder.feedOrder.formatPrice());
                            }else{
                                binding.textView15.setText("0.00");
                            }
                        }
                    }

                    ((View) binding.textView1.getParent()).setVisibility(View.GONE);
                    // The row holding textView1 and linearLayout9 are both hidden for this type.
                    binding.linearLayout9.setVisibility(View.GONE);
                    binding.textView22.setText(tslOnlyOrder.validity.toString());
                    if(tslOnlyOrder.orderDetail.validity.toString().equalsIgnoreCase(OrderValidity.MyGTD.toString()) || tslOnlyOrder.orderDetail.validity.toString().equalsIgnoreCase(OrderValidity.GTD.toString())){
                        binding.linearLayout8.setVisibility(View.VISIBLE);
                        binding.textView23.setText(AppUtils.getInstance().formatTimestamp(tslOnlyOrder.orderDetail.createTime, "dd-MMM-yyyy"));
                    } else{
                        binding.linearLayout8.setVisibility(View.GONE);
                    }
                    if(tslOnlyOrder.price == 0){
                        binding.textView8.setText(R.string.label_market);
                    } else{
                        binding.textView8.setText(R.string.label_limit);
                    }
                    break;

                default:
                    break;
            }

            // A cancel action swaps the sheet title to the cancel-confirmation text, whatever the
            // order type.
            if(order.getAction() == OrderAction.CANCEL) {
                binding.textView20.setText(getResources().getString(R.string.title_cancel_order_confirmation));
            }
        }

        // The listener is attached to textView2, and onClick acts only when the clicked view's id
        // is btnConfirm.
        binding.textView2.setOnClickListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        // The confirm control is disabled and its listener removed before anything else runs.
        // Together with isConfirming, this stops a second tap while confirmation is pending.
        if(v.getId() == R.id.btnConfirm){
            if(isConfirming){return;}
            isConfirming = true;
            binding.textView2.setClickable(false);
            binding.textView2.setEnabled(false);
            binding.textView2.setOnClickListener(null);
            if(NetworkUtils.isConnected(getActivity())){
                // Requests confirmation with ActionType.NONE, true and 2. onFailure re-enables the
                // control so the user can tap again.
                ConfirmationDialogs.getInstance().requestConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                    @Override
                    public void onFailure() {
                        isConfirming = false;
                        binding.textView2.setClickable(true);
                        binding.textView2.setEnabled(true);
                        binding.textView2.setOnClickListener(OrderConfirmationFragment.this);
                    }

                    @Override
                    public void onSuccess() {
                        // A plain order shows the generic progress; a split order uses its own
                        // progress dialog instead.
                        if(!isSplitOrder) {
                            AppUtils.getInstance().showProgress(getActivity(), false, null);
                        }
                        if(!isSubmitting) {
                            isSubmitting = true;
                            // Split placement resets the response count and records the start
                            // time. SplitOrderFlag 1 sends all slices at once through
                            // placeSplitOrder; any other value sends only the first full slice and
                            // leaves the rest to onOrderUpdate.
                            if (isSplitOrder) {
                                splitIndex = 0;
                                splitTimerActive = true;
                                startTime = System.currentTimeMillis();
                                if (UserSettingsManager.getInstance().settings.get(UserSetting.SplitOrderFlag).intValue() == 1) {
                                    placeSplitOrder(splitQuantity);
                                } else {
                                    placeOrder(splitQuantity);
                                }
                                // The progress dialog starts at 0 of totalSplitOrders.
                                splitProgress = new SplitOrderProgressDialog();
                                splitProgress.show(getActivity(), "Split Order", splitIndex, totalSplitOrders);
                                // The split start is logged as a "~"-joined record of instrument
                                // name, order quantity and slice size; any logging error is
                                // ignored.
                                try {
                                    if (getActivity() != null) {
                                        String sMessage = "Split Order Initiated~" + ((AbstractOrder) order).scrip.getInstrumentName() + "~" + ((AbstractOrder) order).quantity + "~" + splitQuantity;
                                        ErrorLogger error = new ErrorLogger(getActivity());
                                        error.log("Split Order", "Mandatory", sMessage, "OrderConfirmationDialogFragment", null);
                                    }
                                } catch (Exception e) {
                                }

                            } else {
                                // A plain order is placed once, with this fragment receiving the
                                // response through onOrderUpdate.
                                order.init(getActivity(), OrderConfirmationFragment.this);
                            }
                            try {
                                AnalyticsLogger.getInstance(getActivity()).logEvent("order_confirmation");
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            } else{
                // Without a network the control is re-enabled at once, and a no-network alert is
                // shown.
                isConfirming = false;
                binding.textView2.setClickable(true);
                binding.textView2.setEnabled(true);
                binding.textView2.setOnClickListener(this);
                DialogManager.getInstance(getActivity()).showNoNetworkAlert();
            }
        }
    }
    /**
     * Action perform after the order transaction made
     * @param remarks       : Exchange remarks
     * @param message       : Error/Success message
     * @param status
     */
    @Override
    public void onOrderUpdate(String remarks, String message, String status) {
        // A single order finishes here. A split order counts responses until all of them have
        // arrived, or until one fails when the orders are sent one at a time.
        if(!isSplitOrder){
            // Progress is dismissed before the remark is examined, so it closes for both success
            // and failure.
            AppUtils.getInstance().dismissProgress();
            // This exact remark, compared ignoring case, unlocks both flags and the control and
            // only shows a toast, so the same order can be confirmed again.
            if(remarks.equalsIgnoreCase("Connection timeout, please try again"))
            {
                isSubmitting = false;
                isConfirming = false;
                binding.textView2.setClickable(true);
                binding.textView2.setEnabled(true);
                binding.textView2.setOnClickListener(this);
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, remarks);
                return;
            }
            OrderDetail orderDetail = null;
            IScrip iScrip = null;
            if(order != null){
                iScrip = order.getScrip();
                orderDetail = order.getDetail();
            }

            // Success needs a non-empty status and a remark of TRUE or NO_ERROR. The message then
            // depends on the detail's action: cancel reads Cancelled, an after-market modify reads
            // Submitted, any other modify reads Modified, and everything else reads Submitted.
            if (!status.isEmpty() && (remarks.toUpperCase(Locale.US).equalsIgnoreCase("TRUE") || remarks.toUpperCase(Locale.US).equalsIgnoreCase("NO_ERROR"))) {
                String scripName = iScrip != null ? iScrip.getInstrumentName() : "";
                if (orderDetail != null && orderDetail.orderStatus == OrderAction.CANCEL) {
                    showOrderResult(StringHelper.concat(scripName, " : Order has been Cancelled. \nPlease Check Order Status in Order Book."), orderDetail);
                } else if(orderDetail != null && orderDetail.orderStatus == OrderAction.MODIFY){
                    if(orderDetail.afterMarket){
                        showOrderResult(StringHelper.concat(scripName, " : Order has been Submitted. \nPlease Check Order Status in Order Book."), orderDetail);
                    } else{
                        showOrderResult(StringHelper.concat(scripName, " : Order has been Modified. \nPlease Check Order Status in Order Book."), orderDetail);
                    }

                } else {
                    showOrderResult(StringHelper.concat(scripName, " : Order has been Submitted. \nPlease Check Order Status in Order Book."), orderDetail);
                }
                try{
                    AnalyticsLogger.getInstance(getActivity()).logEvent("order_success");
                }catch (Exception e){}
            } else{
                // An empty message, or the literal "null" or "null^", is replaced with a generic
                // review-your-order-book text.
                if((message.isEmpty()) || (message.equals("")) || (message.equalsIgnoreCase("null") || message.equalsIgnoreCase("null^"))){
                    showOrderResult("We are facing some issue in placing this order, please review your order book.", orderDetail);
                } else {
                    showOrderResult(message, orderDetail);
                }
            }
        } else{
            // The progress receives the count of responses received before this one, so the first
            // response reports 0.
            updateSplitProgress(splitIndex);
            ++splitIndex;
            // A split order fails as a single one does; the first failure's message is kept.
            if (splitFailure == null && (status.isEmpty() || !(remarks.equalsIgnoreCase("TRUE") || remarks.equalsIgnoreCase("NO_ERROR")))) {
                splitFailure = message.isEmpty() || message.equalsIgnoreCase("null") || message.equalsIgnoreCase("null^")
                        ? "We are facing some issue in placing this order, please review your order book." : message;
            }
            // splitCount is at least 1 whenever the order was split, because the quantity exceeded
            // the freeze quantity.
            if(splitCount != 0) {
                // After the last response, or a failure when the orders go one at a time (no
                // further order is then placed), the split state is reset and one combined result
                // is shown with a null detail, so the basket path is not taken.
                if(splitIndex == totalSplitOrders || (splitFailure != null
                        && UserSettingsManager.getInstance().settings.get(UserSetting.SplitOrderFlag).intValue() == 0)){
                    // The split progress and the generic progress are both closed before the
                    // combined result is shown.
                    hideSplitProgress();
                    AppUtils.getInstance().dismissProgress();
                    isSplitOrder = false;
                    splitIndex = 0;
                    remainderFlag = 0;
                    splitRemainder = splitCount = totalSplitOrders = 0;
                    IScrip splitScrip = order.getScrip();
                    String scripName = splitScrip != null ? splitScrip.getInstrumentName() : "";
                    String failure = splitFailure;
                    splitFailure = null;
                    showOrderResult(failure != null ? failure : scripName + " : Order has been Submitted. \nPlease Check Order Status in Order Book.", null);
                }else if(UserSettingsManager.getInstance().settings.get(UserSetting.SplitOrderFlag).intValue() == 0) {
                    if(splitIndex == splitCount){
                        placeOrder(splitRemainder);
                    }else{
                        placeOrder(splitQuantity);
                    }
                }
            }
            // The timer flag is lowered on the first split response and stays down for the rest of
            // the run.
            if (splitTimerActive) {
                System.currentTimeMillis();
                splitTimerActive = false;
            }
        }
    }
}
