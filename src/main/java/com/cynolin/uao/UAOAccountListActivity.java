/*
 * Shows the agency user's account applications in a paged list that can be narrowed by status and
 * by free-text search. The status choices are read once from the local database in onCreate. The
 * popup filter, the search view and swipe-to-refresh all lead to getData, which passes the current
 * status ID and search text to the view model. Each PagedList the view model's live data emits is
 * submitted to the adapter. statusId and search are kept in fields, so a new search keeps the last
 * chosen status and a new status keeps the last search text.
 */
package com.cynolin.uao;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynolin.uao.adapter.UAOApplicationListAdapter;
import com.cynolin.uao.databinding.ActivityUaoAccountApplicationStatusBinding;
import com.cynolin.uao.model.AccountApplication;
import com.cynolin.uao.model.Status;
import com.cynolin.uao.viewmodel.UAOAccountListingViewModel;

import database.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UAOAccountListActivity extends CommonActivity {

    /**
     * statusId starts at 0 and changes only when a status is picked from the popup; getData sends
     * it with every reload.
     */
    private int agencyUserId = 0, statusId = 0;
    private List<Status> filterList;
    /**
     * selectedStatus holds the internal name of the chosen status and is compared with each menu
     * title to highlight it. search stays null until the user types and is reset to null when the
     * search view closes.
     */
    private String selectedStatus = "", search = null;
    private UAOApplicationListAdapter adapter;
    private SearchView.OnQueryTextListener queryTextListener;
    private SearchView searchView;
    private List<AccountApplication> list;
    private UAOAccountListingViewModel viewModel;
    private ActivityUaoAccountApplicationStatusBinding binding;

    /**
     * Swipe-to-refresh reloads with the current status and search unchanged, because
     * getData(false) does not look up the selected status again.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uao_account_application_status);
        setupToolbar();
        setTitle("");
        showBack();
        viewModel = new UAOAccountListingViewModel();
        binding.setLifecycleOwner(this);
        adapter = new UAOApplicationListAdapter(this);

        // Must come after the adapter is created, because the observer submits each page list to
        // it.
        setupLiveDataComponents();

        filterList = new ArrayList<>();
        DatabaseHelper dbHelper = (DatabaseHelper) DIY.getInstance().getDatabaseRepository();
        List<Status> dbList = null;
        // A SQL failure is only printed, which leaves dbList null, so the filter popup then has no
        // entries.
        try {
            dbList = dbHelper.getDao(Status.class).queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (dbList != null)
            filterList.addAll(dbList);

        list = new ArrayList<>();
        binding.recyclerCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerCommon.setAdapter(adapter);

        binding.ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilter();
            }
        });

        binding.swiperefresh.setOnRefreshListener(refreshListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.search);
        // addSearchView does no setup at all when the menu item has no action view.
        searchView = (SearchView) item.getActionView();
        addSearchView();
        return true;
    }

    private void addSearchView() {
        if (searchView != null) {
            final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setIconifiedByDefault(false);
            searchView.setQueryHint("Search");

            // Every text change stores the text and reloads. Submit is consumed with no further
            // action because the list already reflects the typed text.
            queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String newText) {
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    search = newText;
                    getData(false);
                    return true;
                }
            };

            searchView.setOnQueryTextListener(queryTextListener);

            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing clears the search and reloads. Returning false lets the SearchView
                    // carry out its default close behaviour.
                    search = null;
                    getData(false);
                    return false;
                }
            });
        }
    }

    private void setupLiveDataComponents() {
        // Offline the view model builds no list, so there is nothing to observe.
        if (viewModel.getApplicationLiveData() == null) {
            return;
        }
        viewModel.getApplicationLiveData().observe(this, new Observer<PagedList<AccountApplication>>() {
            @Override
            public void onChanged(PagedList<AccountApplication> entities) {
                adapter.submitList(entities);
            }
        });
    }

    private void showFilter() {
        PopupMenu popupMenu = new PopupMenu(this, binding.ivFilter);
        Status status;
        // Each status becomes a menu item whose ID and position equal its index in filterList, so
        // getItem(i) addresses the item just added. The current selection is recoloured to mark
        // it.
        for (int i = 0; i < filterList.size(); i++) {
            status = filterList.get(i);
            popupMenu.getMenu().add(1, i, 0, status.getInternalName());
            if (selectedStatus.equals(status.getInternalName())) {
                menuItemColorChange(popupMenu.getMenu().getItem(i));
            }
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The clicked title is the status internal name. Reloading with isFilter true
                // makes getData resolve that name to a status ID.
                menuItemColorChange(item);
                selectedStatus = item.getTitle().toString();
                getData(true);
                return false;
            }
        });
        popupMenu.show();
    }

    private void menuItemColorChange(MenuItem item) {
        SpannableString spannableString = new SpannableString(item.getTitle());
        // The primary colour is applied across the whole title, from 0 to its length.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, spannableString.length(), 0);
        item.setTitle(spannableString);
    }

    /**
     * Stops any running refresh indicator, clears the local list and redraws, then asks the view
     * model to reload with statusId and search. Only when isFilter is true is statusId first
     * re-derived from selectedStatus through getByDesc.
     */
    public void getData(boolean isFilter) {
        if (binding.swiperefresh.isRefreshing())
            binding.swiperefresh.setRefreshing(false);
        list.clear();
        adapter.notifyDataSetChanged();

        if (isFilter) {
            statusId = getByDesc(filterList, selectedStatus).getID();
            viewModel.updateStatus(statusId, search);
        } else {
            viewModel.updateStatus(statusId, search);
        }
    }

    /**
     * Scans the list in order and returns the first status whose internal name matches. Returns
     * null when the list or the name is null, or when nothing matches.
     */
    private Status getByDesc(List<Status> list, String internalName) {
        if (list != null) {
            if (internalName != null) {
                for (Status status : list) {
                    if (status.getInternalName().equals(internalName)) {
                        return status;
                    }
                }
            }
        }
        return null;
    }
}
