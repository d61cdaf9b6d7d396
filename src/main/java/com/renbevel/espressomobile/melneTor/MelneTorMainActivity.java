/*
 * Shows the customer's baskets as a one-column card list, fetching them through BasketManager and
 * getting the result in onSuccess or onError. The basket limit and per-basket scrip limit come
 * from preferences into AppUtils screenWidth and screenHeight, which size the placeholder list and
 * the count labels. After each load the list is rebuilt. When any basket has basketReport set, a
 * second order-report request runs before the fragments are told by local broadcast to refresh.
 * Activity results and back presses decide whether to reload all baskets, reload one basket, or
 * pop the fragment stack.
 */
package com.renbevel.espressomobile.melneTor;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import account.CustomerSession;

import basket.Basket;
import basket.BasketInfoRequest;
import app.basket.ui.BasketClickListener;
import app.basket.ui.BasketReportCallback;
import app.binding.DialogFooterBinding;
import app.binding.SearchListBinding;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import network.NetworkUtils;
import app.orderactions.OrderParams;
import app.orderactions.ReportResponseHandler;
import refresh.RefreshListener;
import app.resources2.BasketInfo;
import app.shake.ShakeHandler;

import basketorder.ui.BasketFragment;

import ipo.ui.StringHelper;

import java.util.ArrayList;

public class MelneTorMainActivity extends BaseActivity implements View.OnClickListener, BasketManager.BasketCallback{
    public SearchListBinding binding;
    public ArrayList<Basket> baskets;
    public ArrayList<String> basketNames;
    /**
     * Stays -1 until an activity result supplies a position; broadcastRefresh reports a basket
     * change only when it is 0 or more.
     */
    public int selectedPosition = -1;
    public Adapter adapter;
    public LinearLayout basketLayout;
    public ImageView actionButton;
    public CustomTextView basketCountText,footerText;
    /**
     * Serves both as the initial list capacity and as the preference default, so with no stored
     * BasketLimit no placeholder baskets are made.
     */
    public final static int DEFAULT_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
        binding = (SearchListBinding) DataBindingUtil.setContentView(this, R.layout.activity_basket_order_main);
        // These reads must come before initBaskets, which loops screenWidth times to build
        // placeholders.
        AppUtils.getInstance().screenWidth = CommonSharedPrefs.getInstance(this).basketOrderPrefs.getInt("BasketLimit", DEFAULT_VALUE);
        AppUtils.getInstance().screenHeight = CommonSharedPrefs.getInstance(this).basketOrderPrefs.getInt("BasketScripCount", DEFAULT_VALUE);
        if (binding != null) {
            binding.primaryText.setText("SMART BASKET");
        }
        basketLayout = binding.headerLayout;
        actionButton = binding.searchIcon;
        basketCountText = binding.secondaryText;
        footerText = binding.tertiaryText;
        initBaskets();
        // The layout manager is set before refreshList attaches the adapter, so the first bind
        // already has a layout.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        refreshList();
        binding.filterIcon.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(new RefreshListener(this, 2));
        // Basket id 0 with no scroll requests every basket; the answer arrives later in onSuccess
        // or onError.
        loadBasketInfo(0, false, "");

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public final void loadBasketInfo(int basketId, boolean scrollForInsert, String basketName) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            BasketManager basketManager = new BasketManager(this);
            BasketInfoRequest request = new BasketInfoRequest();
            // With "N/A" the request keeps its default customerId instead of parsing the text.
            if (!CustomerSession.getInstance().customerId.equals("N/A")) {
                request.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
            }
            // Each request part is sent as an encoded bit string together with the length of the
            // unencoded string.
            String requestParamParent = FeedApiType.getBitValue(FeedApiType.API_BASKET_INFO_PARENT);
            request.reqData = NetworkUtils.encodeRequest(requestParamParent);
            request.digitCount = requestParamParent.length();
            String requestParamChild = FeedApiType.getBitValue(FeedApiType.API_BASKET_INFO_CHILD);
            request.childReq = NetworkUtils.encodeRequest(requestParamChild);
            request.childDigit = requestParamChild.length();
            // A non-zero basket id refreshes a single basket, otherwise all baskets are loaded
            if (basketId != 0) {
                request.actionFlag = 102;
            } else {
                request.actionFlag = 101;
            }
            request.basketId = basketId;
            request.basketName = basketName;
            // tradeFlag carries scrollForInsert through BasketManager and BasketInfoHandler, and
            // comes back as the third argument of onSuccess.
            request.tradeFlag = scrollForInsert;
            String url = "https://trading.example/service/order/getBasketsInfoBytes";
            // The progress shown here is dismissed in onError, or in onSuccess when no report
            // request follows.
            AppUtils.getInstance().showProgress(this, true, null);
            basketManager.sendRequest(url, request, this);
        } else {
            DialogManager.getInstance(this).showNoNetworkAlert();
        }
    }

    /**
     * Drops the cached result of every order in every basket and leaves select-all mode, so the
     * next view starts without stale selections.
     */
    public final void clearOrderCache() {
        for (Basket b : baskets) {
            ArrayList<BasketOrder> list = b.orders;
            if (list != null && list.size() > 0) {
                for (BasketOrder bo : list) {
                    bo.result = null;
                }
            }
        }
        BasketFragment.selectAllMode = false;
    }

    /**
     * Fragments listening for "RefreshBasket" learn whether to scroll to an inserted item and
     * whether a basket position was chosen; a second broadcast follows so the execute/delete
     * button state is updated too.
     */
    public final void broadcastRefresh(boolean scrollForInsert) {
        Intent broadcastIntent = new Intent("RefreshBasket");
        broadcastIntent.putExtra("scrollForInsert", scrollForInsert);
        broadcastIntent.putExtra("isChangeBasket", selectedPosition >= 0);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("SetExecuteOrDeleteBtn"));
    }

    /**
     * The adapter reads the baskets field directly on each bind, so after that field is replaced a
     * data-set change notice is enough.
     */
    public final void refreshList() {
        if (adapter == null) {
            adapter = new Adapter();
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Placeholders are rebuilt first, so an empty list leaves the generic "BASKET n" entries in
     * place; otherwise the given list replaces them and the names are rebuilt from it.
     */
    public final void setBaskets(ArrayList<Basket> baskets) {
        initBaskets();
        if (baskets.size() == 0) return;
        this.baskets = baskets;
        basketNames.clear();
        for (int i = 0; i < baskets.size(); i++) {
            basketNames.add(baskets.get(i).basketName);
        }
    }

    /**
     * Builds screenWidth empty baskets named from 1; for example a limit of 3 gives "BASKET 1",
     * "BASKET 2" and "BASKET 3".
     */
    public final void initBaskets() {
        baskets = new ArrayList<>(DEFAULT_VALUE);
        basketNames = new ArrayList<>(DEFAULT_VALUE);
        for (int i = 0; i < AppUtils.getInstance().screenWidth; i++) {
            Basket b = new Basket();
            b.basketName = "BASKET " + (i + 1);
            basketNames.add(b.basketName);
            baskets.add(b);
        }
    }

    public final class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        public final MelneTorMainActivity activity = MelneTorMainActivity.this;

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public DialogFooterBinding binding;
            public ViewHolder(DialogFooterBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public Adapter() {
        }

        @NonNull
        @Override
        public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DialogFooterBinding binding = (DialogFooterBinding) StringHelper.inflate(parent, R.layout.row_basket_order_cardview, parent, false, null);
            return new ViewHolder(binding);
        }

        @Override
        public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Basket b = baskets.get(position);
            holder.binding.titleText.setText(b.basketName);

            // A basket without a date shows a run of spaces rather than an empty text.
            if (TextUtils.isEmpty(b.dateString)) {
                holder.binding.actionText.setText("          ");
            } else {
                // The parsed value is in seconds and is multiplied by 1000L into milliseconds
                // before formatting; the long multiplier keeps the product from overflowing int.
                holder.binding.actionText.setText(AppUtils.getInstance().formatDateWithPattern((AppUtils.getInstance().parseIstToSeconds(b.dateString, "yyyy-MM-dd HH:mm:ss")) * 1000L, "dd-MM-yyyy"));
            }
            // Shows used against allowed scrips, e.g. scripCount 3 with a BasketScripCount of 20
            // shows "3/20".
            holder.binding.subtitleText.setText(b.scripCount + "/" + AppUtils.getInstance().screenHeight);
            holder.binding.footerLayout.setOnClickListener(new BasketClickListener(this, position, 0));
        }

        @Override
        public final int getItemCount() {
            return baskets.size();
        }
    }

    public final void updateCountText(int count) {
        // Same limit as the cards, in brackets; a count of 4 with a limit of 20 shows "(4/20)".
        basketCountText.setText("(" + count + "/" + AppUtils.getInstance().screenHeight + ")");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both 101 and 102 first re-enable a button in the fragments, even when the result is not
        // OK; only 101 then reloads with scrolling to the inserted item.
        if (requestCode == 101) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("EnablePlusBtn"));
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    selectedPosition = data.getIntExtra("selectedPosition", -1);
                }
                loadBasketInfo(0, true, "");
            }
        } else if (requestCode == 102) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("EnableAddTxtBtn"));
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    selectedPosition = data.getIntExtra("selectedPosition", -1);
                }
                loadBasketInfo(0, false, "");
            }
        } else if (requestCode == 103) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Reloads just the returned basket; a result without an id falls back to 0,
                    // which loads all baskets.
                    loadBasketInfo(data.getIntExtra("basketId", 0), false, data.getStringExtra("basketName"));
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            // The last fragment on the stack gets special handling before it is popped.
            if (count == 1) {
                BasketFragment basketFragment = (BasketFragment) getSupportFragmentManager().findFragmentById(R.id.frameBasketMain);
                // In delete mode back acts like the action button and stays on the fragment
                // instead of popping it.
                if (BasketFragment.deleteMode) {
                    actionButton.performClick();
                    return;
                }
                if (BasketFragment.selectAllMode) {
                    clearOrderCache();
                }
                try {
                    if (AppUtils.getInstance().tooltip != null) {
                        PopupWindow popupWindow = AppUtils.getInstance().tooltip.popupWindow;
                        if (popupWindow != null && popupWindow.isShowing()) {
                            // The dismissed flag is set before the popup is closed, so a tooltip
                            // is dismissed only once; any exception here is swallowed so back
                            // still works.
                            if (!AppUtils.getInstance().tooltip.dismissed) {
                                AppUtils.getInstance().tooltip.dismissed = true;
                                if (AppUtils.getInstance().tooltip.popupWindow != null) {
                                    AppUtils.getInstance().tooltip.popupWindow.dismiss();
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {}
            }
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backIV) {
            onBackPressed();
        }
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(this, new Configuration(newConfig));
    }

    @Override
    public final void onPause () {
        super.onPause();
        try {
            // The shake listener is removed while paused and registered again in onResume;
            // failures in either step are ignored.
            ShakeHandler.sensorManager.unregisterListener(ShakeHandler.shakeListener);
        } catch (Exception ignored) {}
    }

    @Override
    public final void onResume () {
        super.onResume();
        try {
            ShakeHandler.instance.register(this, this.getSupportFragmentManager());
        } catch (Exception ignored) {}
    }

    @Override
    public final void onSuccess(ArrayList<Basket> baskets, short action, boolean scrollForInsert) {

        // A single basket was refreshed: replace it and update the cached basket details
        if (action == 102) {
            // A single-basket reply carries its basket at index 0, which replaces the entry with
            // the same basketId; with no match the list stays unchanged.
            Basket b = baskets.get(0);
            for (int i = 0; i < this.baskets.size(); i++) {
                if(this.baskets.get(i).basketId == b.basketId) {
                    this.baskets.set(i, b);
                    break;
                }
            }
            int oc = 0;

            if (b.orders != null) {
                oc = b.orders.size();
            }
            ArrayList basketInfo;
            {
                int SIZE = 0;
                basketInfo = new ArrayList<String>(SIZE);
                ArrayList<BasketOrder> scrips = b.orders;
                if (scrips != null) {
                    int size = scrips.size();
                    for (int i = 0; i < size; i++) {
                        IScrip scrip = b.orders.get(i).scrip;
                        if (scrip instanceof DerivativesScripInfo) {
                            OptionType optionType = ((DerivativesScripInfo) scrip).optionType;
                            if (optionType == OptionType.CE || optionType == OptionType.PE) {
                                // Joins the exchange value and lot size with no separator, and
                                // only for CE and PE derivative orders.
                                String fToken = "" + scrip.getExchange().getValue() + scrip.getLotSize();
                                basketInfo.add(fToken);
                            }
                        }
                    }
                }
            }
            BasketInfo basketInfo1 = new BasketInfo(b.position, b.basketId, b.basketName, oc, b.basketReport, basketInfo);
            // The stored basket details are updated only where an entry has the same basketId,
            // then saved back whole.
            ArrayList<BasketInfo> basketDetails = CommonSharedPrefs.getInstance(this).getBasketDetails();
            for (int i = 0; i < basketDetails.size(); i++) {
                if(basketDetails.get(i).basketId == basketInfo1.basketId){
                    basketDetails.set(i, basketInfo1);
                    break;
                }
            }
            CommonSharedPrefs.getInstance(this).saveBasketDetails(basketDetails);

        } else {
            // A full reload goes through setBaskets, so an empty reply leaves the placeholder
            // baskets.
            setBaskets(baskets);
        }
        refreshList();
        boolean hasReportNeedingOrders = false;
        // One basket with basketReport set is enough to need a report request across all baskets.
        for (int i = 0; i < this.baskets.size(); i++) {
            if (this.baskets.get(i).basketReport) {
                hasReportNeedingOrders = true;
                break;
            }
        }
        if (!hasReportNeedingOrders) {
            // Without a report request the load is finished here, so progress is dismissed and
            // fragments refresh at once.
            AppUtils.getInstance().dismissProgress();
            broadcastRefresh(scrollForInsert);
        } else {
            ArrayList<String> s2kIds = new ArrayList<>();
            int size = this.baskets.size();
            for (int i = 0; i < size; i++) {
                ArrayList<BasketOrder> orders = this.baskets.get(i).orders;
                if (orders != null && orders.size() > 0) {
                    for (BasketOrder o : orders) {
                        // Empty ids and "0" are skipped, so the comma-joined tag holds only real
                        // order ids, e.g. "11,12".
                        if (!TextUtils.isEmpty(o.s2kId) && !o.s2kId.equals("0")) s2kIds.add(o.s2kId);
                    }
                }
            }

            String tags = TextUtils.join(",", s2kIds);
            OrderParams params = new OrderParams();

            if (!CustomerSession.getInstance().customerId.equals("N/A")) {
                // The customer id goes in marketProtection and the report bit string in quantity,
                // with its length in productType, as the report request expects them.
                params.marketProtection = Long.parseLong(CustomerSession.getInstance().customerId);
            }
            String requestParam = FeedApiType.getBitValue(FeedApiType.API_REPORT_ORDER_BOOK);
            params.quantity = NetworkUtils.bitsToLong(requestParam);
            params.productType = requestParam.length();
            params.tag = tags;
            // Progress is left showing on this path; BasketReportCallback receives scrollForInsert
            // for the refresh that follows.
            new ReportResponseHandler().sendRequest(this,
                    "https://trading.example/service/report/getLeapOrderReportById",
                    params, new BasketReportCallback(this, scrollForInsert));
        }
    }

    @Override
    public final void onError(String errorMessage) {
        AppUtils.getInstance().dismissProgress();
        if (!TextUtils.isEmpty(errorMessage)) {
            // The no-record message is compared ignoring case and is not shown, so an empty basket
            // set raises no toast.
            if (!errorMessage.equalsIgnoreCase(ErrorCode.ERR_CODE_NO_RECORD_FOUND.getErrDescription())) {
                AppUtils.getInstance().showToast(this, Toast.LENGTH_SHORT, errorMessage);
            }
        }
        // Passing the current list re-runs setBaskets: an empty list falls back to placeholders,
        // otherwise the same baskets are kept and their names rebuilt, then fragments refresh
        // without scrolling.
        setBaskets(baskets);
        refreshList();
        broadcastRefresh(false);
    }
}
