/*
 * Shows trade rows grouped under date headers, with expandable detail sections and text filtering.
 * allItems holds every record passed in and is what filtering searches; visibleItems holds what is
 * shown and drives counts, row binding and header binding. positionIds maps each formatted date to
 * a numeric header id and is rebuilt each time visibleItems is filled, in the constructor and in
 * publishResults. Tapping a row's expand button toggles that row's selected flag, clears the
 * others and redraws the list. After filtering, the listener's holder shows a text view when
 * nothing remains.
 */
package portfolio.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.eod.fragments.TradeRowCallback;

import app.binding.OrderItemBaseBinding;
import app.binding.TitleBarBinding;

import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;

import app.model.response.PayWhenYouProfitRecord;

import compat.ColorResolver;

import ipo.ui.StringHelper;

import headers.HeaderProvider;
import recycler.ObservableAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TradeAdapterHost extends ObservableAdapter<RecyclerView.ViewHolder> implements Filterable, HeaderProvider {
    public Context context;
    /**
     * Five dp in pixels, used as every corner radius of the three badges.
     */
    public int cornerRadius;
    /**
     * Filled by addAll, so the caller's later changes to its own list do not reach this adapter;
     * the record objects themselves are shared.
     */
    public ArrayList<PayWhenYouProfitRecord> allItems = new ArrayList();
    public ArrayList<PayWhenYouProfitRecord> visibleItems = new ArrayList();

    // date -> header id (item index followed by list size)
    public HashMap<String, String> positionIds = new HashMap();
    /**
     * When non-null it must be a TradeRowCallback, since publishResults casts it to reach the
     * holder's valueText.
     */
    public TradeAdapterCallback emptyStateListener;

    /**
     * Passed to formatSell, formatBuy and formatNet both when showing a row and when matching a
     * filter query.
     */
    public String period;
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    public ItemFilter filter;

    public TradeAdapterHost(FragmentActivity context, List<PayWhenYouProfitRecord> allItems, String period) {
        this.context = context;
        this.period = period;
        this.allItems.addAll(allItems);
        this.visibleItems.addAll(allItems);

        cornerRadius = AppUtils.getInstance().dpToPx(context.getResources(), 5);
        for (int i = 0; i < visibleItems.size(); i++) {

            // A later index overwrites an earlier one for the same date, so each date keeps its
            // last index joined to the size; with 12 items and a date last seen at index 3 the
            // stored string is "312".
            positionIds.put(visibleItems.get(i).formatDate(), String.valueOf(i) + visibleItems.size());
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        TitleBarBinding binding = StringHelper.inflate(parent, R.layout.row_eod_pay_when_you_profit_header, parent, false, null);
        return new HeaderViewHolder(binding);
    }

    /**
     * Headers bind from the row at the given position, taking its formatted date as the title.
     */
    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((HeaderViewHolder) viewHolder).bind(visibleItems.get(position));
    }

    @Override
    public final long getHeaderId(int position) {
        // With no visible items the map is empty and 0 is returned; otherwise rows with the same
        // formatted date return the same id.
        if (this.positionIds != null && this.positionIds.size() > 0) {
            // Parses the joined string, e.g. "312" becomes 312.
            return Long.parseLong(this.positionIds.get(visibleItems.get(position).formatDate()));
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderItemBaseBinding binding = StringHelper.inflate(parent, R.layout.row_eod_pay_when_you_profit, parent, false, null);
        return new ItemViewHolder(binding);
    }

    @Override
    public final Filter getFilter() {
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    @Override
    public final int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(visibleItems.get(position), position);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public OrderItemBaseBinding binding;

        public ItemViewHolder(OrderItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * position is captured by the click listener below; every change in this class ends with
         * notifyDataSetChanged, which rebinds rows with current positions.
         */
        public void bind(PayWhenYouProfitRecord order, int position) {
            // One builder is reused for three badges; fillColor and cornerRadii are reset before
            // each applyDrawable.
            ShapeDrawableBuilder drawableBuilder = new ShapeDrawableBuilder(TradeAdapterHost.this.context);
            binding.scripNameText.setText(order.scripName);
            binding.exchangeText.setText(order.exchange);
            binding.productTypeText.setText(order.productType);
            binding.firstTradeTimeText.setText(order.formatFirstTradeTime());
            binding.sellText.setText(order.formatSell(period));
            binding.buyText.setText(order.formatBuy(period));
            binding.brokerageText.setText(AppUtils.getInstance().formatFloatDigits(order.brokerage, 2));
            binding.brokerageSavedText.setText(AppUtils.getInstance().formatFloatDigits(order.brokerageSaved, 2));
            binding.netText.setText(order.formatNet(period));
            binding.plAmountText.setText(order.formatPlAmount(2));
            binding.orderIdText.setText(order.orderId);
            binding.remarksText.setText(order.remarks);
            // The two-decimal P/L string is parsed back to a float, and its value sets the text
            // color of both remarks and P/L.
            AppUtils.getInstance().setChangeTextColorCustom(context, binding.remarksText, Float.parseFloat(order.formatPlAmount(2)));
            AppUtils.getInstance().setChangeTextColorCustom(context, binding.plAmountText, Float.parseFloat(order.formatPlAmount(2)));
            drawableBuilder.fillColor = AppUtils.getInstance().getThemeColor(context, R.attr.appBrandColorStyle);
            drawableBuilder.cornerRadii = new float[]{
                    (float) cornerRadius, (float) cornerRadius,
                    (float) cornerRadius, (float) cornerRadius
            };
            drawableBuilder.applyDrawable(binding.newPositionBadge);
            drawableBuilder.fillColor = AppUtils.getInstance().getThemeColor(context, R.attr.grayStyle);
            drawableBuilder.cornerRadii = new float[]{
                    (float) cornerRadius, (float) cornerRadius,
                    (float) cornerRadius, (float) cornerRadius
            };
            drawableBuilder.applyDrawable(binding.existingPositionBadge);
            drawableBuilder.fillColor = ColorResolver.getColor(TradeAdapterHost.this.context, R.color.bnp_green);
            drawableBuilder.cornerRadii = new float[]{
                    (float) cornerRadius, (float) cornerRadius,
                    (float) cornerRadius, (float) cornerRadius
            };
            drawableBuilder.applyDrawable(binding.freeBadge);
            // Any position text containing "new" after trimming and lowercasing shows the new
            // badge; anything else, e.g. "Square off", shows the existing badge.
            if (order.position.trim().toLowerCase().contains("new")) {
                binding.newPositionBadge.setVisibility(View.VISIBLE);
                binding.existingPositionBadge.setVisibility(View.GONE);
            } else {
                binding.newPositionBadge.setVisibility(View.GONE);
                binding.existingPositionBadge.setVisibility(View.VISIBLE);
            }
            // Only a charge equal to "free", ignoring case and surrounding spaces, shows the badge
            // and hides the brokerage amount.
            if (order.charge.trim().equalsIgnoreCase("free")) {
                binding.freeBadge.setVisibility(View.VISIBLE);
                binding.brokerageText.setVisibility(View.GONE);
            } else {
                binding.freeBadge.setVisibility(View.GONE);
                binding.brokerageText.setVisibility(View.VISIBLE);
            }
            // An action of "b" shows the buy indicator; any other value, including an empty one,
            // shows sell.
            if (order.action.trim().equalsIgnoreCase("b")) {
                binding.buyIndicator.setVisibility(View.VISIBLE);
                binding.sellIndicator.setVisibility(View.GONE);
            } else {
                binding.buyIndicator.setVisibility(View.GONE);
                binding.sellIndicator.setVisibility(View.VISIBLE);
            }
            // The selected flag alone decides whether the details are open and the arrow is turned
            // 180 degrees.
            if (order.selected) {
                binding.viewToggleText.setText(TradeAdapterHost.this.context.getString(R.string.viewLess));
                binding.expandArrow.setRotation(180.0f);
                binding.detailsContainer.setVisibility(View.VISIBLE);
            } else {
                binding.viewToggleText.setText(TradeAdapterHost.this.context.getString(R.string.viewMore));
                binding.expandArrow.setRotation(0.0f);
                binding.detailsContainer.setVisibility(View.GONE);
            }
            binding.expandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // expand the tapped row, collapse all others
                    for (int i = 0; i < visibleItems.size(); i++) {
                        if (i != position) {
                            visibleItems.get(i).selected = false;
                        } else {
                            // The flag is toggled, so tapping an open row closes it; e.g. row 2
                            // open, tap row 2, and every row ends closed. The same objects sit in
                            // allItems, so the flags survive a later filter.
                            visibleItems.get(i).selected = !visibleItems.get(i).selected;
                        }
                    }
                    // A full refresh rebinds every row from the updated flags.
                    notifyDataSetChanged();
                }
            });
        }

    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TitleBarBinding binding;

        public HeaderViewHolder(TitleBarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PayWhenYouProfitRecord order) {
            binding.titleText.setText(order.formatDate());
        }

    }

    /**
     * Declares no methods; publishResults casts it to TradeRowCallback.
     */
    public interface TradeAdapterCallback {
    }


    public final class ItemFilter extends Filter {
        @Override
        public final Filter.FilterResults performFiltering(CharSequence paramCharSequence) {
            String result = paramCharSequence.toString();
            ArrayList arrayList = new ArrayList();
            // A query with at most one non-space character counts as no filter: "a" keeps
            // everything, "ab" filters. Matching below uses the untrimmed query, so any spaces
            // around it must also appear in the field text.
            if (TextUtils.isEmpty(result) || result.trim().length() <= 1) {
                arrayList.addAll(allItems);
            } else {
                for (PayWhenYouProfitRecord o : allItems) {
                    // Keeps an item when the lowercased query occurs in any of the listed fields,
                    // with brokerage formatted to two decimals. A position of "Square off" is also
                    // tried as "Sq. Off", so typing "sq." finds it.
                    if (o.scripName.toLowerCase().contains(result.toLowerCase()) || o.position.toLowerCase().contains(result.toLowerCase()) || (o.position.equalsIgnoreCase("Square off") ? "Sq. Off" : o.position).toLowerCase().contains(result.toLowerCase()) || o.exchange.toLowerCase().contains(result.toLowerCase()) || o.productType.toLowerCase().contains(result.toLowerCase()) || o.orderId.toLowerCase().contains(result.toLowerCase()) || o.remarks.toLowerCase().contains(result.toLowerCase()) || o.charge.trim().toLowerCase().contains(result.toLowerCase()) || o.formatFirstTradeTime().toLowerCase().contains(result.toLowerCase()) || o.formatDate().toLowerCase().contains(result.toLowerCase()) || AppUtils.getInstance().formatFloatDigits(o.brokerage, 2).toLowerCase().contains(result.toLowerCase()) || o.formatSell(period).toLowerCase().contains(result.toLowerCase()) || o.formatBuy(period).toLowerCase().contains(result.toLowerCase()) || o.formatNet(period).toLowerCase().contains(result.toLowerCase()) || o.formatFirstTradeTime().toLowerCase().contains(result.toLowerCase()) || o.formatPlAmount(2).toLowerCase().contains(result.toLowerCase())) {
                        arrayList.add(o);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = arrayList;
            filterResults.count = arrayList.size();
            return filterResults;
        }

        @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {
            // An absent result leaves the visible list empty instead of unchanged.
            visibleItems.clear();
            if (!(results == null || results.values == null)) {
                visibleItems.addAll((List) results.values);
            }
            // Rebuilt because header ids embed indexes and the list size; e.g. 5 visible items
            // with a date last at index 4 give "45".
            positionIds.clear();

            for (int i = 0; i < visibleItems.size(); i++) {
                positionIds.put(visibleItems.get(i).formatDate(), String.valueOf(i) + visibleItems.size());
            }
            notifyDataSetChanged();

            if (emptyStateListener != null) {
                TradeRowCallback tradeCallback = (TradeRowCallback) emptyStateListener;
                // True only when no items are visible after filtering, which shows the holder's
                // valueText; otherwise it is hidden.
                boolean isempty = (visibleItems != null && visibleItems.size() != 0) ? false : true;
                tradeCallback.holder.binding.valueText.setVisibility(isempty ? View.VISIBLE : View.GONE);
            }

        }
    }
}
