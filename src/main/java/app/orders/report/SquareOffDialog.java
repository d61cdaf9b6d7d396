/*
 * Bottom sheet that loads the order book for one scrip, lets the user tick rows and squares the
 * ticked orders off at market. It also polls a price feed to keep the toolbar LTP current.
 * onViewCreated reads the scrip, builds feedUrl and requests the order book; onResult fills
 * OrderAdapter and starts pollTask. RowClickListener flags ticked rows and counts them in
 * pendingCount. Confirming builds one modify order per flagged row and sends them one after
 * another, each onOrderUpdate advancing squareOffIndex until the list runs out and the sheet
 * closes.
 */
package app.orders.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.controller.MarketStatusFetcher;
import com.renbevel.espressomobile.orders.orderengine.orders.AbstractOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.IEquityOrder;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import account.CustomerSession;
import app.basket.report.DialogShowListener;
import app.binding.BaseOrderRowBinding;
import app.binding.ProgressRecyclerBinding;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.ScripState;
import app.dialog.DialogManager;
import app.reports.PositionReportFragment;
import app.reports.ReportFragment;
import app.order.OrderCallback;
import app.order.OrderHelper;
import app.order.OrderSide;
import app.orderactions.OrderActions;
import app.orderactions.OrderParams;
import app.orderactions.ReportResponseHandler;
import feed.FeedLoader;
import ipo.ui.StringHelper;
import network.NetworkUtils;

import java.util.ArrayList;

public class SquareOffDialog extends BottomSheetDialogFragment implements View.OnClickListener, OrderCallback, ReportResponseHandler.ResultCallback<ArrayList<ReportOrderBookModel>> {

    public static final int zero = 0;
    public Activity activity;
    public ArrayList<ReportOrderBookModel> orderBookModels;
    public ProgressRecyclerBinding binding;
    public OrderAdapter adapter;
    public BottomSheetBehavior sheetBehavior;
    public LinearLayoutManager layoutManager;

    public IScrip scrip;
    public Handler handler;
    /**
     * ltp is the latest price from the feed and previousLtp the one it replaced; both are 0 until
     * the first response.
     */
    public float ltp, previousLtp;
    /**
     * polling is true when no feed request is outstanding, which lets pollTask send one; busy
     * blocks the square-off button while a confirmation or an order chain is running.
     */
    public boolean polling, busy;
    public FeedLoader orderBookFetcher;
    /**
     * Stays empty until a scrip arrives in the arguments; pollTask only idles while it is empty.
     */
    public String feedUrl = "";
    /**
     * Number of ticked rows; each onOrderUpdate also lowers it, and reaching 0 delays the final
     * step.
     */
    public int pendingCount;
    public ArrayList<IEquityOrder> ordersToSquareOff;
    /**
     * Index into ordersToSquareOff of the order being sent; processOrder finishes once it moves
     * past the end.
     */
    public int squareOffIndex = 0;
    public boolean fromTradingView = false;

    /**
     * On each run, if the previous request has finished and a URL exists, pollTask sends one feed
     * request and reschedules itself after timeIntervalMode; otherwise it checks again after a
     * tenth of that interval. Clearing polling before load stops a second request from starting
     * until OrderBookCallback sets polling back. Without network nothing is sent, but the normal
     * interval still applies.
     */
    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (polling && !TextUtils.isEmpty(feedUrl)) {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        polling = false;
                        orderBookFetcher.load(feedUrl, new OrderBookCallback(SquareOffDialog.this));
                    }
                    handler.postDelayed(pollTask, AppUtils.timeIntervalMode);
                } else {
                    handler.postDelayed(pollTask, AppUtils.timeIntervalMode / 10);
                }

            } catch (Exception ex) {

            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity; it backs the network checks, dialogs and requests until
        // onDetach clears it.
        activity = (Activity) context;
    }

    /**
     * Stop polling while the sheet is not visible. onResume restarts it once the order book has loaded.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (handler != null && pollTask != null) {
            handler.removeCallbacks(pollTask);
        }
        polling = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // While this sheet is showing, the parent position report stops its own refresh; onDismiss
        // restarts it.
        if (getParentFragment() instanceof PositionReportFragment) {
            ((PositionReportFragment) getParentFragment()).stopRefresh();
        }
        // Removing any queued run before posting keeps exactly one pollTask chain alive.
        if (handler != null && adapter != null) {
            handler.removeCallbacks(pollTask);
            polling = true;
            handler.post(pollTask);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (handler != null && pollTask != null) {
            handler.removeCallbacks(pollTask);
        }
        polling = false;
        activity = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getParentFragment() instanceof PositionReportFragment) {
            ((PositionReportFragment) getParentFragment()).restartRefresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_squareoff, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Placeholder title and price stay until the arguments and the first feed response
            // replace them; a missing view here is ignored.
            binding.toolbar.setLabel("ScripName");
            binding.toolbar.iconView.setVisibility(View.GONE);
            binding.toolbar.changeText.setVisibility(View.VISIBLE);
            binding.toolbar.subtitleText.setVisibility(View.VISIBLE);
            binding.toolbar.subtitleText.setText("LTP : 0.00");
        } catch (Exception ex) {

        }

        try {
            int padding4Dp = AppUtils.getInstance().dpToPx(getResources(), 4);
            int padding24Dp = AppUtils.getInstance().dpToPx(getResources(), 24);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.toolbar.container.getLayoutParams();
            // Margins are 24 dp on the outer side and 4 dp elsewhere, converted to pixels for the
            // screen density.
            layoutParams.setMargins(padding24Dp, padding4Dp, padding4Dp, padding4Dp);
            layoutParams = (RelativeLayout.LayoutParams) binding.toolbar.rightLayout.getLayoutParams();
            layoutParams.setMargins(padding4Dp, padding4Dp, padding24Dp, padding4Dp);
        } catch (Exception ex) {

        }

        busy = false;
        // Created during onViewCreated on the main thread, so pollTask and the UI updates it
        // triggers run on that thread.
        handler = new Handler();
        orderBookFetcher = new FeedLoader(getActivity());
        pendingCount = 0;
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Without arguments no scrip is set, so the checkExchangeStatus call below is skipped.
        if (getArguments() != null) {
            scrip = getArguments().getParcelable("iScrip");
            fromTradingView = getArguments().getBoolean("isFromTradingView");
            if (scrip != null) {
                binding.toolbar.setLabel(scrip.getTradingSymbol());
                binding.toolbar.changeText.setText(Exchanges.getOrderString(scrip.getExchange().getValue()));
                String reportOrderBookFeedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_REPORT_ORDER_BOOK);
                // The URL path carries, in order and separated by slashes, the encoded bit value,
                // its length, the lot size, the exchange value, the price-info ordinal and the
                // instrument name.
                StringBuilder num = new StringBuilder("https://mobile.example/skleap/service/feed/getFeed/");
                num.append(NetworkUtils.encodeBitValue(reportOrderBookFeedBits));
                num.append("/");

                num.append(reportOrderBookFeedBits.length());
                num.append("/");

                num.append(scrip.getLotSize());
                num.append("/");

                num.append(scrip.getExchange().getValue());
                num.append("/");

                num.append(scrip.getPriceInfo().ordinal());
                num.append("/");

                num.append(scrip.getInstrumentName());
                feedUrl = num.toString();
            }
            // A derivative shows its expiry date in the title, plus option type and strike unless
            // the type is XX or FUT, and fetches the order book in derivative mode; any other
            // scrip uses plain mode.
            if (scrip instanceof DerivativesScripInfo) {
                DerivativesScripInfo derivativesData = (DerivativesScripInfo) scrip;
                binding.toolbar.titleText.setVisibility(View.VISIBLE);
                if (derivativesData.optionType == OptionType.XX || derivativesData.optionType == OptionType.FUT) {
                    binding.toolbar.titleText.setText(AppUtils.getInstance().formatTimestamp(derivativesData.expiryDate, "dd-MMM-yyyy"));
                } else {
                    binding.toolbar.titleText.setText(AppUtils.getInstance().formatTimestamp(derivativesData.expiryDate, "dd-MMM-yyyy") + " " + derivativesData.optionType.toString() + " " + derivativesData.getFormattedStrike());
                }
                fetchOrderBook(true);
            } else if (scrip != null) {
                fetchOrderBook(false);
            }
        }

        if (scrip != null) {
            // Asks for the exchange status with no callback, so nothing in this class uses the
            // result.
            MarketStatusFetcher.getInstance(getActivity()).checkExchangeStatus(scrip.getExchange(), false, null);
        }

        binding.secondText.setOnClickListener(this);
        binding.firstText.setOnClickListener(this);
    }

    /**
     * Requests the order book report for the current scrip; the reply arrives through onResult or
     * onError on this dialog. Derivative mode sends the lot size as remarks and plain mode sends
     * the trading symbol, each with its own disclosedQty code; the bit value goes in quantity and
     * its length in productType. scrip must be set before the call; without network only the
     * no-network alert is shown.
     */
    public void fetchOrderBook(boolean isDerivativeAlgo) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            OrderParams orderParams = new OrderParams();
            orderParams.symbol = CustomerSession.getInstance().loginId;
            // A customerId of "N/A" leaves marketProtection unset instead of reaching parseLong.
            if (!CustomerSession.getInstance().customerId.equals("N/A")) {
                orderParams.marketProtection = Long.parseLong(CustomerSession.getInstance().customerId);
            }
            orderParams.exchangeCode = (short) scrip.getExchange().getValue();
            if (isDerivativeAlgo) {
                orderParams.remarks = String.valueOf(scrip.getLotSize());
                orderParams.disclosedQty = 2014;
            } else {
                orderParams.remarks = scrip.getTradingSymbol();
                orderParams.disclosedQty = 2013;
            }
            String reportOrderBookFeedBits = FeedApiType.getBitValue(FeedApiType.API_REPORT_ORDER_BOOK);
            orderParams.quantity = NetworkUtils.encodeBitValue(reportOrderBookFeedBits);
            orderParams.productType = reportOrderBookFeedBits.length();
            ReportResponseHandler reportResponseHandler = new ReportResponseHandler();
            reportResponseHandler.sendRequest(activity, "https://mobile.example/skleap/service/report/getLeapOrderReport", orderParams, SquareOffDialog.this);
        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
        }
    }

    @Override
    public void onResult(int responseCode, ArrayList<ReportOrderBookModel> result) {
        try {
            binding.progressBar.setVisibility(View.GONE);
            orderBookModels = new ArrayList<>(0);
            orderBookModels = result;
            binding.recyclerView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new OrderAdapter();
                binding.recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Any queued run is dropped and pollTask runs at once, so the first price request
            // follows the order book directly and only one chain stays scheduled.
            if (handler != null && pollTask != null) {
                handler.removeCallbacks(pollTask);
            }
            polling = true;
            if (pollTask != null) {
                pollTask.run();
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onError(String errorMessage) {
        // On error the list is shown with whatever it held before, which may be empty.
        binding.progressBar.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvSqOffAtMarket) {
            // Ignored while a confirmation or a square-off chain is in progress.
            if (busy) {
                return;
            }
            setButtonsEnabled(false);
            // With nothing ticked, the button comes back and a toast asks for a selection.
            if (pendingCount == 0) {
                setButtonsEnabled(true);
                AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, getResources().getString(R.string.select_sqoff_position));
                return;
            }
            DialogManager.getInstance(activity).showTwoButtonAlert("Alert", getString(R.string.sqoff_mkt_msg), "Yes", "No", -1, false, new DialogManager.ConfirmDialogCallback() {
                @Override
                public void onPositiveButtonClicked() {
                    ordersToSquareOff = new ArrayList<>(0);
                    // Each ticked row becomes a modify order for this scrip; processOrder then
                    // starts at squareOffIndex, which is 0 on the first confirmation.
                    for (ReportOrderBookModel selectedOrder : orderBookModels) {
                        if (selectedOrder.isSelected) {
                            AbstractOrder squareOffModel = OrderActions.getInstance().createModifyOrder(activity, scrip, selectedOrder);
                            if (squareOffModel != null) {
                                ordersToSquareOff.add(squareOffModel);
                            }
                        }
                    }
                    // If every row was skipped, nothing is sent and the buttons are enabled again.
                    if (ordersToSquareOff.size() > 0) {
                        processOrder(squareOffIndex);
                    } else {
                        setButtonsEnabled(true);
                    }
                }

                @Override
                public void onNegativeButtonClicked() {
                    setButtonsEnabled(true);
                }
            });
        } else if (id == R.id.tvOrderBook) {
            dismiss();
            // The sheet closes first, then the static ReportFragment flag is set before the main
            // activity handles the action.
            ReportFragment.initialized = true;
            ((MainActivity) ScripState.instance).handleAction((short) 6, new ScripState());
        }
    }

    /**
     * Sends the order at the given index and waits for its onOrderUpdate, which calls back here
     * with the next index. Past the end, the progress indicator is dismissed, the sheet closes
     * and, unless it was opened from the trading view, the main activity is asked to handle action
     * 7. Example: two orders run processOrder(0), then processOrder(1), then processOrder(2),
     * which finishes.
     */
    public void processOrder(int id) {
        if (id < ordersToSquareOff.size()) {
            ordersToSquareOff.get(id).init(getActivity(), this);
        } else {
            AppUtils.getInstance().dismissProgress();
            dismiss();
            if (!fromTradingView) {
                ((MainActivity) ScripState.instance).handleAction((short) 7, new ScripState());
            }
        }
    }

    public void setButtonsEnabled(boolean enable) {
        // busy is always the inverse of enable, so onClick's early return follows the button
        // state.
        busy = !enable;
        binding.secondText.setEnabled(enable);
        binding.secondText.setClickable(enable);
    }

    @Override
    public void onOrderUpdate(String status, String message, final String orderId) {
        // pendingCount drops once per reported order. A timeout status ends the chain: the sheet
        // closes showing the message, and no further orders are sent.
        pendingCount--;
        if (status.equalsIgnoreCase("Connection timeout, please try again")) {
            if (getActivity() != null && isAdded()) {
                try {
                    AppUtils.getInstance().dismissProgress();
                    AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, message);
                    dismiss();
                } catch (Exception ex) {

                }
                if (!fromTradingView) {
                    ((MainActivity) ScripState.instance).handleAction((short) 7, new ScripState());
                }
            }
        } else {
            // With two ticked rows, the first update leaves pendingCount at 1 and moves on at
            // once; the second leaves 0, so the closing processOrder call waits 1000 ms.
            if (pendingCount == 0) {
                new Handler().postDelayed(() -> processOrder(++squareOffIndex), 1000);
            } else {
                processOrder(++squareOffIndex);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog d = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        d.setOnShowListener(new DialogShowListener(this, 3));
        return d;
    }

    /**
     * Binds the enclosing dialog's orderBookModels; owner gives RowClickListener access to that
     * list and to pendingCount.
     */
    public final class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

        final SquareOffDialog owner = SquareOffDialog.this;

        public final class OrderViewHolder extends RecyclerView.ViewHolder {
            public BaseOrderRowBinding binding;

            public OrderViewHolder(BaseOrderRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        public SquareOffDialog.OrderAdapter.OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            BaseOrderRowBinding binding = StringHelper.inflate(viewGroup, R.layout.row_item_squareoff_dialog, viewGroup, false, null);
            SquareOffDialog.OrderAdapter.OrderViewHolder viewHolder = new SquareOffDialog.OrderAdapter.OrderViewHolder(binding);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull OrderViewHolder holder, final int position) {
            try {
                ReportOrderBookModel filledOrder = orderBookModels.get(position);
                holder.binding.sideText.setText(filledOrder.side == OrderSide.BUY ? " Buy" : "Sell");
                holder.binding.symbolText.setText(filledOrder.symbol);
                holder.binding.orderTimeText.setText(String.valueOf(filledOrder.orderTime));
                holder.binding.tradedAmountText.setText(AppUtils.getInstance().formatFloatDigits(filledOrder.tradedAmount, 2));
                holder.binding.brokerageText.setText(AppUtils.getInstance().formatFloatDigits(filledOrder.brokerage, 2));

                // A message of "1" or "S", in either case, shows the parsed status text; any other
                // message shows "Not Sent To Exch".
                if (filledOrder.message.equalsIgnoreCase("1") || filledOrder.message.equalsIgnoreCase("S"))
                    holder.binding.statusText.setText((CharSequence) OrderHelper.parseOrderStatus(filledOrder.status.toString()).second);
                else
                    holder.binding.statusText.setText("Not Sent To Exch");
                // Each bind attaches a new listener carrying this row's position and code 0.
                holder.binding.selectCheckBox.setOnClickListener(new RowClickListener(OrderAdapter.this, position, 0));
            } catch (Exception ex) {

            }
        }

        @Override
        public int getItemCount() {
            // Reports no rows until onResult has supplied a list.
            return orderBookModels == null ? 0 : orderBookModels.size();
        }
    }
}
