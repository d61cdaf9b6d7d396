/*
 * Holds the state of a personal details form: name, pan and aadhar in LiveData, the date-of-birth
 * parts as ObservableInts, a gender code, and address strings that are carried to the next screen.
 * submitPersonalInfo runs isValidate, which also computes dob, and sets submit when the input
 * passes. addPerosnalDetails posts the party ID, name, dob and gender, and on success navigates to
 * CustResidentialDetailActivity. fetchPersonalDetails loads the application's identification
 * records and reports only through the INetworkListener given to setNetworkListener.
 * addPerosnalDetails sends whatever dob holds, so a date is sent only after a passing validation.
 */
package com.cynolin.uao.viewmodel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.CustResidentialDetailActivity;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.AddPersonalDetail;
import com.cynolin.uao.model.ApplicationIdentification;
import com.cynolin.uao.model.TableEnum;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.util.EDateFormat;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.UIConfig;
import com.cynolin.uao.util.Utils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import ipo.ui.StringHelper;

import java.util.Calendar;
import java.util.List;

/**
 * Class for PersonalInfo ViewModel
 */
public class CustPersonalDetailViewModel extends CommonViewModel {

    //Date of birth parts
    public ObservableInt day = new ObservableInt();
    public ObservableInt month = new ObservableInt();
    public ObservableInt year = new ObservableInt();
    //MutableLiveData
    public final MutableLiveData<String> name = new MutableLiveData<>();
    public final MutableLiveData<String> pan = new MutableLiveData<>();
    public final MutableLiveData<String> aadhar = new MutableLiveData<>();
    /**
     * Built once in the constructor and later changed only through their setters.
     */
    private List<Integer> dayList, monthList, yearList;
    private INetworkListener networkListener;
    /**
     * address and addressSplit start empty and Postalcode starts null; all three are only stored
     * here and forwarded in the navigation bundle.
     */
    private String address = "", Postalcode;
    private String addressSplit = "";
    /**
     * Shared by every call to getDateOfBirth; only day, month and year are overwritten, so its
     * time of day stays that of when the view model was created.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * -1 until a gender is set; it is sent unchanged in the update request.
     */
    public int gender = -1;
    /**
     * Written by isValidate and reset to empty when the chosen date cannot exist.
     */
    public String dob = "";

    /**
     * Constructor Creating DayList,MonthList and YearList of required field
     */
    public CustPersonalDetailViewModel() {
        setDayList(getNumbers(1, 31));
        setMonthList(getNumbers(1, 12));
        setYearList(getLastYear(60));
    }

    /**
     * Writes the three parts into the shared calendar, shifting month by one because
     * Calendar.MONTH counts from 0, so month 3 becomes MONTH 2 (March). It returns that same
     * instance, so callers change the view model's calendar.
     */
    private Calendar getDateOfBirth() {
        try {
            calendar.set(Calendar.DAY_OF_MONTH, day.get());
            calendar.set(Calendar.MONTH, month.get() - 1);
            calendar.set(Calendar.YEAR, year.get());
        } catch (Exception ex) {
            return null;
        }
        return calendar;
    }


    /**
     * Validation check
     *
     * @return
     */
    private boolean isValidate() {
        if (!Utils.isEmpty(getName())) {
            snackBarMessage.setValue("Please enter Name in Full Name field");
            return false;
        } else if (!Utils.isValidName(getName())) {
            snackBarMessage.setValue("Please enter valid name");
            return false;
        }

        // The calendar is lenient at this point, so out-of-range parts are accepted by set and
        // caught only in the check below; for example, day 31 with month 4 would otherwise roll
        // over to 1 May.
        Calendar calendar = getDateOfBirth();
        if (calendar != null) {
            // Non-lenient mode makes getTime throw on an impossible date, so dob is cleared
            // and validation fails.
            calendar.setLenient(false);
            try {
                dob = UIConfig.formatDate(calendar.getTime(), EDateFormat.YEAR_TO_DAY);
                calendar.setLenient(true);
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
                dob = "";
            }
        }
        // A date of birth on a later day than today fails the before check, as does a date for
        // which dob was cleared.
        if (dob.equals("") || !calendar.before(Calendar.getInstance())) {
            snackBarMessage.setValue("Please select valid date of birth");
            return false;
        }
        return true;
    }

    /**
     * Initiate Api call for Adding Personal Details
     */
    public void addPerosnalDetails() {
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                showProgress.setValue(true);
                AddPersonalDetail personalDetail = new AddPersonalDetail();
                // The body carries only party ID, name, dob and gender; pan, aadhar and the
                // address fields are not sent.
                personalDetail.setPartyID(DIYGlobals.user.getPartyPersonID());
                personalDetail.setName(getName());
                personalDetail.setDateOfBirth(dob);
                personalDetail.setGender(gender);
                String url = DIYConfig.API_END_POINT + "api/Customer/UpdatePersonalDetails";
                NetworkRepository.getInstance(getContext()).post(AddPersonalDetail.class, url, personalDetail, new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse networkResponse) {
                        snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_server_error));
                        showProgress.setValue(false);
                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse networkResponse) {
                        if (networkResponse.isSuccess()) {
                            showProgress.setValue(false);
                            Bundle bundle = new Bundle();
                            bundle.putString("adhar_address_split", getAddressSplit());
                            bundle.putString("adhar_address", getAddress());
                            bundle.putString("Postalcode", getPostalcode());
                            // The address values held here go to the next screen under these three
                            // bundle keys, with 129 as Navigator's third argument.
                            navigationUtils.setValue(new Navigator(CustResidentialDetailActivity.class, bundle,
                                    129));
                        } else {
                            showProgress.setValue(false);
                            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                        }
                    }
                });
            } catch (Exception ex) {
                showProgress.setValue(false);
                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_server_error));
            }
        } else {
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_offline));
        }
    }

    /**
     * Fetching Personal Details
     */
    public void fetchPersonalDetails() {
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                // With party ID 10 and application ID 42 the URL ends in
                // "ApplicationIdentification?$filter=PartyID eq 10 and ApplicationID eq
                // 42&$expand=Identification($expand=Attributes)", a nested expand that returns
                // each identification's attributes in the same response.
                String url = DIYConfig.ODATA_END_POINT + TableEnum.ApplicationIdentification.name() + "?";
                String where = "$filter=PartyID eq " + DIYGlobals.user.getPartyPersonID() + " and " +
                        "ApplicationID eq " + DIYGlobals.getApplication().getID();
                String expand = "&$expand=Identification($expand=Attributes)";
                url = url + where + expand;
                NetworkRepository.getInstance(getContext()).getAll(ApplicationIdentification.class, url, new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse networkResponse) {
                        // networkListener must be set beforehand or these callbacks throw
                        // NullPointerException. An unsuccessful response is reported as an error.
                        networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_server_error), null);
                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse networkResponse) {
                        if (networkResponse.isSuccess()) {
                            // The whole NetworkResponse is handed on, and reading the
                            // ApplicationIdentification list from it is left to the listener.
                            networkListener.onNetworkSuccess(networkResponse);
                        } else {
                            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_server_error), null);
                        }
                    }
                });
            } catch (Exception ex) {
                // String.valueOf turns a null exception message into the text "null" before
                // logging.
                Log.e("Error", String.valueOf(ex.getMessage()));
                networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_server_error), null);
            }
        } else {
            // Offline and error cases are reported through the listener, not snackBarMessage.
            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_offline), null);
        }
    }

    public String getAadhar() {
        return aadhar.getValue();
    }

    /**
     * Used for getting address
     *
     * @return
     */
    public String getAddress() {
        return address;
    }

    /**
     * used to set address
     *
     * @param address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * used for getting address split
     *
     * @return
     */
    public String getAddressSplit() {
        return addressSplit;
    }

    public void setAddressSplit(String adharAddressSplit) {
        addressSplit = adharAddressSplit;
    }

    /**
     * List of Day
     *
     * @return
     */
    public List<Integer> getDayList() {
        return dayList;
    }

    public void setDayList(List<Integer> dayList) {
        this.dayList = dayList;
    }

    /**
     * List of Month
     *
     * @return
     */
    public List<Integer> getMonthList() {
        return monthList;
    }

    public void setMonthList(List<Integer> monthList) {
        this.monthList = monthList;
    }

    public String getName() {
        return name.getValue();
    }

    public void setName(String username) {
        name.setValue(username);
    }

    /**
     * Used for assigning NetworkListener
     *
     * @param networkListener
     */
    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener = networkListener;
    }


    public String getPan() {
        return pan.getValue();
    }

    public void setPan(String pan) {
        this.pan.setValue(pan);
    }

    public String getPostalcode() {
        return Postalcode;
    }

    public void setPostalcode(String postalcode) {
        Postalcode = postalcode;
    }

    public void setAadhar(String aadhar) {
        this.aadhar.setValue(aadhar);
    }

    /**
     * List of Year
     *
     * @return
     */
    public List<Integer> getYearList() {
        return yearList;
    }

    public void setYearList(List<Integer> yearList) {
        this.yearList = yearList;
    }

    /**
     * Method to start event when Continue button click
     *
     * @param view
     */
    public void submitPersonalInfo(View view) {

        // Only a passing validation sets submit; on failure isValidate has already set the
        // snackbar message.
        if (isValidate()) {
            submit.setValue(true);
        }
    }
}
