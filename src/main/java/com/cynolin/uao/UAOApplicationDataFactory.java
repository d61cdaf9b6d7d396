package com.cynolin.uao;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

/**
 * Builds a new data source on every invalidation, using whatever parameters were last set.
 */
public class UAOApplicationDataFactory extends DataSource.Factory {
    private int statusId;
    private String searchText;
    private MutableLiveData<UAOApplicationDataSource> mutableLiveData;

    public UAOApplicationDataFactory() {
        mutableLiveData = new MutableLiveData<>();
    }

    /**
     * Posting the new source lets observers follow its loading state. postValue allows this call
     * from a background thread.
     */
    @Override
    public DataSource create() {
        //getting the data source
        UAOApplicationDataSource customerDataSource = new UAOApplicationDataSource(statusId, searchText);

        //posting the datasource to get the values
        mutableLiveData.postValue(customerDataSource);

        //returning the datasource
        return customerDataSource;
    }

    //getter for the live data holding the current data source
    public MutableLiveData<UAOApplicationDataSource> getMutableLiveData() {
        return mutableLiveData;
    }

    /**
     * Applies only to data sources created after this call.
     */
    public void setParam(int status, String search) {
        this.statusId = status;
        this.searchText = search;
    }
}
