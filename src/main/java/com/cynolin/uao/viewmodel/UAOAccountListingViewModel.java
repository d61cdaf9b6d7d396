package com.cynolin.uao.viewmodel;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.R;
import com.cynolin.uao.UAOApplicationDataFactory;
import com.cynolin.uao.model.AccountApplication;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Paged list of account applications, loaded in pages of 20 through the data factory.
 */
public class UAOAccountListingViewModel extends CommonViewModel {

	public MutableLiveData<Boolean> showHint = new MutableLiveData<>();
	public MutableLiveData<String> hint  = new MutableLiveData<>();
	public LiveData<PagedList<AccountApplication>> applicationLiveData;
	private static final int LOAD_SIZE_PAGE_LIMIT = 20;

	private Executor executor;
	private UAOApplicationDataFactory appDataFactory;

	/**
	 * Fetching starts during construction, so the paged LiveData exists only if the device was
	 * online at that moment.
	 */
	public UAOAccountListingViewModel() {
		appDataFactory = new UAOApplicationDataFactory();
		fetchData();
	}

	private void fetchData() {
		if (InternetUtils.getInstance(getContext()).available()) {
			showProgress.setValue(true);
			ExecutorService service = Executors.newCachedThreadPool();
			executor = service;
			// Paged list without placeholders, pages of LOAD_SIZE_PAGE_LIMIT items
			PagedList.Config config = new PagedList.Config.Builder().setEnablePlaceholders(false)
					.setPageSize(LOAD_SIZE_PAGE_LIMIT).setPrefetchDistance(LOAD_SIZE_PAGE_LIMIT)
					.setInitialLoadSizeHint(LOAD_SIZE_PAGE_LIMIT).build();
			if (appDataFactory == null) {
				throw new IllegalArgumentException("DataSource.Factory must be provided");
			}
			// The cached pool loads the pages.
			applicationLiveData = new LivePagedListBuilder<Long, AccountApplication>(appDataFactory, config)
					.setFetchExecutor(service).build();

		} else {
			// Offline leaves applicationLiveData null, and callers of the getter
			// must handle that.
			snackBarMessage.setValue(getContext().getResources().getString(R.string.lang_alert_offline));
		}
	}

	public LiveData<PagedList<AccountApplication>> getApplicationLiveData() {
		return applicationLiveData;
	}

	/**
	 * Stores the new filter parameters and invalidates the current data source so the list reloads
	 * with them. Without a loaded value only the parameters are stored.
	 */
	public void updateStatus(int k, String s) {
		appDataFactory.setParam(k, s);
		PagedList<AccountApplication> list = applicationLiveData == null ? null : applicationLiveData.getValue();
		if (list != null) {
			list.getDataSource().invalidate();
		}
	}
}
