package com.cynolin.uao.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Base of the view models that the framework creates with the application (the login screen's).
 */
public class AndroidBaseViewModel extends AndroidViewModel {

    public AndroidBaseViewModel(Application application) {
        super(application);
    }
}
