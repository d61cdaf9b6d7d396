package com.cynolin.uao.mvvm;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynolin.uao.DIY;
import com.cynolin.uao.LocationUtil.LocationHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Base view model of the account-opening screens. The screen observes the events below: a
 * progress indicator, a snackbar message, another screen to open, a submit, a request to close,
 * a dialog text, an Aadhaar scan and a keypad to hide.
 */
public class CommonViewModel extends ViewModel implements Observable {

    /**
     * Taps on the same action closer together than this are ignored.
     */
    private static final long MULTI_CLICK_INTERVAL = 1000;

    public final MutableLiveData<Boolean> showProgress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showProgressPDF = new MutableLiveData<>();
    public final MutableLiveData<String> snackBarMessage = new MutableLiveData<>();
    public final MutableLiveData<Navigator> navigationUtils = new MutableLiveData<>();
    public final MutableLiveData<Boolean> submit = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finishActivity = new MutableLiveData<>();
    public final MutableLiveData<String> showDailog = new MutableLiveData<>();
    public final MutableLiveData<Boolean> scanAadhar = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hideKeyPad = new MutableLiveData<>();

    private long lastClickTime;
    private LocationHelper locationData;

    public Context getContext() {
        return DIY.getInstance().getContext();
    }

    public Resources getAppResources() {
        return getContext().getResources();
    }

    /**
     * True when the previous tap was less than a second ago; the tap is then to be ignored.
     */
    public boolean isMultiClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MULTI_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Every integer from 'from' to 'to', both included.
     */
    public List<Integer> getNumbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * The current year and the years before it, newest first, 'count' years in all.
     */
    public List<Integer> getLastYear(int count) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(year - i);
        }
        return list;
    }

    /**
     * The screen's submit action; the screen observing submit carries it out.
     */
    public void onSubmit() {
        submit.setValue(true);
    }

    /**
     * Logs a failed call of the named API, with its status and error, under the module's tag.
     */
    public void sendErrorLog(String apiName, NetworkResponse response) {
        String detail = response == null ? "no response" : response.getStatusCode() + " " + response.getErrorMsg();
        Log.e("UAO", apiName + " failed: " + detail);
    }

    /**
     * Notes the failed call's status, after the given label, in the log a crash report carries.
     */
    public void configureAcra(NetworkResponse response, String label) {
        Log.e("UAO", label + (response == null ? "" : response.getStatusCode() + " " + response.getErrorMsg()));
    }

    /**
     * The device's current location, fetched when the screen starts observing it.
     */
    public LocationHelper getLocationData() {
        if (locationData == null) {
            locationData = new LocationHelper(getContext());
        }
        return locationData;
    }

    /**
     * Binding adapter: shows the message as the field's error, or clears it when there is none.
     */
    public static void setErrorMessage(TextInputLayout layout, String message) {
        layout.setError(TextUtils.isEmpty(message) ? null : message);
    }

    /**
     * Binding adapter: the number without needless decimals, e.g. 50 or 1250.5.
     */
    public static void setTextInDouble(TextView view, double value) {
        view.setText(new DecimalFormat("0.##").format(value));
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
