package com.cynolin.uao.mvvm;

import android.app.Application;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.lifecycle.AndroidViewModel;

/**
 * Base of the view models that the framework creates with the application (the login screen's).
 */
public class AndroidBaseViewModel extends AndroidViewModel implements Observable {

    public AndroidBaseViewModel(Application application) {
        super(application);
    }

    /** The bindings that show this view model watch it; its values themselves are LiveData. */
    private final BaseObservable propertyCallbacks = new BaseObservable();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyCallbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyCallbacks.removeOnPropertyChangedCallback(callback);
    }
}
