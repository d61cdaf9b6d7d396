/*
 * Bottom sheet fragment for the previous settlement limit report, acting as its own report
 * callback and header click listener. onViewCreated installs an empty adapter and posts the
 * request. onResult or onError then swaps the progress bar for the list or the empty view, stores
 * the rows in items, totals them and refreshes. LimitAdapter reads items directly, so header
 * clicks sort that list in place and only notify the adapter. Each row is a group with one detail
 * child, and the expand and collapse listeners keep one group open at a time through
 * expandedGroup.
 */
package app.orders.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.basket.report.DialogShowListener;
import app.binding.GroupRowBinding;
import app.binding.PositionSummaryBaseBinding;
import app.binding.PositionSummaryBindingBase;
import app.core.AppUtils;
import app.actions.DispatchClickListener;
import app.model.ReportRow;
import app.order.chart.OrderViewHelper;
import app.core.FeedApiType;
import app.orderactions.OrderActions;
import app.orderactions.ReportResponseHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Bottom sheet showing the previous settlement limit report in an ExpandableListView.
 */
public class SettlementLimitDialog extends BottomSheetDialogFragment
        implements ReportResponseHandler.ResultCallback<ArrayList<ReportRow>>, View.OnClickListener {
    /**
     * Used only as the initial capacity of the first empty list.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * LimitAdapter reads this field on every call, so replacing or sorting it takes effect at the
     * next notify.
     */
    public ArrayList<ReportRow> items;
    /**
     * Set on attach and cleared on detach. Colors, drawables and row inflation all read it.
     */
    public Activity activity;
    /**
     * Read by ExpandedStateCallback to force the expanded state during a drag.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public LimitAdapter adapter;
    public PositionSummaryBaseBinding binding;
    /**
     * Position of the open group, or -1 for none. Only the group expand and collapse listeners
     * write it.
     */
    public int expandedGroup = -1;
    /**
     * Sort direction flag, 1 or 0, shared by all four headers and toggled before each sort; 0
     * sorts ascending. Starting from 1, the first click sorts ascending and the next sorts
     * descending, even when a different header is clicked.
     */
    public byte ascending = 1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    // Shows the empty view when loading fails.
    @Override
    public void onError(String error) {
        binding.progressBar.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.list.setVisibility(View.GONE);
    }

    // Shows the loaded rows, or the empty view when there are none.
    @Override
    public void onResult(int i, ArrayList<ReportRow> reportRows) {
        try {
            binding.progressBar.setVisibility(View.GONE);
            // The reply replaces items outright. A null reply makes size() throw; the catch then
            // leaves the progress bar hidden and items null, which getGroupCount counts as zero
            // groups.
            items = reportRows;
            if (items.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.list.setVisibility(View.GONE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                binding.list.setVisibility(View.VISIBLE);
                // The total is computed before the list is refreshed, and both read the new items.
                updateTotal();
                refreshList();
            }
        } catch (Exception ignored) {
        }
    }

    public final void updateTotal() {
        // Sums closeRate as a float. Example: 150.5 and -200 give -49.5, shown compact in
        // color_red. A total of exactly 0 uses gray1, and any positive total uses mountain_meadow.
        float total = 0;
        for (ReportRow item : items) {
            total += item.closeRate;
        }

        binding.totalText.setText(AppUtils.getInstance().formatCompactAmount(total));
        if (total == 0)
            binding.totalText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.gray1));
        else if (total > 0)
            binding.totalText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.mountain_meadow));
        else
            binding.totalText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.color_red));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass builds the BottomSheetDialog; only its show listener is set here.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        ((BottomSheetDialog) dialog).setOnShowListener(new DialogShowListener(this, 5));
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept for every later view change, so no callback may touch the views before this runs.
        binding = (PositionSummaryBaseBinding) DataBindingUtil.inflate(inflater,
                R.layout.dialog_prev_settlement_limit_report, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.footer.leftLayout.setVisibility(View.GONE);
        binding.footer.leftLayout.setOnClickListener(new DispatchClickListener(this, 12));
        // An empty list and adapter are installed first, so the list is valid before the reply
        // arrives and later refreshes only notify.
        items = new ArrayList<>(DEFAULT_CODE);
        refreshList();
        // These two listeners share expandedGroup to keep a single group open.
        binding.list.setOnGroupExpandListener(new GroupExpandListener(this));
        binding.list.setOnGroupCollapseListener(new GroupCollapseListener(this));

        // All four headers share onClick, which tells them apart by view id.
        binding.limitHeader.setOnClickListener(this);
        binding.positionHeader.setOnClickListener(this);
        binding.valueHeader.setOnClickListener(this);
        binding.scripNameHeader.setOnClickListener(this);
        // Posted to run after onViewCreated returns. This fragment receives the reply through
        // onResult or onError.
        binding.getRoot().post(() -> OrderActions.requestReport(activity, 906, FeedApiType.API_REPORT_PREV_SETTLEMENT_LIMIT, "", "", this));
    }

    public final void refreshList() {
        // The adapter is created once and keeps no copy of the rows, so notifyDataSetChanged is
        // enough after items is replaced or sorted.
        if (adapter == null) {
            adapter = new LimitAdapter();
            binding.list.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public final void resetArrows() {
        // Every header gets the neutral icon, so afterwards only the clicked header shows a
        // direction.
        Drawable bothIcon = androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.both_unselected_arrow, null);
        binding.limitHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothIcon, null);
        binding.positionHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothIcon, null);
        binding.scripNameHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothIcon, null);
        binding.valueHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothIcon, null);
    }

    @Override
    public void onClick(View view) {
        try {
            // With zero or one row there is nothing to sort, so such clicks change neither the
            // arrows nor ascending.
            if (items != null && items.size() > 1) {
                // The cast holds for the four header views registered in onViewCreated.
                final TextView headingText = (TextView) view;
                resetArrows();

                // Toggle the arrow icon of the clicked header.
                if (ascending == 1) {
                    // ascending flips before sorting, and the comparators read it on each compare,
                    // so they use the new value.
                    ascending = 0;
                    Drawable ascIconDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.asc_arrow, null);
                    headingText.setCompoundDrawablesWithIntrinsicBounds(null, null, ascIconDrawable, null);
                } else {
                    ascending = 1;
                    Drawable ascIconDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.desc_arrow, null);
                    headingText.setCompoundDrawablesWithIntrinsicBounds(null, null, ascIconDrawable, null);
                }

                // Sort the list according to the selection.
                switch (view.getId()) {
                    // Header ids map to fields: tvScripName to scripName, tvNetLimit to closeRate,
                    // tvNetPosition to volume, tvNetValue to highRate. An unmatched id still
                    // toggles the arrow but sorts nothing.
                    case R.id.tvScripName:
                        Collections.sort(items, new Comparator<ReportRow>() {
                            @Override
                            public int compare(ReportRow tradeRecord, ReportRow t1) {
                                // String.compareTo is case-sensitive; for example, ascending order
                                // puts "Zinc" before "apple".
                                if (ascending == 0)
                                    return tradeRecord.scripName.compareTo(t1.scripName);
                                else
                                    return t1.scripName.compareTo(tradeRecord.scripName);
                            }
                        });
                        break;
                    case R.id.tvNetLimit:
                        Collections.sort(items, new Comparator<ReportRow>() {
                            @Override
                            public int compare(ReportRow tradeRecord, ReportRow t1) {
                                if (ascending == 0)
                                    return Float.compare(tradeRecord.closeRate, t1.closeRate);
                                else
                                    return Float.compare(t1.closeRate, tradeRecord.closeRate);
                            }
                        });
                        break;
                    case R.id.tvNetPosition:
                        Collections.sort(items, new Comparator<ReportRow>() {
                            @Override
                            public int compare(ReportRow tradeRecord, ReportRow t1) {
                                if (ascending == 0)
                                    return Long.compare(tradeRecord.volume, t1.volume);
                                else
                                    return Long.compare(t1.volume, tradeRecord.volume);
                            }
                        });

                        break;
                    case R.id.tvNetValue:
                        Collections.sort(items, new Comparator<ReportRow>() {
                            @Override
                            public int compare(ReportRow tradeRecord, ReportRow t1) {
                                if (ascending == 0)
                                    return Float.compare(tradeRecord.highRate, t1.highRate);
                                else
                                    return Float.compare(t1.highRate, tradeRecord.highRate);
                            }
                        });

                        break;
                }
                // The sort works in place on items, so notifying the existing adapter redraws the
                // rows in the new order.
                refreshList();
            }
        } catch (Exception ignored) {
        }
    }

    public final class LimitAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // A null items counts as zero groups, so the adapter can run before any rows exist.
            return items == null ? 0 : items.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each row has exactly one child, which shows its detail fields.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Row views read items by position, so no group or child object is returned here.
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Uses the identity of the row object rather than its position, so after a sort the id
            // follows its row. Distinct rows can still share a hash value.
            return System.identityHashCode(items.get(groupPosition));
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Zero is enough, since each group has a single child.
            return 0;
        }

        /**
         * Group ids follow each row object, so the expanded state stays with its row after a
         * sort.
         */
        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                                 ViewGroup parent) {
            GroupHolder holder;
            // A new view stores its holder as the tag, and a recycled view gets it back, so only
            // fresh views are inflated.
            if (convertView == null) {
                holder = new GroupHolder();
                holder.binding = (GroupRowBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(activity), R.layout.row_prev_settle_limit_parent, parent, false, null);
                convertView = holder.binding.getRoot();
                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }
            // Values are bound again on every call, because a recycled view still shows another
            // row's data.
            ReportRow item = items.get(groupPosition);

            holder.binding.scripName.setText(item.scripName);
            holder.binding.scripCode.setText(item.scripCode);
            holder.binding.volume.setText(String.valueOf(item.volume));
            holder.binding.highRate.setText(AppUtils.getInstance().formatFloatDigits(item.highRate, 2));
            holder.binding.closeRate.setText(AppUtils.getInstance().formatFloatDigits(item.closeRate, 2));
            return convertView;

        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            ChildHolder holder;

            if (convertView == null) {
                holder = new ChildHolder();
                holder.binding = (PositionSummaryBindingBase) DataBindingUtil.inflate(
                        LayoutInflater.from(activity), R.layout.row_prev_settle_limit_child, parent, false, null);
                convertView = holder.binding.getRoot();
                convertView.setTag(holder);
            } else {
                holder = (ChildHolder) convertView.getTag();
            }

            // Child data comes from the same row as its group; childPosition is always 0 here.
            ReportRow item = items.get(groupPosition);

            holder.binding.recordId.setText(String.valueOf(item.recordId));
            holder.binding.tradeDate.setText(item.tradeDate);
            holder.binding.lotSize.setText(String.valueOf(item.lotSize));
            // These three values are formatted by OrderViewHelper to 2 digits, while lowRate and
            // openRate use formatFloatDigits directly.
            OrderViewHelper.setFormattedText(AppUtils.getInstance(), item.priceFactor, 2, holder.binding.priceFactor);
            holder.binding.openInterest.setText(String.valueOf(item.openInterest));
            OrderViewHelper.setFormattedText(AppUtils.getInstance(), item.multiplier, 2, holder.binding.multiplier);
            OrderViewHelper.setFormattedText(AppUtils.getInstance(), item.strikeRate, 2, holder.binding.strikeRate);
            holder.binding.lowRate.setText(AppUtils.getInstance().formatFloatDigits(item.lowRate, 2));
            holder.binding.openRate.setText(AppUtils.getInstance().formatFloatDigits(item.openRate, 2));

            return convertView;

        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Holder class to save the views.
         */
        public final class GroupHolder {
            public GroupRowBinding binding;
        }

        /**
         * Holder class to save the views.
         */
        public final class ChildHolder {
            public PositionSummaryBindingBase binding;
        }
    }
}
