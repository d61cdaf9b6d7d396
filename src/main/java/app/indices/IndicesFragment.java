/*
 * Shows the indices tab as either a vertical list or a three-column heat-map grid, both filled
 * from the presenter's items. onCreateView inflates the binding, registers a local receiver for
 * "indices" broadcasts that triggers refreshes, creates the MarketScreenPresenter and restores the
 * tab's saved state from the MarketFragment tagged "Market". onFilterSelected rebuilds
 * presenter.items from ncItems or bseItems and hands them to showQuotes, which converts them into
 * indexItems and updates or creates the adapter for the active mode. Pause and destroy stop the
 * feed and resume refreshes it, but only while the activity's current tab is "indices".
 */
package app.indices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.binding.RecyclerScreenBinding;
import app.core.AppUtils;
import app.core.RecyclerTapListener;
import app.core.ShapeDrawableBuilder;
import app.indices.ui.HeatMapAdapter;
import app.indices.ui.IndexAdapter;
import app.market.MarketFragment;
import app.market.screen.MarketScreenPresenter;
import app.resources2.ScripItem;
import app.ui.PopupListAdapter;
import app.ui.callbacks.IndicesView;

import java.util.ArrayList;
import java.util.Collections;

public class IndicesFragment extends Fragment
        implements IndicesView {

    /**
     * Scroll target used when an adapter is first attached or the display mode changes; 0 is the
     * top row.
     */
    public static final int defaultPosition = 0;
    public RecyclerScreenBinding binding;
    public MarketScreenPresenter presenter;
    public MarketFragment marketFragment;
    public PopupListAdapter exchangeAdapter;
    public ListPopupWindow exchangePopup;
    public IndexAdapter listAdapter;
    public HeatMapAdapter gridAdapter;
    /**
     * Rows currently shown by whichever adapter is active, and the list tap positions index into
     * when opening a scrip detail. It is kept as is when showQuotes gets an empty list, so earlier
     * rows stay on screen.
     */
    public ArrayList<ScripItem> indexItems = new ArrayList<>();
    public LinearLayoutManager listLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver indexReceiver;
    /**
     * Cleared only inside the delayed runnable in onResume, not when that runnable is posted.
     */
    public boolean firstResume = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the root is returned at the end of this method.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_fragment_indices, container, false, null);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Each "indices" broadcast asks the presenter for a refresh; the null check skips it while
        // no presenter exists.
        indexReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (presenter != null) {
                    presenter.refresh(false);
                }
            }
        };
        // Paired with the unregister in onDestroyView, so each created view registers the receiver
        // once.
        broadcastManager.registerReceiver(indexReceiver, new IntentFilter("indices"));
        listLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // secondList gets the vertical list manager and listView the three-column grid used for
        // the heat map.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.secondList.setLayoutManager(listLayoutManager);
        binding.secondList.setItemAnimator(new DefaultItemAnimator());
        binding.listView.setLayoutManager(gridLayoutManager);
        binding.listView.setItemAnimator(new DefaultItemAnimator());

        //To show exchange type popups

        exchangePopup = new ListPopupWindow(getActivity());

        // The presenter keeps this fragment as its view; onFilterSelected later casts
        // presenter.view back to IndicesFragment.
        presenter = new MarketScreenPresenter(getActivity(), this);
        binding.setViewModel(presenter);
        binding.executePendingBindings();

        // Its tabState holds the saved position, display mode, sort and filter values, and it is
        // dereferenced below without a null check, so a fragment tagged "Market" must already be
        // in the activity's fragment manager.
        marketFragment = (MarketFragment) getActivity().getSupportFragmentManager().findFragmentByTag("Market");

        // Converts 20 dp to pixels for the header corners; at a density of 2.0 this gives 40 px.
        int radius = AppUtils.getInstance().dpToPx(getResources(), 20);

        ShapeDrawableBuilder builder = new ShapeDrawableBuilder(getContext());
        builder.fillColor = AppUtils.getInstance().getThemeColor(getActivity(), R.attr.contentBgStyle);
        builder.strokeColor = AppUtils.getInstance().getThemeColor(getActivity(), R.attr.fortyPercentStyle);
        builder.cornerRadii = new float[]{radius, radius, radius, radius};
        builder.applyDrawable(binding.actionText);
        // tabState.visible picks which of the two column headers receives a programmatic click,
        // running whatever click handling the binding attached to it.
        if (marketFragment.tabState.visible) {
            binding.subtitleText.performClick();
        } else {
            binding.titleText.performClick();
        }
        // Restores grid or list mode from tabState.pending; this also calls showQuotes with
        // indexItems, which is still empty on a first creation.
        setDisplayMode(marketFragment.tabState.pending);
        exchangePopup.setSelection(marketFragment.tabState.position);

        // Re-applies the saved filter position to rebuild presenter.items for the current
        // exchange.
        onFilterSelected(marketFragment.tabState.position);

        // Each sort/filter state is flipped and then re-applied by the presenter
        if (marketFragment.tabState.sortOrder == 0) {
            marketFragment.tabState.sortOrder = 1;
            presenter.onViewSelected(binding.emptyText);
        } else if (marketFragment.tabState.sortOrder == 1) {
            marketFragment.tabState.sortOrder = 0;
            presenter.onViewSelected(binding.emptyText);
        }
        // sortField, like sortOrder above and the two filter values below, flips only from 0 to 1
        // or 1 to 0, with a presenter call after the flip; any other value is left unchanged and
        // causes no call. sortOrder and filterIndex go through onViewSelected with emptyText,
        // sortField and filterKind through onTooltipRequested with footerText.
        if (marketFragment.tabState.sortField == 0) {
            marketFragment.tabState.sortField = 1;
            presenter.onTooltipRequested(binding.footerText);
        } else if (marketFragment.tabState.sortField == 1) {
            marketFragment.tabState.sortField = 0;
            presenter.onTooltipRequested(binding.footerText);
        }

        if (marketFragment.tabState.filterIndex == 0) {
            marketFragment.tabState.filterIndex = 1;
            presenter.onViewSelected(binding.emptyText);
        } else if (marketFragment.tabState.filterIndex == 1) {
            marketFragment.tabState.filterIndex = 0;
            presenter.onViewSelected(binding.emptyText);
        }
        if (marketFragment.tabState.filterKind == 0) {
            marketFragment.tabState.filterKind = 1;
            presenter.onTooltipRequested(binding.footerText);
        } else if (marketFragment.tabState.filterKind == 1) {
            marketFragment.tabState.filterKind = 0;
            presenter.onTooltipRequested(binding.footerText);
        }
        // The scroll listener keeps the presenter's visible window current, and the refresh
        // listener handles pull-to-refresh.
        binding.secondList.addOnScrollListener(new IndicesScrollListener(this));
        binding.refreshLayout.setOnRefreshListener(new IndicesRefreshListener(this));
        // Both recycler views open the detail for the tapped position within indexItems, the list
        // both adapters display.
        binding.secondList.addOnItemTouchListener(new RecyclerTapListener(getActivity(),
                new RecyclerTapListener.ItemClickCallback() {
                    @Override
                    public void onItemClick(int position, View view) {
                        presenter.openScripDetail(getActivity(), position, indexItems);
                    }
                }));
        binding.listView.addOnItemTouchListener(new RecyclerTapListener(getActivity(),
                new RecyclerTapListener.ItemClickCallback() {
                    @Override
                    public void onItemClick(int position, View view) {
                        presenter.openScripDetail(getActivity(), position, indexItems);
                    }
                }));

        return binding.getRoot();
    }

    /**
     * Dropping the adapters makes the next showQuotes on a recreated view build new ones. The feed
     * is stopped only when "indices" is the current tab (case-insensitive), and the receiver is
     * unregistered in every case.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listAdapter = null;
        gridAdapter = null;
        if (getActivity() != null) {
            if (((MainActivity) getActivity()).currentTabName.equalsIgnoreCase("indices")) {
                presenter.stopFeed();
            }
        }
        broadcastManager.unregisterReceiver(indexReceiver);
    }

    /**
     * Stops the feed only when the activity's current tab is "indices", compared
     * case-insensitively.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            if (((MainActivity) getActivity()).currentTabName.equalsIgnoreCase("indices")) {
                presenter.stopFeed();
            }
        }
    }

    /**
     * On the first resume of the indices tab the refresh is posted 1000 ms later on a Handler for
     * the calling thread's looper; later resumes refresh at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            if (((MainActivity) getActivity()).currentTabName.equalsIgnoreCase("indices")) {
                if (firstResume) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.refresh(false);
                            firstResume = false;
                        }

                    }, 1000);
                } else {
                    presenter.refresh(false);
                }
            }
        }
    }

    /**
     * The saved position comes from range: first for Exchanges.NC, second otherwise, so range (2,
     * 5) with another exchange gives 5. It is stored in tabState.position, the popup gets its
     * adapter, anchor and selection, and actionText shows that entry. Any exception is swallowed,
     * so the steps after a failing one are skipped.
     */
    public void setupExchangeSpinner(Exchanges market, ArrayList<String> exchangeList, Pair<Integer, Integer> range) {
        try {

            int currentExchange = market == Exchanges.NC ? range.first : range.second;
            marketFragment.tabState.position = currentExchange;
            exchangeAdapter = new PopupListAdapter(getActivity(), exchangeList);
            exchangeAdapter.setSelectedPosition(marketFragment.tabState.position);
            exchangePopup.setAdapter(exchangeAdapter);
            exchangePopup.setAnchorView(binding.actionText);
            exchangePopup.setModal(true);
            exchangePopup.setSelection(marketFragment.tabState.position);

            binding.actionText.setText(exchangeAdapter.getItem(currentExchange).toString());
            binding.actionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_drop_down_arrow, 0);
        } catch (Exception ignore) {
        }
    }

    /**
     * Stores position in the range slot for the presenter's exchange; with NC, range (0, 3) and
     * position 2 become (2, 3). It then refills presenter.items, marks refreshPending, updates
     * scrip codes, shows quotes and saves the position. The popup is dismissed and actionText
     * updated even when the try block throws.
     */
    public void onFilterSelected(int position) {
        try {
            ((IndicesFragment) presenter.view).resetSortArrows();
            presenter.tabsFragment.tabState.range = presenter.exchange == Exchanges.NC ? new Pair<>(position, presenter.tabsFragment.tabState.range.second) :
                    new Pair<>(presenter.tabsFragment.tabState.range.first, position);
            Object selectedItem = exchangeAdapter.getItem(position);

            // The "All Indices" entry is matched exactly, while other entries are matched
            // case-insensitively against each item's label.
            if (!selectedItem.equals("All Indices")) {
                // Only items whose label matches the chosen entry are kept, taken from ncItems for
                // NC and from bseItems otherwise.
                presenter.items.clear();
                if (presenter.exchange == Exchanges.NC) {
                    for (int i = 0; i < presenter.ncItems.size(); i++) {
                        if (presenter.ncItems.get(i).label.equalsIgnoreCase(exchangeAdapter.getItem(position).toString())) {
                            presenter.items.add(presenter.ncItems.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < presenter.bseItems.size(); i++) {
                        if (presenter.bseItems.get(i).label.equalsIgnoreCase(exchangeAdapter.getItem(position).toString())) {
                            presenter.items.add(presenter.bseItems.get(i));
                        }
                    }
                }
            } else {
                presenter.items.clear();
                if (presenter.exchange == Exchanges.NC) {
                    presenter.items.addAll(presenter.ncItems);
                } else {
                    presenter.items.addAll(presenter.bseItems);
                }
            }
            presenter.refreshPending = true;
            exchangeAdapter.setSelectedPosition(position);
            presenter.updateScripCodes();
            ((IndicesFragment) presenter.view).showQuotes(presenter.items, presenter.showAllItems);
            presenter.tabsFragment.tabState.position = position;
            // In manual time-interval mode the refresh runs here at once; in other modes nothing
            // is requested here.
            if (AppUtils.timeIntervalMode == TimeInterval.MANUAL.getValue()) {
                presenter.refresh(false);
            }
        } catch (Exception ignore) {
        }

        exchangePopup.dismiss();
        binding.actionText.setText(exchangeAdapter.getItem(position).toString());
    }

    /**
     * Puts both sortable headers back to the neutral arrow; onFilterSelected calls this at the
     * start of every filter change.
     */
    public void resetSortArrows() {
        binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.both_unselected_arrow, 0);
        binding.footerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.both_unselected_arrow, 0);
    }

    /**
     * In heat-map mode the passed list is sorted in place by maxValue, largest first, before
     * conversion; list mode converts without sorting. An empty list leaves indexItems unchanged.
     * An existing adapter gets the new rows and is notified, while a newly created one is attached
     * and scrolled to the top.
     */
    public void showQuotes(ArrayList<ScripItem> items, boolean is_heat_map) {
        if (is_heat_map) {
            if (items.size() > 0) {
                // Sorting changes the caller's list itself, for example presenter.items when
                // called from onFilterSelected.
                Collections.sort(items, new DescendingIndexComparator());
                indexItems = AppUtils.getInstance().convertListItems(items);
            }

            if (gridAdapter != null) {
                gridAdapter.items = indexItems;
                gridAdapter.notifyDataSetChanged();
            } else {
                gridAdapter = new HeatMapAdapter(indexItems);
                binding.listView.setAdapter(gridAdapter);
                if (gridLayoutManager != null) {
                    gridLayoutManager.smoothScrollToPosition(binding.listView, null, defaultPosition);
                }
            }
        } else {
            if (items.size() > 0) {
                indexItems = AppUtils.getInstance().convertListItems(items);
            }
            // The list adapter is reused only when secondList already has an adapter; if it has
            // one but listAdapter is null, neither branch updates the rows.
            if (binding.secondList.getAdapter() != null) {
                if (listAdapter != null) {
                    listAdapter.items = indexItems;
                    listAdapter.notifyDataSetChanged();
                }
            } else {
                listAdapter = new IndexAdapter(getActivity(),
                        indexItems);
                binding.secondList.setAdapter(listAdapter);
                if (listLayoutManager != null) {
                    listLayoutManager.smoothScrollToPosition(binding.secondList, null, defaultPosition);
                }
            }
        }
    }

    /**
     * colorId means different things by state: when selected it is used directly as a colour, with
     * stroke and text set to the theme's fortyPercentStyle; when not selected it is passed as a
     * resource id and the text turns black. Exceptions are swallowed, leaving the header as it
     * was.
     */
    public void styleFirstColumn(int colorId, boolean isSelected) {
        try {
            int radius = AppUtils.getInstance().dpToPx(getResources(), 20);
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder(getContext());
            if (isSelected) {
                builder.fillColor = colorId;
                builder.strokeColor = AppUtils.getInstance().getThemeColor(getContext(), R.attr.fortyPercentStyle);
                binding.titleText.setTextColor(AppUtils.getInstance().getThemeColor(getContext(), R.attr.fortyPercentStyle));
            } else {
                builder.setFillColorRes(colorId);
                binding.titleText.setTextColor(getResources().getColor(com.cynolin.uao.R.color.black));
            }
            // The order 0, r, r, 0 mirrors the r, 0, 0, r used by styleSecondColumn.
            builder.cornerRadii = new float[]{0, radius, radius, 0};
            builder.applyDrawable(binding.titleText);
        } catch (Exception ignore) {
        }
    }

    /**
     * Same rules as styleFirstColumn, applied to subtitleText with the opposite corners rounded.
     */
    public void styleSecondColumn(int colorId, boolean isSelected) {
        try {
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder(getContext());
            if (isSelected) {
                builder.fillColor = colorId;
                builder.strokeColor = AppUtils.getInstance().getThemeColor(getContext(), R.attr.fortyPercentStyle);
                binding.subtitleText.setTextColor(AppUtils.getInstance().getThemeColor(getContext(), R.attr.fortyPercentStyle));
            } else {
                binding.subtitleText.setTextColor(getResources().getColor(com.cynolin.uao.R.color.black));
                builder.setFillColorRes(colorId);
            }
            int radius = AppUtils.getInstance().dpToPx(getResources(), 20);
            builder.cornerRadii = new float[]{radius, 0, 0, radius};
            builder.applyDrawable(binding.subtitleText);
        } catch (Exception ignore) {
        }
    }

    /**
     * Grid mode hides containerLayout and secondList and shows listView; list mode does the
     * reverse. The icon is ic_list in grid mode and ic_heat_map_2 in list mode.
     */
    public void setDisplayMode(boolean isGridView) {
        binding.iconImage.setImageResource(isGridView ? R.drawable.ic_list : R.drawable.ic_heat_map_2);
        binding.containerLayout.setVisibility(isGridView ? View.GONE : View.VISIBLE);
        binding.secondList.setVisibility(isGridView ? View.GONE : View.VISIBLE);
        binding.listView.setVisibility(isGridView ? View.VISIBLE : View.GONE);
        if (isGridView) {
            if (gridLayoutManager != null) {
                gridLayoutManager.smoothScrollToPosition(binding.listView, null, defaultPosition);
            }
        } else {
            if (listLayoutManager != null) {
                listLayoutManager.smoothScrollToPosition(binding.secondList, null, defaultPosition);
            }
        }
        // Re-renders the current rows in the new mode; switching to grid sorts indexItems in place
        // before converting it.
        showQuotes(indexItems, isGridView);
    }
}
