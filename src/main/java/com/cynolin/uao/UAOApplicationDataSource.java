/*
 * Pages account applications from the OData endpoint for the current agency user, optionally
 * narrowed by a status and a search text fixed at construction. loadInitial fetches the first rows
 * with no skip and records how many arrived. loadAfter then computes a skip from that count and
 * the page key, which starts at 2. Both loads build the same filter, expand Customer with its
 * PartyPerson, and report progress through networkState, while initialLoading tracks only the
 * first load. Results reach the paging library through the supplied callbacks.
 */
package com.cynolin.uao;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import network.ConnectionRequest;

import com.cynolin.uao.model.AccountApplication;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import odata.ExpandOption;
import odata.FilterClause;
import odata.FilterNode;
import odata.FilterOperator;
import odata.LogicalOperator;
import odata.ODataQuery;

import java.util.ArrayList;
import java.util.List;

public class UAOApplicationDataSource extends PageKeyedDataSource<Long, AccountApplication> {
    /**
     * A statusId of 0 adds no status clause, and a null or empty searchText adds no search clause.
     */
    private int statusId;
    private String searchText;

    public UAOApplicationDataSource(int statusId, String searchText) {
        this.statusId = statusId;
        this.searchText = searchText;
        networkState = new MutableLiveData();
        initialLoading = new MutableLiveData();
    }

    /**
     * The key handed over after the initial load; loadAfter treats key 2 as the page directly
     * following the initial rows.
     */
    private static final long INITIAL_NEXT_PAGE = 2L;

    /**
     * The number of rows returned by the initial load, which later pages skip past.
     */
    private volatile int initialLoadedCount;

    /**
     * Both are updated with postValue from network callbacks, so observers receive the states on
     * the main thread.
     */
    private MutableLiveData networkState;
    private MutableLiveData initialLoading;

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Long> params, @NonNull final LoadInitialCallback<Long, AccountApplication> callback) {
        initialLoading.postValue(UAONetworkState.LOADING);
        networkState.postValue(UAONetworkState.LOADING);

        // Initial page
        ArrayList<FilterNode> infoArray = getInfoArray();
        FilterNode[] nodes = new FilterNode[infoArray.size()];
        ODataQuery query = new ODataQuery(DIYConfig.ODATA_END_POINT);
        query.entitySet = DIYGlobals.getEntityName();
        query.setFilters(infoArray.toArray(nodes));
        // The initial request has no skip, and its top is the requested initial size, which the
        // paging library may set larger than a page.
        query.top = params.requestedLoadSize;
        // Each application comes back with its Customer and that customer's PartyPerson nested
        // inside.
        ExpandOption customer = new ExpandOption("Customer", new ExpandOption(null, "PartyPerson"));
        query.addExpand(customer);
        String buildEncodedUrl = query.buildEncodedUrl();
        NetworkRepository.getInstance(DIY.getInstance().getContext()).getAll(AccountApplication.class, buildEncodedUrl, new IConnectionListener() {
            @Override
            public void onResponse(final ConnectionRequest connectionRequest, NetworkResponse networkResponse) {

                if (networkResponse.isSuccess()) {
                    List<AccountApplication> list = (List<AccountApplication>) networkResponse.getResponse();
                    // Stored before onResult so that a loadAfter triggered by the result sees the
                    // real count. It is volatile so the value written in this callback is visible
                    // to loadAfter on any thread.
                    initialLoadedCount = list.size();
                    // A null previous key marks nothing before the first page. The next key is
                    // always 2, even when fewer rows than requested arrived.
                    callback.onResult(list, null, INITIAL_NEXT_PAGE);
                    initialLoading.postValue(UAONetworkState.LOADED);
                    networkState.postValue(UAONetworkState.LOADED);
                } else {
                    // A non-success response and an outright failure both post FAILED with the
                    // error message to both live-data holders.
                    initialLoading.postValue(new UAONetworkState(UAONetworkState.Status.FAILED, networkResponse.getErrorMsg()));
                    networkState.postValue(new UAONetworkState(UAONetworkState.Status.FAILED, networkResponse.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(ConnectionRequest request, NetworkResponse response) {
                initialLoading.postValue(new UAONetworkState(UAONetworkState.Status.FAILED, response.getErrorMsg()));
                networkState.postValue(new UAONetworkState(UAONetworkState.Status.FAILED, response.getErrorMsg()));
            }
        });
    }

    @Override
    public void loadBefore(@NonNull final LoadParams<Long> params, @NonNull final LoadCallback<Long, AccountApplication> callback) {

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Long> params, @NonNull final LoadCallback<Long, AccountApplication> callback) {
        networkState.postValue(UAONetworkState.LOADING);
        // Skip is the initial row count plus (page - 2) * page size. For example, after an initial
        // load of 60 rows, page 2 skips 60 rows and page 3 with a size of 20 skips 80.
        int mSkip = initialLoadedCount + (int) (params.key - INITIAL_NEXT_PAGE) * params.requestedLoadSize;
        ArrayList<FilterNode> infoArray = getInfoArray();
        FilterNode[] nodes = new FilterNode[infoArray.size()];
        ODataQuery query = new ODataQuery(DIYConfig.ODATA_END_POINT);
        query.entitySet = DIYGlobals.getEntityName();
        query.setFilters(infoArray.toArray(nodes));
        // top is the page size, and the skip computed above moves past rows already loaded.
        query.top = params.requestedLoadSize;
        query.skip = mSkip;
        ExpandOption customer = new ExpandOption("Customer", new ExpandOption(null, "PartyPerson"));
        query.addExpand(customer);
        String buildEncodedUrl = query.buildEncodedUrl();
        NetworkRepository.getInstance(DIY.getInstance().getContext()).getAll(AccountApplication.class, buildEncodedUrl, new IConnectionListener() {
            @Override
            public void onResponse(final ConnectionRequest connectionRequest, NetworkResponse networkResponse) {

                if (networkResponse.isSuccess()) {
                    List<AccountApplication> list = (List<AccountApplication>) networkResponse.getResponse();
                    // The next key is null, ending paging, when fewer items than requested are
                    // returned. Otherwise it is the page key plus one.
                    Long key = (list.size() < params.requestedLoadSize) ? null : params.key + 1;
                    //passing the loaded data
                    //and the next page key
                    callback.onResult(list, key);
                    networkState.postValue(UAONetworkState.LOADED);
                } else {
                    networkState.postValue(new UAONetworkState(UAONetworkState.Status.FAILED, networkResponse.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(ConnectionRequest request, NetworkResponse response) {
                // A failed later page updates only networkState, leaving initialLoading at its
                // last state.
                networkState.postValue(new UAONetworkState(UAONetworkState.Status.FAILED, response.getErrorMsg()));
            }
        });
    }

    /**
     * Filters on AgencyUserID equal to DIYGlobals.dsaUser's ID AND IsDeleted equal to false, with
     * StatusID equal to statusId ANDed between them when statusId is not 0. With search text, one
     * node ANDed at the end combines contains-matches on ReferenceNo, UIN and the customer's name
     * with Or. For example, status 3 with text "ab" yields four top-level nodes.
     */
    private ArrayList<FilterNode> getInfoArray() {
        //Create FilterNode
        ArrayList<FilterNode> filterNodes = new ArrayList<>();
        filterNodes.add(new FilterNode(new FilterClause("AgencyUserID", FilterOperator.eq, DIYGlobals.dsaUser.getID())));
        if (statusId != 0)
            filterNodes.add(new FilterNode(LogicalOperator.And, new FilterClause("StatusID", FilterOperator.eq, statusId)));
        filterNodes.add(new FilterNode(LogicalOperator.And, new FilterClause("IsDeleted", FilterOperator.eq, false)));
        if (searchText != null && !searchText.equals("")) {
            FilterNode n1 = new FilterNode(new FilterClause("ReferenceNo", FilterOperator.contains, searchText));
            FilterNode n2 = new FilterNode(LogicalOperator.Or, new FilterClause("UIN", FilterOperator.contains, searchText));
            FilterNode n3 = new FilterNode(LogicalOperator.Or, new FilterClause("Customer/PartyPerson/Name", FilterOperator.contains, searchText));
            filterNodes.add(new FilterNode(LogicalOperator.And, n1, n2, n3));
        }
        return filterNodes;
    }

    /**
     * Lets observers follow the first load separately from the state of every load.
     */
    public MutableLiveData getInitialLoading() {
        return initialLoading;
    }

    public MutableLiveData getNetworkState() {
        return networkState;
    }
}
