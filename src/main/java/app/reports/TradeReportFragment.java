/*
 * Shows a trade report as an expandable list with one group per returned entry, each holding a
 * single detail child. loadReport builds request params from the customer session and reportType
 * and sends them through ReportResponseHandler. The handler then calls onResult or onError on this
 * fragment. reportType is also set by the segment popup's callbacks, and it picks both the
 * endpoint and how the adapter scales and labels values. Only one group stays expanded at a time.
 */
package app.reports;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import account.CustomerSession;
import app.binding.ExpandableListBinding;
import app.binding.ItemHeaderBinding;
import app.binding.TradeDetailBindingBase;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.StatusInfo;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.actions.MultiActionClickListener;
import app.model.OrderBookEntry;
import app.order.chart.OrderViewHelper;
import app.orderactions.OrderParams;
import app.orderactions.ReportResponseHandler;
import app.orders.ui.BasketItemClickListener;
import app.ui.PopupListAdapter;
import refresh.RefreshListener;
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import org.greenrobot.eventbus.EventBus;

public class TradeReportFragment extends Fragment implements ReportResponseHandler.ResultCallback<ArrayList<OrderBookEntry>>, ExpandableListView.OnGroupExpandListener {
    public final static int DEFAULT_TAB = 0;

    public Activity activity;
    public ExpandableListBinding binding;
    /**
     * Rows backing the adapter, read by group position. It is only replaced as a whole in
     * onResult.
     */
    public ArrayList<OrderBookEntry> rows;
    public ArrayList<String> segmentNames;
    /**
     * Values 0 to 3 select a request layout and display format. Any other value sends an empty URL
     * and uses the default formatting.
     */
    public int reportType = DEFAULT_TAB;
    public PopupListAdapter segmentAdapter;
    public ListPopupWindow segmentPopup;

    /**
     * When offline, shows the no-network alert and sends nothing. Otherwise it fills params and
     * sends them, with this fragment as the result callback.
     */
    public final void loadReport() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            OrderParams params = new OrderParams();

            String reportUrl, productType = "";

            params.symbol = CustomerSession.getInstance().loginId;
            // customerId is parsed as a long unless it is the literal N/A. In that case
            // marketProtection is left as it was.
            if (!CustomerSession.getInstance().customerId.equals("N/A"))
                params.marketProtection = Long.parseLong(CustomerSession.getInstance().customerId);

            // Cases 1 to 3 share an endpoint, product type and disclosedQty, and differ only in
            // exchangeCode. Case 0 has its own endpoint and disclosedQty 201.
            switch (reportType) {
                case 0:
                    reportUrl = "https://mobile-api.example/skleap/service/report/getLeapOrderReport";
                    productType = FeedApiType.getBitValue(FeedApiType.API_REPORT_EQ_TRADE_REPORT);
                    params.disclosedQty = 201;
                    break;
                case 1:
                    reportUrl = "https://mobile-api.example/skleap/service/report/getLeapAppLSReport";
                    productType = FeedApiType.getBitValue(FeedApiType.API_REPORT_DE_CU_CO_TRADE_REPORT);
                    params.disclosedQty = 5011;
                    params.exchangeCode = (short) Exchanges.NF.getValue();
                    break;
                case 2:
                    reportUrl = "https://mobile-api.example/skleap/service/report/getLeapAppLSReport";
                    productType = FeedApiType.getBitValue(FeedApiType.API_REPORT_DE_CU_CO_TRADE_REPORT);
                    params.disclosedQty = 5011;
                    params.exchangeCode = (short) Exchanges.RN.getValue();
                    break;
                case 3:
                    reportUrl = "https://mobile-api.example/skleap/service/report/getLeapAppLSReport";
                    productType = FeedApiType.getBitValue(FeedApiType.API_REPORT_DE_CU_CO_TRADE_REPORT);
                    params.disclosedQty = 5011;
                    params.exchangeCode = 30;
                    break;
                // For an unknown reportType, productType stays empty, so quantity is derived from
                // an empty string and productType becomes 0.
                default:
                    reportUrl = "";
                    break;
            }
            // quantity is converted from the bit-value string, while productType carries that
            // string's length. For example, a 12-character bit value gives 12.
            params.quantity = NetworkUtils.convertBitValue(productType);
            params.productType = productType.length();
            new ReportResponseHandler().sendRequest(activity, reportUrl, params, this);
        } else DialogManager.getInstance(activity).showNoNetworkAlert();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used for network checks, the popup and row inflation. It is cleared in onDetach, so each
        // of those uses needs an attached fragment.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_report, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onError(String errMsg) {
        // Swaps the list for the textFirst placeholder. The toast is skipped for an empty message
        // or one matching the no-record description, ignoring case.
        try {
            AppUtils.getInstance().dismissProgress();
            binding.expandableList.setVisibility(View.GONE);
            binding.textFirst.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(errMsg) && !errMsg.equalsIgnoreCase(ErrorCode.ERR_CODE_NO_RECORD_FOUND.getErrDescription()))
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, errMsg);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Collapses every other group so at most one stays open. With 5 rows and group 2 expanded,
        // groups 0, 1, 3 and 4 are collapsed.
        int len = rows.size();
        for (int i = 0; i < len; i++) {
            if (i != groupPosition) {
                binding.expandableList.collapseGroup(i);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EventBus.getDefault().post(new StatusInfo("Trade Report", TradeReportFragment.class.getName()));

        // Starts empty so onGroupExpand has a list before the first result arrives.
        rows = new ArrayList<>(0);

        binding.expandableList.setOnGroupExpandListener(this);
        binding.expandableList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Top of the first visible child, or 0 when none exist. Refresh is enabled only
                // when item 0 is first and not scrolled partly off the top, so a downward drag
                // mid-list scrolls instead of refreshing.
                int topRowVerticalPosition =
                        (binding.expandableList == null || binding.expandableList.getChildCount() == 0) ?
                                0 : binding.expandableList.getChildAt(0).getTop();
                binding.swipeRefresh.setEnabled((firstVisibleItem == 0) && (topRowVerticalPosition >= 0));
            }
        });

        segmentPopup = new ListPopupWindow(activity);
        // The order of segment_list must follow the reportType numbers, because a chosen position
        // becomes reportType and also indexes these names.
        segmentNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.segment_list)));
        segmentAdapter = new PopupListAdapter(activity, segmentNames);

        segmentPopup.setAdapter(segmentAdapter);
        // Highlights the same row that reportType starts at.
        segmentAdapter.setSelectedPosition(DEFAULT_TAB);
        segmentPopup.setAnchorView(binding.textSecond);
        segmentPopup.setModal(true);
        segmentPopup.setOnItemClickListener(new BasketItemClickListener(this, 3));
        binding.textSecond.setOnClickListener(new MultiActionClickListener(this, 19));
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 14));

        // Runs last, so the list, popup and listeners exist before any result is handled.
        loadReport();
    }

    /**
     * An empty result shows the placeholder and leaves rows untouched. Otherwise rows is replaced
     * before the new adapter is set, because the adapter reads rows from the fragment on every
     * call.
     */
    @Override
    public void onResult(int status, ArrayList<OrderBookEntry> orders) {
        try {
            AppUtils.getInstance().dismissProgress();
            int count = orders.size();
            if (count == 0) {
                binding.expandableList.setVisibility(View.GONE);
                binding.textFirst.setVisibility(View.VISIBLE);
            } else {
                binding.expandableList.setVisibility(View.VISIBLE);
                binding.textFirst.setVisibility(View.GONE);
                rows = orders;
                TradeReportAdapter adapter = new TradeReportAdapter();
                binding.expandableList.setAdapter(adapter);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Reads rows and reportType from the enclosing fragment at bind time. If reportType changes
     * before new rows arrive, the old rows are redrawn with the new formatting.
     */
    public final class TradeReportAdapter extends BaseExpandableListAdapter {
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Child and group objects and ids are simply their positions.
            return childPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder holder;
            View view = convertView;

            // Inflates and tags a holder only for a new view. Recycled views reuse the stored
            // binding.
            if (view == null) {
                holder = new ChildViewHolder();
                holder.binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.row_trade_report_child, parent, false, null);
                view = holder.binding.getRoot();
                view.setTag(holder);
            } else
                holder = (ChildViewHolder) view.getTag();

            // The child shows further fields of the same entry as its group, indexed by
            // groupPosition.
            final OrderBookEntry entry = rows.get(groupPosition);
            holder.binding.tradeNoText.setText(String.valueOf(entry.tradeNo));
            holder.binding.tradeTimeText.setText(entry.segmentLabel);
            holder.binding.orderTimeText.setText(entry.productLabel);
            switch (reportType) {
                case 0:
                    // Type 0 divides price by 10^4 and orderTime by 10^6 and passes 2 digits. For
                    // example, price 1234500 becomes 123.45 and orderTime 2500000 becomes 2.50.
                    holder.binding.priceText.setText(AppUtils.getInstance().formatFloatDigits((float) entry.price / (float) Math.pow(10, 4), 2));
                    holder.binding.valueText.setText(AppUtils.getInstance().formatFloatDigits((float) entry.orderTime / (float) Math.pow(10, 6), 2));
                    holder.binding.scripText.setText(entry.scripText);
                    break;
                case 1:
                    holder.binding.priceText.setText(AppUtils.getInstance().formatFloatDigits((float) entry.price / (float) Math.pow(10, 2), 2));
                    holder.binding.valueText.setText(AppUtils.getInstance().formatFloatDigits((float) entry.orderTime / (float) Math.pow(10, 2), 2));
                    holder.binding.scripText.setText(entry.describe());
                    break;
                // Type 2 keeps 4 digits on price, so 123456 becomes 12.3456, while orderTime is
                // divided by 100.
                case 2:
                    holder.binding.priceText.setText(AppUtils.getInstance().formatFloatDigits((float) entry.price / (float) Math.pow(10, 4), 4));
                    holder.binding.valueText.setText(AppUtils.getInstance().formatFloatDigits((float) entry.orderTime / (float) Math.pow(10, 2), 2));
                    holder.binding.scripText.setText(entry.describe());
                    break;
                // Type 3 and unknown types hand the raw orderTime to OrderViewHelper instead of
                // scaling it here.
                default:
                    holder.binding.priceText.setText(AppUtils.getInstance().formatFloatDigits((float) entry.price / (float) Math.pow(10, 4), 2));
                    OrderViewHelper.setFormattedText(AppUtils.getInstance(), entry.orderTime, 2, holder.binding.valueText);
                    holder.binding.scripText.setText(entry.describe());
                    break;
            }
            holder.binding.buySellText.setText(entry.symbolName + " " + entry.quantity);

            holder.binding.orderNoText.setText(String.valueOf(entry.orderType));
            holder.binding.exchangeTradeIdText.setText(entry.remarks);
            return view;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every group has exactly one detail child.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public int getGroupCount() {
            return rows.size();
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder holder;
            View view = convertView;

            if (view == null) {
                holder = new GroupViewHolder();
                holder.binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.row_trade_report_parent, parent, false, null);
                view = holder.binding.getRoot();
                view.setTag(holder);
            } else
                holder = (GroupViewHolder) view.getTag();

            final OrderBookEntry entry = rows.get(groupPosition);
            // The header value scales the same way as the child: by 10^6 for type 0, by 100 for
            // types 1 and 2, and through OrderViewHelper otherwise.
            switch (reportType) {
                case 0:
                    holder.binding.label.setText(entry.scripText);
                    holder.binding.valueText.setText(AppUtils.getInstance().formatFloatDigits((float) entry.orderTime / (float) Math.pow(10, 6), 2));
                    break;
                case 1:
                case 2:
                    holder.binding.label.setText(entry.describe());
                    holder.binding.valueText.setText(AppUtils.getInstance().formatFloatDigits((float) entry.orderTime / (float) Math.pow(10, 2), 2));
                    break;
                default:
                    holder.binding.label.setText(entry.describe());
                    OrderViewHelper.setFormattedText(AppUtils.getInstance(), entry.orderTime, 2, holder.binding.valueText);
                    break;
            }
            // A symbolName starting with B shows B, and any other shows S, followed by the
            // quantity. For example, B 25.
            holder.binding.extraText.setText((entry.symbolName.startsWith("B") ? "B" : "S") + " " + entry.quantity);
            if (isExpanded)
                holder.binding.icon.setImageResource(com.cynolin.uao.R.drawable.down_arrow);
            else
                holder.binding.icon.setImageResource(R.drawable.right_arrow);
            return view;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are positions. They hold because rows is only swapped together with a fresh
            // adapter.
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Detail children are display-only and cannot be selected.
            return false;
        }

        public final class ChildViewHolder {
            public TradeDetailBindingBase binding;
        }

        public final class GroupViewHolder {
            public ItemHeaderBinding binding;
        }
    }
}
