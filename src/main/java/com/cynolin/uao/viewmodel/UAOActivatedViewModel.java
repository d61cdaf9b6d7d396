/*
 * Backs the account-activated screen. enablePOA is true only for users who are not DSA, and
 * onDownloadPOA and startTrading signal the view through the inherited submit and finishActivity
 * flags.
 */
package com.cynolin.uao.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.DIY;
import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.mvvm.CommonViewModel;

public class UAOActivatedViewModel extends CommonViewModel {
	public final MutableLiveData<String> clientCode = new MutableLiveData<>("");
	public final ObservableBoolean screenViewEvent = new ObservableBoolean(true);
	public String formNo, customerId;
	public boolean enablePOA;

	public UAOActivatedViewModel() {
		enablePOA = !DIY.getInstance().isDSA();
	}

	/**
	 * Returns a fresh GA4Logger on each call, with its screen name set to "account_open".
	 */
	public GA4Logger getBaseLogger(){
		GA4Logger logger=new GA4Logger();
		logger.setScreeName("account_open");
		return logger;
	}

	public void onDownloadPOA() {
		submit.setValue(true);
	}

	public void startTrading() {
		finishActivity.setValue(true);
	}
}
