/*
 * Screen for picking a company name from a server search; the chosen name is passed back through
 * allowFinish. It lists every company (query "*") when opened and when the search view closes, and
 * it searches again on every change of the query text. Results go into one list that the adapter
 * shares, and the list is cleared and refilled in place. A generation counter lets only the newest
 * request fill the list, so slower replies to older queries are dropped.
 */
package com.cynolin.uao;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import network.ConnectionRequest;

import com.cynolin.uao.controls.RecyclerviewDividerItemDecoration;
import com.cynolin.uao.databinding.ActivityCompanySearchBinding;
import com.cynolin.uao.model.Company;
import com.cynolin.uao.model.CompanyModel;
import com.cynolin.uao.mvvm.BasicRecyclerViewAdapter;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.util.ArrayList;
import java.util.List;

public class CompanySearchActivity extends CommonActivity {

    /**
     * Extra key under which the selected company's name is put in the intent given to allowFinish.
     */
    public static String COMPANY_NAME = "company_name";
    private ActivityCompanySearchBinding binding;
    private BasicRecyclerViewAdapter adapter;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<Company> list = new ArrayList<>();

    private SearchView searchView;
    private SearchView.OnQueryTextListener queryTextListener;
    /**
     * Query sent when the screen opens and when the search view closes, to list every company.
     */
    private String searchAllText = "*";
    /**
     * Incremented once per applySearch call. Each request's callback compares the value it
     * captured against this field to tell whether it is still the latest.
     */
    private int searchGeneration;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_company_search);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company_search);
        setupToolbar();
        showTitle("Select company");
        showBack();


        adapter = new BasicRecyclerViewAdapter<>(R.layout.item_company_search, list);
        adapter.setClickListener(new BasicRecyclerViewAdapter.ItemClickListener<Company>() {
            @Override
            public void onItemClick(View view, int position, Company item) {
                // The tapped item's company name travels back to the caller under COMPANY_NAME.
                Intent intent = new Intent();
                intent.putExtra(COMPANY_NAME, item.getCompany_name());
                allowFinish(intent);
            }
        });

        binding.recyclerCommon.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerCommon.addItemDecoration(new RecyclerviewDividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.recyclerview_divider)));
        binding.recyclerCommon.setAdapter(adapter);

        applySearch(searchAllText);
    }

    private void applySearch(String searchText) {

        // Old results are cleared first, so the list is empty even when the device is offline or
        // the request fails.
        list.clear();
        adapter.notifyDataSetChanged();
        // Example: typing "ab" and then "abc" gives generations 2 and 3. If the "ab" reply arrives
        // after the "abc" request has started, 2 != 3 and that reply is ignored.
        final int generation = ++searchGeneration;

        if (InternetUtils.getInstance(getApplication()).available()) {
            showProgressDialog();
            // The text is encoded before it is appended, so it stays a single URL path or query
            // value.
            String url = DIYConfig.COMPANY_SEARCH + Uri.encode(searchText);
            NetworkRepository.getInstance(this).get(CompanyModel.class, url, new IConnectionListener<NetworkResponse<CompanyModel, Object>, Object>() {
                @Override
                public void onFailure(ConnectionRequest<Object> connectionRequest, NetworkResponse response) {
                    dismissProgressDialog();
                    showMsg(getResources().getString(R.string.lang_alert_server_error));
                }

                @Override
                public void onResponse(ConnectionRequest<Object> connectionRequest, NetworkResponse<CompanyModel, Object> response) {
                    // Every successful reply hides the progress dialog, even a stale one. A reply
                    // with zero companies leaves the list empty and shows no message.
                    if (response.isSuccess()) {
                        dismissProgressDialog();
                        CompanyModel model = response.getResponse();
                        if (generation == searchGeneration && model != null && model.getCompanies() != null && model.getCompanies().size() > 0) {
                            list.addAll(model.getCompanies());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        dismissProgressDialog();
                        showMsg(getResources().getString(R.string.lang_alert_server_error));
                    }
                }
            });
        } else {
            // When offline, no request is made and the list stays empty.
            showMsg(getResources().getString(R.string.lang_alert_offline));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflator = getMenuInflater();
        menuInflator.inflate(R.menu.search_menu, menu);
        searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        addSearchView();
        return true;
    }

    private void addSearchView() {

        if (searchView != null) {
            SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setIconifiedByDefault(false);
            searchView.setQueryHint("Search");

            // Each keystroke triggers a fresh request through applySearch, so submitting has
            // nothing left to do.
            queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    applySearch(newText);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning true marks the submit as handled, so SearchView does not run its
                    // default search action.
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);

            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing restores the full list. Returning false lets SearchView finish its
                    // own close handling.
                    applySearch(searchAllText);
                    return false;
                }
            });
        }
    }
}
