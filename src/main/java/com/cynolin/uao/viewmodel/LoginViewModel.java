/*
 * Backs the login screen's mobile-number entry. setMobile writes a private observable field, whose
 * callback runs Utils.isValid10DigitMobile and copies the result into isValid. The class also
 * builds a GA4 logger for the login screen and decides whether the powered-by mark is shown.
 */
package com.cynolin.uao.viewmodel;

import android.app.Application;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.DIY;
import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.mvvm.AndroidBaseViewModel;
import com.cynolin.uao.util.Utils;

public class LoginViewModel extends AndroidBaseViewModel {

    /**
     * Static, so every LoginViewModel instance shares one value, and the value outlives any single
     * screen.
     */
    private static boolean isMobileValid;
    private final ObservableField<String> mobileObservableField = new ObservableField<>();
    /**
     * mobileNoError, isEspresso and primaryColor are never written inside this class.
     */
    public MutableLiveData<String> mobileNoError = new MutableLiveData<>();
    public final ObservableBoolean isValid = new ObservableBoolean();
    public MutableLiveData<Boolean> isEspresso = new MutableLiveData<>();
    public int primaryColor;
    public final ObservableBoolean screenViewEvent = new ObservableBoolean(true);

    public LoginViewModel(final Application application) {
        super(application);
        mobileObservableField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (observable == mobileObservableField) {
                    isMobileValid = Utils.isValid10DigitMobile(mobileObservableField.get());
                }
                // isValid copies the shared static flag, which changes only when the mobile field
                // fires.
                isValid.set(isMobileValid);
            }
        });
    }

    /**
     * Builds a new logger on each call, so callers never share one, and its screen name is always
     * login.
     */
    public GA4Logger getBaseLogger() {
        GA4Logger logger = new GA4Logger();
        logger.setScreeName("login");
        return logger;
    }

    /**
     * The "powered by" mark is for the other hosts; inside the Espresso app its own header shows.
     */
    public boolean showPoweredBy() {
        return !DIY.getInstance().isEspresso();
    }

    public String getMobile() {
        return mobileObservableField.get();
    }

    public void setMobile(String mobile) {
        mobileObservableField.set(mobile);
    }

}
