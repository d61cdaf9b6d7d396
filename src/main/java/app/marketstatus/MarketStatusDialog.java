/*
 * Shows a two-column grid of index quotes, per-segment limit figures and a fund transfer button.
 * onCreate binds the views, registers LimitReportReceiver and broadcasts a limit request. It also
 * seeds four default indexes when the list is empty and makes row taps open the matching scrip.
 * show() restarts refreshTask, which sends a status request and, unless the interval mode is
 * manual, reposts itself. MarketStatusResponseHandler refills indexes from each reply. dismiss()
 * removes pending refreshes and unregisters the receiver. The loading flag is shared with the
 * response handler so only one request is outstanding at a time.
 */
package app.marketstatus;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.marketStatus.IndexData;
import com.renbevel.genericmodule.marketStatus.MarketStatusBaseDialog;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import account.CustomerSession;

import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.SkRequestSender;
import app.core.ScripState;
import app.dialog.DialogManager;
import network.NetworkUtils;
import app.resources2.IdRes;
import app.scripmaster.ScripQueries;
import app.twofa2.ActionType;

import java.util.ArrayList;
import java.util.List;

public final class MarketStatusDialog extends MarketStatusBaseDialog {

    public MarketStatusDialog(FragmentActivity context) {

        super(context);
        this.activity = context;
    }


    /**
     * The list is cleared and refilled in place by the response handler, so the adapter keeps
     * seeing the same list object.
     */
    public final ArrayList<IndexData> indexes = new ArrayList<IndexData>();

    public GridView gridView;

    public ImageView closeButton;

    public CustomTextView cashLimitView;
    public CustomTextView cashBplView;
    public CustomTextView cashMtmView;
    public CustomTextView fundTransferButton;
    public LinearLayout commLimitLayout;

    public CustomTextView cashLimitValueView;

    public CustomTextView fnoBplView;
    public CustomTextView fnoMtmView;

    public CustomTextView currLimitView;
    public CustomTextView currBplView;
    public CustomTextView currMtmView;

    public CustomTextView commLimitView;
    public CustomTextView commBplView;
    public CustomTextView commMtmView;

    public LocalBroadcastManager broadcastManager;
    public LimitReportReceiver limitReceiver;

    /**
     * Bound to the looper of the thread that builds the dialog, so refreshTask runs on that
     * thread.
     */
    public final Handler handler = new Handler();

    public MarketStatusAdapter marketAdapter;

    /**
     * Set when refreshTask sends a request. It is cleared by the handler's onData and onError, by
     * show(), and when the device is offline.
     */
    public boolean loading;

    public final Runnable refreshTask = new Runnable() {
        @Override
        public final void run() {
            try {
                // While a request is still pending, no new one is sent, but the task is still
                // reposted so polling goes on.
                if (!loading) {
                    loading = true;
                    if (NetworkUtils.isConnected(activity)) {
                        new SkRequestSender(getContext(), "https://api.trading.example/service/marketInfo/getStatus/NC,BC,MX,RN/1", new MarketStatusResponseHandler(MarketStatusDialog.this)).sendGetRequest();
                    } else {
                        // When offline, loading is cleared so that a later run tries the
                        // request again.
                        DialogManager.getInstance(activity).showNoNetworkAlert();
                        handler.removeCallbacks(refreshTask);
                        loading = false;
                    }
                    // timeIntervalMode is used directly as the postDelayed delay in milliseconds.
                    // In manual mode the task runs once per show(). This post comes after the
                    // offline removeCallbacks, so an offline run still schedules the next try.
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                        handler.postDelayed(refreshTask, AppUtils.timeIntervalMode);
                    }
                } else if (handler != null && AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                    handler.postDelayed(refreshTask, AppUtils.timeIntervalMode);
                }
            } catch (Exception ignored) {
            }
        }
    };

    public final FragmentActivity activity;

    @Override
    public void dismiss() {
        super.dismiss();
        // Pending runs are removed so requests stop once the dialog is gone.
        handler.removeCallbacks(refreshTask);
        if(broadcastManager != null){
            broadcastManager.unregisterReceiver(limitReceiver);
        }
    }

    /**
     * Returns the first element, or null for an empty list, so a derivative lookup with no match
     * leaves scrip null.
     */
    private static Object firstOrNull(List<?> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        gridView = (GridView) findViewById(IdRes.grid_market_status);

        cashLimitView = (CustomTextView) findViewById(IdRes.txt_cash_limit_value);
        cashBplView = (CustomTextView) findViewById(IdRes.txt_cash_bpl);
        cashMtmView = (CustomTextView) findViewById(IdRes.txt_cash_mtm);
        cashLimitValueView = (CustomTextView) findViewById(IdRes.txt_cash_limit);

        fnoBplView = (CustomTextView) findViewById(IdRes.txt_fno_bpl);
        fnoMtmView = (CustomTextView) findViewById(IdRes.txt_fno_mtm);

        currLimitView = (CustomTextView) findViewById(IdRes.txt_curr_limit);
        currBplView = (CustomTextView) findViewById(IdRes.txt_curr_bpl);
        currMtmView = (CustomTextView) findViewById(IdRes.txt_curr_mtm);

        commLimitView = (CustomTextView) findViewById(IdRes.txt_comm_limit);
        commBplView = (CustomTextView) findViewById(IdRes.txt_comm_bpl);
        commMtmView = (CustomTextView) findViewById(IdRes.txt_comm_mtm);

        closeButton = (ImageView) findViewById(IdRes.cancel_market_status_dialog);
        fundTransferButton = (CustomTextView) findViewById(IdRes.btn_fund_transfer);

        commLimitLayout = (LinearLayout) findViewById(IdRes.ll_market_status_comm_limit);

        // The receiver is registered before the request is broadcast, so the reply has a listener
        // when it is delivered.
        broadcastManager = LocalBroadcastManager.getInstance(activity);
        limitReceiver = new LimitReportReceiver(this);
        broadcastManager.registerReceiver(limitReceiver, new IntentFilter("BROADCAST_LIMIT_REPORT_DIALOG"));

        // ask for the current limits; the answer arrives through limitReceiver
        Intent intent = new Intent();
        intent.setAction("BROADCAST_LIMIT_REPORT");
        intent.putExtra("PTYPE", 9080);
        broadcastManager.sendBroadcast(intent);

        // Placeholders are added only while the list is empty, so a list already filled by a
        // response is kept. The short values are exchange codes. For example, USDINR on 13 ends in
        // 3 and gets four decimals in the adapter.
        if (indexes.size() <= 0) {
            final IndexData niftyIndex = new IndexData("NIFTY", (short) 11);
            final IndexData sensexIndex = new IndexData("SENSEX", (short) 21);
            final IndexData mcxIndex = new IndexData("MCXCOMPDEX", (short) 32);
            final IndexData usdInrIndex = new IndexData("USDINR", (short) 13);
            indexes.add(niftyIndex);
            indexes.add(sensexIndex);
            indexes.add(mcxIndex);
            indexes.add(usdInrIndex);
        }

        marketAdapter = new MarketStatusAdapter(getContext(), indexes);
        gridView.setNumColumns(2);
        gridView.setAdapter(marketAdapter);

        commLimitLayout.setVisibility(View.VISIBLE);

        marketAdapter.listener = new MarketStatusAdapter.OnScripSelectedListener() {
            @Override
            public void onScripSelected(IndexData indexData) {
                ((MainActivity) ScripState.instance).handleAction((short) 10, new ScripState());
                IScrip scrip;
                // NF and RN indexes open their futures contract, meaning the first match returned.
                // The scrip is null if nothing is found. Other exchanges use a direct lookup by name.
                if (indexData.exchange == Exchanges.NF.getValue()) {
                    // For NF the search always uses "NIFTY", not the row's own name.
                    scrip = (IScrip) firstOrNull(ScripQueries.getDerivativeScripInfos(activity, indexData.exchange, "NIFTY", (short) OptionType.FUT.getValue(), -1, 0));
                } else if (indexData.exchange == Exchanges.RN.getValue()) {
                    scrip = (IScrip) firstOrNull(ScripQueries.getDerivativeScripInfos(activity, indexData.exchange, indexData.name.trim(), (short) OptionType.FUT.getValue(), -1, 0));
                } else {
                    scrip = ScripQueries.getScripInfo3(activity, indexData.exchange, indexData.name.trim());
                }
                // With no match nothing more happens and the dialog stays open. A match is handed
                // to the activity as action 1 and the dialog closes. Action 10 has already been
                // sent either way.
                if (scrip != null) {
                    final ScripState scripState = new ScripState();
                    scripState.scrip = scrip;
                    ((MainActivity) ScripState.instance).handleAction((short) 1, scripState);
                    dismiss();
                }
            }
        };

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        fundTransferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only trading users get the confirmation, but the dialog is dismissed after every
                // click.
                if (CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                    ConfirmationDialogs.getInstance().show(ActionType.NONE, true, 2, new FundTransferListener(MarketStatusDialog.this));
                }

                dismiss();
            }
        });
    }


    @Override
    public void show() {
        super.show();
        // Any pending run is removed and loading is cleared before running, so each show sends a
        // request at once, even if an earlier one never answered.
        handler.removeCallbacks(refreshTask);
        loading = false;
        refreshTask.run();
    }
}
