/*
 * Bottom sheet that squares off every position the parent position screen has flagged with
 * isSquaredOff, once the user confirms. On confirm, each position becomes one or more exit orders.
 * Cash positions may be moved to the other exchange according to the radio option, and FNO
 * positions larger than the getFreezedQty value are split into chunks of that size plus a
 * remainder. BIGTRADEPLUS positions are handled differently: the sheet fetches the order book and
 * builds modify orders for the entries that match them. Orders run one at a time, and each order's
 * init reports back through onOrderUpdate, which advances orderIndex and starts the next. The
 * sheet dismisses itself a second after orderIndex reaches totalOrders.
 */
package app.orders.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.orderengine.orders.AbstractOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.IEquityOrder;
import com.renbevel.espressomobile.reports.model.ReportNetPositionModel;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import account.CustomerSession;

import app.basket.report.DialogShowListener;
import app.binding.RadioOptionBinding;
import app.core.ConfirmationDialogs;
import app.core.FeedApiType;
import app.dialog.DialogManager;
import app.actions.DispatchClickListener;
import app.reports.PositionReportFragment;
import app.instrument.Segment;
import app.order.OrderCallback;
import app.order.ProductType;
import app.orders.ui.SplitOrderProgressDialog;
import app.orderactions.OrderActions;
import app.orderactions.OrderParams;
import app.orderactions.ReportResponseHandler;
import app.scripmaster.ScripQueries;
import app.twofa2.ActionType;

import network.NetworkUtils;

import java.util.ArrayList;

public class SquareOffAllDialog extends BottomSheetDialogFragment
        implements View.OnClickListener,
        ReportResponseHandler.ResultCallback<Object>,
        OrderCallback {

    public RadioOptionBinding binding;
    public Activity activity;
    /**
     * Starting value that orderIndex is reset to on every confirm.
     */
    public static final int defaultIndex = 0;

    /**
     * Index of the next order in orders to run; after the chain stops it equals the number of
     * orders that reported back.
     */
    public int orderIndex;
    /**
     * Planned order count: orders built locally plus one per big-trade position. The order book
     * reply replaces it with orders.size(), and onError subtracts the big-trade count instead.
     */
    public int totalOrders;

    public ArrayList<IEquityOrder> orders;
    public ArrayList<ReportNetPositionModel> positions;
    /**
     * BIGTRADEPLUS positions, which get no local exit order; their orders come from the order book
     * reply.
     */
    public ArrayList<ReportNetPositionModel> bigTradePositions;
    public SplitOrderProgressDialog progressDialog;
    /**
     * Set when any FNO position is split, so startOrders opens the progress dialog once.
     */
    public boolean progressPending;
    /**
     * True when any flagged cash position is CNC, EMF or BIGTRADE; it shows the exchange option
     * and enables exchange switching on confirm.
     */
    public boolean hasDeliveryPositions;

    /**
     * Marks that the local chain stopped with no built order left, so a later order book reply
     * must restart it, or finishIfDone may dismiss.
     */
    public boolean ordersDone;
    public boolean submitting;
    public boolean startTimePending;
    public long startTime;
    /**
     * Holds the last freeze quantity read and serves as the chunk size when an FNO position is
     * split.
     */
    public long lotSize;
    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        positions = new ArrayList<>(0);
        submitting = false;
        orderIndex = 0;

        // Without a parent fragment the list stays empty. With one, only entries flagged
        // isSquaredOff are copied, and the cast requires the parent to be PositionReportFragment.
        if (getParentFragment() != null) {
            ArrayList<ReportNetPositionModel> navigationPositions = ((PositionReportFragment) getParentFragment()).positions;
            for (ReportNetPositionModel position : navigationPositions) {
                if (position.isSquaredOff) {
                    positions.add(position);
                }
            }
        }

        // The loop stops at the first cash position with a delivery product, which is enough to
        // set the flag.
        for(ReportNetPositionModel p: positions) {
            if (p.scrip.getPriceInfo() == Segment.CASH) {
                if (p.productCategory == ProductType.CNC || p.productCategory == ProductType.EMF || p.productCategory == ProductType.BIGTRADE) {
                    hasDeliveryPositions = true;
                    break;
                }
            }
        }

        // Arguments must be set before the view is created. The count only labels the button and
        // is never compared with positions.size(); for example, 3 gives "CONFIRM SQ.OFF 3
        // POSITION".
        int selectedPositions = getArguments().getInt("selectedPositions", 0);

        binding.optionText.setText("CONFIRM SQ.OFF " + selectedPositions + " POSITION");

        if (hasDeliveryPositions) {
            binding.optionLayout.setVisibility(View.VISIBLE);
        } else {
            binding.optionLayout.setVisibility(View.GONE);
        }

        binding.optionText.setOnClickListener(this);

        binding.iconImage.setOnClickListener(new DispatchClickListener(this, 14));
    }

    @Override
    public void onResult(int resultCode, Object data) {
        // The reply is assumed to be a list of order book rows. A null or empty list goes through
        // onError, so the big-trade positions drop out of totalOrders.
        ArrayList<ReportOrderBookModel> orderBookList = (ArrayList<ReportOrderBookModel>) data;

        if (orderBookList == null || orderBookList.size() <= 0) {
            onError(null);
            return;
        }

        ArrayList<ReportOrderBookModel> matchingOrders = new ArrayList<>();

        // Pick the order book entries that belong to each big-trade position
        for (ReportNetPositionModel position : bigTradePositions) {
            ArrayList<ReportOrderBookModel> orders = new ArrayList<>();

            for (ReportOrderBookModel order : orderBookList) {
                // Cash positions match on the exchange number derived from the order's
                // exchangeCode plus an equal instrument and symbol. FNO positions match when the
                // order's filled value, truncated to int, equals segmentId.
                boolean filter = (position.scrip.getPriceInfo() == Segment.CASH && Exchanges.getExchangeNumber(order.exchangeCode) == position.scrip.getExchange().getValue() && java.util.Objects.equals(order.instrument, position.symbol))
                        || (position.scrip.getPriceInfo() == Segment.FNO && (int) order.filled == position.segmentId);
                if (filter) {
                    orders.add(order);
                }
            }

            for (ReportOrderBookModel order : orders) {
                // Each matched row takes the position's scrip so that createModifyOrder receives
                // it below.
                order.scrip = position.scrip;
                matchingOrders.add(order);
            }
        }

        for (ReportOrderBookModel matchingOrder : matchingOrders) {

            // Modify orders are appended after the local exit orders, so the running chain reaches
            // them by continuing from orderIndex; null results are skipped.
            AbstractOrder order = OrderActions.getInstance().createModifyOrder(activity, matchingOrder.scrip, matchingOrder);

            if (order != null) {
                orders.add(order);
            }
        }

        // Replaces the estimate. For example, with 2 local orders and 3 big-trade positions the
        // total was 5; if the book yields 4 modify orders it becomes 6.
        totalOrders = orders.size();

        if (progressDialog != null && progressDialog.dialog != null) {
            TextView progressText = progressDialog.countText;
            if (progressText != null) {
                progressDialog.totalOrders = totalOrders;
                // processedCount + 1L is added numerically before concatenation, so processedCount
                // 2 with a total of 6 shows "3 of 6 orders processed successfully".
                progressText.setText(progressDialog.processedCount + 1L + " of " + progressDialog.totalOrders + " orders processed successfully");
            }
        }
        // If the chain already ran out of local orders, restart it so the appended modify orders
        // run from the current orderIndex.
        if (ordersDone) {
            startOrders();
        }
    }

    @Override
    public void onError(String error) {
        // Removes the one-per-position placeholders. For example, a total of 5 with 3 big-trade
        // positions becomes 2.
        totalOrders -= bigTradePositions.size();

        // When the chain is still running, this does nothing here; the last onOrderUpdate calls
        // finishIfDone instead.
        if (orders.size() == 0) {
            finishIfDone();
        } else if (ordersDone) {
            finishIfDone();
        }
    }

    @Override
    public void onOrderUpdate(String rejReason, String orderNumber, String type) {
        if (startTimePending) {
            System.currentTimeMillis();
            startTimePending = false;
        }

        // Progress receives the index before the increment, that is, the position of the order
        // that just reported.
        updateProgress(orderIndex);

        orderIndex++;

        // Reaching the end of the built orders does not always dismiss. finishIfDone dismisses
        // only if totalOrders also matches; otherwise ordersDone waits for the order book reply.
        if (orderIndex == orders.size()) {
            finishIfDone();
        } else {
            executeNextOrder();
        }
    }

    @Override
    public void onClick(View view) {
        // Guards against a second tap starting a duplicate square-off; it is re-enabled when no
        // network is available or the orders cannot be built.
        if (submitting) {
            return;
        }
        submitting = true;

        binding.optionText.setEnabled(false);
        binding.optionText.setClickable(false);

        // Network is checked before confirming; without it, the button is re-enabled and nothing
        // is sent.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ConfirmationDialogs.getInstance().showConfirmation(
                    ActionType.NONE,
                    true,
                    2,
                    new ConfirmationDialogs.ConfirmationCallback() {
                        @Override
                        public void onCancel() {
                            // Cancelling the confirmation closes the whole sheet, not just the
                            // prompt.
                            dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            try {
                                // Checked means NC cash positions are sent to BC; unchecked means
                                // BC cash positions are sent to NC.
                                boolean isExchangeToggled = binding.optionRadio.isChecked();

                                startTimePending = true;
                                startTime = System.currentTimeMillis();
                                // Fresh lists on each confirm, so orders from an earlier attempt
                                // never run again.
                                orders = new ArrayList<>(0);
                                bigTradePositions = new ArrayList<>(0);
                                boolean isBigTradePresent = false;

                                for (ReportNetPositionModel position : positions) {
                                    if (position.productCategory == ProductType.BIGTRADEPLUS) {
                                        bigTradePositions.add(position);
                                        isBigTradePresent = true;
                                    } else {
                                        boolean isFnO = false;
                                        IScrip scrip = null;

                                        // Once any delivery position exists, the exchange switch
                                        // applies to every cash position, not only the delivery
                                        // ones.
                                        if (hasDeliveryPositions && position.scrip.getPriceInfo() == Segment.CASH) {
                                            int exchange = 0;

                                            if (isExchangeToggled && position.scrip.getExchange() == Exchanges.NC) {
                                                exchange = Exchanges.BC.getValue();
                                            } else if (!isExchangeToggled && position.scrip.getExchange() == Exchanges.BC){
                                                exchange = Exchanges.NC.getValue();
                                            }

                                            // An exchange of 0 means no switch. If the other
                                            // exchange has no scrip for the trading symbol, the
                                            // original scrip is kept.
                                            if (exchange != 0) {
                                                scrip = ScripQueries.getInstance().getScripInfo3(activity, exchange, position.scrip.getTradingSymbol());
                                            }

                                            if (scrip == null) {
                                                scrip = position.scrip;
                                            }
                                        } else {
                                            scrip = position.scrip;
                                        }

                                        if (position.scrip.getPriceInfo() == Segment.FNO) {

                                            lotSize = ScripQueries.getInstance().getFreezedQty(activity, (DerivativesScripInfo) position.scrip);
                                            // Splitting happens only when the freeze quantity is
                                            // non-zero and the absolute net quantity exceeds it.
                                            isFnO = lotSize != 0 && Math.abs(position.netQty) > lotSize;
                                        }
                                        if (!isFnO) {

                                            AbstractOrder order = OrderActions.getInstance().createPositionOrder(activity, position, scrip);

                                            if (order != null) {
                                                orders.add(order);
                                            }
                                        } else {
                                            progressPending = true;

                                            long positionSize = position.netQty;
                                            // Example: netQty -2500 with freeze 1800 gives lots 1
                                            // and remaining -700, because Java's % keeps the
                                            // dividend's sign. The result is an order for -1800
                                            // and one for -700.
                                            long lots = Math.abs(positionSize) / lotSize;
                                            long remaining = position.netQty % lotSize;

                                            for (int i = 0; i < lots; i++) {
                                                // createPositionOrder reads the quantity from the
                                                // position, so netQty is overwritten for each chunk
                                                // and restored at the end.
                                                position.netQty = position.netQty < 0 ? -1 * lotSize : (lotSize);
                                                AbstractOrder order = OrderActions.getInstance().createPositionOrder(activity, position, scrip);

                                                if (order != null) {
                                                    orders.add(order);
                                                }
                                            }

                                            if (remaining != 0) {
                                                position.netQty = remaining;
                                                AbstractOrder order = OrderActions.getInstance().createPositionOrder(activity, position, scrip);

                                                if (order != null) {
                                                    orders.add(order);
                                                }
                                            }
                                            position.netQty = positionSize;
                                        }
                                    }
                                }
                                // Each big-trade position counts as one order until the order book
                                // reply sets the real count.
                                totalOrders = orders.size() + bigTradePositions.size();

                                if (isBigTradePresent) {
                                    // The order book is fetched asynchronously; the reply arrives
                                    // in onResult or onError while the local chain may already be
                                    // running.
                                    fetchOrderBook();
                                }
                                orderIndex = defaultIndex;
                                ordersDone = false;

                                // With no local orders, the chain is not started. ordersDone lets
                                // onResult start it once modify orders exist.
                                if (orders.size() == 0) {
                                   ordersDone = true;
                                } else {
                                    startOrders();
                                }
                            } catch (Exception e) {
                                submitting = false;
                                binding.optionText.setEnabled(true);
                                binding.optionText.setClickable(true);
                                Toast.makeText(activity, "Unable to square off positions", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
            submitting = false;
            binding.optionText.setEnabled(true);
            binding.optionText.setClickable(true);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The dialog's show event is handled by DialogShowListener, which receives this fragment.
        dialog.setOnShowListener(new DialogShowListener(this, 7));

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sq_off_all_positions_report, container, false, null);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ((PositionReportFragment) getParentFragment()).pendingRefresh = false;
        activity = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // The parent screen resumes its refresh once the sheet closes.
        if (getParentFragment() instanceof PositionReportFragment) {
            ((PositionReportFragment) getParentFragment()).restartRefresh();
        }
        // the position screen's listener, set as it opened this sheet, follows the square-off
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Requests the order book report; the reply comes back to this fragment's onResult or onError.
     */
    public final void fetchOrderBook() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            String url = "https://mobile.trading.example/skleap/service/report/getLeapOrderReport";

            OrderParams params = new OrderParams();

            // OrderParams fields carry the request values: symbol holds the login id, and
            // marketProtection holds the customer id. Long.parseLong throws on a non-numeric id
            // other than "N/A".
            params.symbol = CustomerSession.getInstance().loginId;
            if (!CustomerSession.getInstance().customerId.equals("N/A")) {
                params.marketProtection = Long.parseLong(CustomerSession.getInstance().customerId);
            }
            params.disclosedQty = 2012;
            String type = FeedApiType.getBitValue(FeedApiType.API_REPORT_ORDER_BOOK);
            // quantity is the parsed bit value of the order book API type, and productType is that
            // string's length.
            params.quantity = NetworkUtils.parseBitValue(type);
            params.productType = type.length();

            new ReportResponseHandler().sendRequest(activity, url, params, this);
        } else {
            // Without network, only the alert is shown and no request is sent, so totalOrders
            // keeps its big-trade placeholders.
            DialogManager.getInstance(activity).showNoNetworkAlert();
        }
    }

    public final void startOrders() {
        if (orders.size() > 0) {
            // The progress dialog opens at most once per confirm, starting from the current
            // orderIndex and totalOrders.
            if (progressPending) {
                progressPending = false;
                progressDialog = new SplitOrderProgressDialog();
                progressDialog.show(getActivity(), "Square Off All", orderIndex, totalOrders);
            }
            executeNextOrder();
        } else {
            finishIfDone();
        }
    }

    public final void executeNextOrder() {
        // All planned orders are done, so the sheet may close. If built orders are exhausted while
        // more are expected from the order book, ordersDone marks the wait. Otherwise the next
        // order starts with this fragment as its callback.
        if (orderIndex >= totalOrders) {
            finishIfDone();
        } else if (orderIndex >= orders.size()) {
            ordersDone = true;
        } else {
            orders.get(orderIndex).init(getActivity(), this);
        }
    }

    public final void finishIfDone() {
        // ordersDone is set even when the counts differ, so a later order book reply restarts the
        // chain.
        ordersDone = true;
        if (totalOrders == orderIndex) {
            // The dismissal runs one second later on the looper of the calling thread.
            new Handler().postDelayed(this::dismiss, 1000L);
        }
    }

    public final void hideProgress() {
        if (progressDialog != null) {
            // The progress dialog, when one exists, closes through its own scheduled dismissal.
            progressDialog.scheduleDismiss();
        }
    }

    /**
     * The parameter shadows the orderIndex field and is passed on to the progress dialog
     * unchanged.
     */
    public final void updateProgress(long orderIndex) {
        if (progressDialog != null) {
            progressDialog.updateProgress(orderIndex);
        }
    }
}
