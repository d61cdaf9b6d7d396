/*
 * Shows a bottom sheet listing position rows from the equity intraday limit report, optionally
 * narrowed to one symbol passed in the arguments. onViewCreated sets up the list around an empty
 * items list and asks for the report. onResult replaces items, filters them, sums one amount into
 * the footer and refreshes the adapter, while onError shows the empty-state text instead. Four
 * header views share onClick, which flips one shared sort order, marks the clicked header with an
 * arrow and re-sorts items. Closing the sheet asks a parent OrderReportFragment to refresh its
 * report.
 */
package app.orders.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.DragPositionsBaseBinding;
import app.binding.PositionItemBindingBase2;
import app.order.chart.OrderViewHelper;
import compat.ColorResolver;
import app.core.AppUtils;
import app.actions.MultiActionClickListener;
import app.reports.OrderReportFragment;
import app.model.PositionSnapshot;
import app.orderactions.ReportFilter;
import app.core.FeedApiType;
import app.orderactions.OrderActions;
import app.orderactions.ReportResponseHandler;
import resources.ResourceHelper;

import java.util.ArrayList;

public class IntradayUtilizedDialog2 extends BottomSheetDialogFragment implements ReportResponseHandler.ResultCallback<ArrayList<PositionSnapshot>>, View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public Activity activity;
    public LinearLayoutManager layoutManager;
    public DragPositionsBaseBinding binding;
    public ArrayList<PositionSnapshot> items;
    public IntradayAdapter adapter;
    /**
     * Shared by all four sortable headers and starts at 1, so the first click on any header sorts
     * with 0, and the next click, on that header or another, switches back to 1.
     */
    public byte sortOrder = 1;
    /**
     * Null when the fragment has no arguments and empty when the key is absent; in either case
     * filterItems keeps the full list.
     */
    public String scripName;
    /**
     * Set when the dialog is shown, and used by its own state callback to re-expand the sheet.
     */
    public BottomSheetBehavior behavior;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                try {
                    BottomSheetDialog d = (BottomSheetDialog) dialog;
                    // Dims the screen behind the sheet to 75 percent, then gives the sheet frame
                    // its rounded background and opens it fully expanded.
                    d.getWindow().setDimAmount(0.75f);

                    FrameLayout bottomSheet = d.findViewById(com.cynolin.uao.R.id.design_bottom_sheet);
                    bottomSheet.setBackground(activity.getDrawable(R.drawable.round_rect_bottom_sheet_bkg));
                    behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                        @Override
                        public void onStateChanged(View view, int newState) {
                            try {
                                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                    // Keep the sheet expanded while the list is scrolled down
                                    if (layoutManager.findFirstVisibleItemPosition() > 0) {
                                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                    }
                                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                    // Dragging the sheet fully away goes through dismiss, so
                                    // onDismiss still runs.
                                    dismiss();
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onSlide(View arg0, float slideOffset) {
                        }
                    });

                } catch (Exception e) {
                }
            }
        });

        return dialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (DragPositionsBaseBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_intraday_utilized_or_released_equity, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Lets a hosting report screen reload once the sheet closes; under any other parent the
        // sheet closes without a refresh.
        if (this.getParentFragment() instanceof OrderReportFragment) {
            ((OrderReportFragment) this.getParentFragment()).refreshReport();
        }
    }

    @Override
    public void onError(String error) {
        // Hides both the list and the container and shows tertiaryText, the same view onResult
        // uses when no rows remain.
        binding.progress.setVisibility(View.GONE);
        binding.tertiaryText.setVisibility(View.VISIBLE);
        binding.recycler.setVisibility(View.GONE);
        binding.container.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.includedLayout.leftLayout.setVisibility(View.GONE);
        binding.includedLayout.leftLayout.setOnClickListener(new MultiActionClickListener(this, 13));

        // Starts empty so the adapter created by refreshAdapter below reports zero rows until a
        // result arrives.
        items = new ArrayList<>(0);
        if (getArguments() != null) {
            scripName = getArguments().getString("scripName", "");
        }
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        refreshAdapter();

        binding.emptyText.setOnClickListener(this);
        binding.primaryText.setOnClickListener(this);
        binding.quaternaryText.setOnClickListener(this);
        binding.secondaryText.setOnClickListener(this);

        // Posting runs the request on the view's message queue after this method returns.
        // scripName goes along as an argument with code 908, and this fragment receives the
        // answer.
        binding.getRoot().post(() -> OrderActions.requestReport(activity, 908, FeedApiType.API_REPORT_EQ_INTRADAY_LIMIT, scripName, "", this));
    }

    @Override
    public void onClick(View v) {

        try {
            // Sorting fewer than two rows changes nothing, so the header arrows are left as they
            // are too.
            if (items == null || items.size() <= 1) {
                return;
            }

            // All four headers go back to the neutral arrow first, so only the clicked one shows a
            // direction.
            resetSortArrows();

            // Toggle between descending (1) and ascending (0)
            if (sortOrder == 1) {
                sortOrder = 0;
                Drawable arrow = ResourceHelper.DrawableLoader.getDrawable(activity.getResources(), R.drawable.asc_arrow, null);
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
            } else {
                sortOrder = 1;
                Drawable arrow = ResourceHelper.DrawableLoader.getDrawable(activity.getResources(), R.drawable.desc_arrow, null);
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
            }

            // Receives the list, the clicked header's view id and the new order; the adapter is
            // then refreshed from items.
            ReportFilter.INSTANCE.sortExecutions(items, v.getId(), sortOrder);
            refreshAdapter();

        } catch (Exception e) {
        }
    }

    @Override
    public void onResult(int method, ArrayList<PositionSnapshot> items) {

        try {
            binding.progress.setVisibility(View.GONE);
            // The received list replaces the current one before filtering. A null list throws at
            // the size check below, which leaves only the progress bar hidden.
            this.items = items;

            filterItems();
            if (this.items.size() == 0) {
                binding.tertiaryText.setVisibility(View.VISIBLE);
                binding.recycler.setVisibility(View.GONE);
            } else {
                binding.tertiaryText.setVisibility(View.GONE);
                binding.recycler.setVisibility(View.VISIBLE);

                // The footer total is only recomputed when rows remain, so an empty result keeps
                // the previous footer text.
                updateTotal();
                refreshAdapter();
            }

        }
        catch (Exception e) {
        }
    }

    public final void updateTotal() {
        try {
            if (items.size() > 0) {
                // Sums tertiaryAmount over every row in float. For example, 120.5 and -200 give
                // -79.5, which is formatted compactly and coloured color_red; exactly 0 gets
                // gray1, and any positive total gets mountain_meadow.
                float total = 0;
                for (PositionSnapshot item : items) {
                    total += item.tertiaryAmount;
                }

                binding.footerText.setText(AppUtils.getInstance().formatCompactAmount(total));
                if (total == 0) {
                    binding.footerText.setTextColor(ColorResolver.resolveColor(activity, R.color.gray1));
                } else if (total > 0) {
                    binding.footerText.setTextColor(ColorResolver.resolveColor(activity, R.color.mountain_meadow));
                } else {
                    binding.footerText.setTextColor(ColorResolver.resolveColor(activity, R.color.color_red));
                }
            }
        } catch (Exception e) {
        }
    }

    public final void filterItems() {
        try {
            // No filtering happens when scripName is null or empty, or when there are no rows.
            if (TextUtils.isEmpty(this.scripName) || items.size() <= 0) {
                return;
            }

            ArrayList<PositionSnapshot> filteredItems = new ArrayList<>();
            for (PositionSnapshot item : items) {
                // Exact, case-sensitive match on symbol. A row with a null symbol throws, and the
                // catch then leaves items unfiltered because the reassignment below is never
                // reached.
                if (item.symbol.equals(this.scripName)) {
                    filteredItems.add(item);
                }
            }
            this.items = filteredItems;

        } catch (Exception e) {
        }
    }

    public final void resetSortArrows() {
        Resources resources = activity.getResources();
        Drawable arrow = ResourceHelper.DrawableLoader.getDrawable(resources, R.drawable.both_unselected_arrow, null);
        binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        binding.primaryText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        binding.quaternaryText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        binding.secondaryText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
    }

    public final void refreshAdapter() {
        // The first call attaches a new adapter; later calls only notify it, which works because
        // the adapter reads the outer items field directly on every bind and count.
        if (adapter == null) {
            adapter = new IntradayAdapter();
            binding.recycler.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds each PositionSnapshot in the outer items list to a row inflated from the intraday row
     * layout, keeping no list of its own.
     */
    public final class IntradayAdapter extends RecyclerView.Adapter {

        public IntradayAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            Context context = activity;
            PositionItemBindingBase2 itemBinding = (PositionItemBindingBase2) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_intraday_utilized_released_parent, viewGroup, false, null);
            return new IntradayAdapter.ItemViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder rHolder, int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) rHolder;
            PositionSnapshot item = items.get(position);
            viewHolder.binding.symbolText.setText(item.symbol);
            viewHolder.binding.subtitleText.setText(item.exchange + " | " + item.productType);
            // primaryAmount is shown in its raw string form, while the two amounts below go
            // through OrderViewHelper with 2 digits.
            viewHolder.binding.primaryText.setText(String.valueOf(item.primaryAmount));

            OrderViewHelper.setFormattedText(AppUtils.getInstance(), item.secondaryAmount, 2, viewHolder.binding.secondaryText);
            OrderViewHelper.setFormattedText(AppUtils.getInstance(), item.tertiaryAmount, 2, viewHolder.binding.tertiaryText);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {

            /**
             * Data binding for one row, used by onBindViewHolder to set that row's texts.
             */
            public PositionItemBindingBase2 binding;

            public ItemViewHolder(PositionItemBindingBase2 itemBinding) {
                super(itemBinding.getRoot());
                binding = itemBinding;
            }
        }
    }
}
