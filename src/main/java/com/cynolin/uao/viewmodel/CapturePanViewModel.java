/*
 * Lets a user type an individual PAN and choose a date of birth, or open the identification
 * capture screen instead. The constructor fills the day, month and year pick lists, and the bound
 * day, month, year and pan fields are read when the user submits. onCaptureManualPanClick runs
 * isValid, which checks the PAN, builds the date and stores it in dob. Only after that does
 * addIdentificationCall post the payload built by generateIdentificationModel. Server outcomes go
 * to the INetworkListener, which must be set before submitting, while validation and offline
 * messages go to snackBarMessage.
 */
package com.cynolin.uao.viewmodel;

import android.os.Bundle;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import network.ConnectionRequest;

import com.cynolin.uao.Constants;
import com.cynolin.uao.CustIdentificationActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.AadharDetailModel;
import com.cynolin.uao.model.AadharModel;
import com.cynolin.uao.model.Document;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.model.IdTypeEnum;
import com.cynolin.uao.model.IdentificationAttribute;
import com.cynolin.uao.model.IdentificationExpand;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class CapturePanViewModel extends CommonViewModel {

    /**
     * Day, month and year choices exposed to the view; they are filled once by the constructor.
     */
    private List<Integer> dayList;
    private List<Integer> monthList;
    private List<Integer> yearList;
    private INetworkListener networkListener;

    /**
     * Picked day, month and year; month is 1-based here and shifted to Calendar's 0-based month in
     * getDateOfBirth.
     */
    public ObservableInt day = new ObservableInt();
    public ObservableInt month = new ObservableInt();
    public ObservableInt year = new ObservableInt();
    public ObservableField<String> pan = new ObservableField<>("");
    /**
     * Formatted date of birth written by isValid and read by generateIdentificationModel; an empty
     * string marks an invalid date.
     */
    private String dob = "";
    /**
     * One Calendar is reused by every getDateOfBirth call, so isValid must restore its lenient
     * flag after each check.
     */
    private Calendar calendar = Calendar.getInstance();

    public CapturePanViewModel() {
        // Every month offers days 1 to 31; impossible combinations are rejected later in isValid
        // rather than here.
        setDayList(getNumbers(1, 31));
        setMonthList(getNumbers(1, 12));
        setYearList(getLastYear(60));
    }

    /**
     * Posts the identification and hides the progress indicator in both callbacks before notifying
     * the listener.
     */
    private void addIdentificationCall() {
        if (InternetUtils.getInstance(getContext()).available()) {
            showProgress.setValue(true);

            IdentificationExpand model = generateIdentificationModel();

            String url = DIYConfig.API_END_POINT + "api/Application/AddIdentification";
            // The payload is serialized with the repository's own Gson, so the field names follow
            // that instance's settings.
            String json = NetworkRepository.getInstance(getContext()).getGson().toJson(model);

            NetworkRepository.getInstance(getContext()).post(url, json, new IConnectionListener() {
                @Override
                public void onFailure(ConnectionRequest request, NetworkResponse response) {
                    showProgress.setValue(false);

                    // Only a conflict status carries a readable reason: the error body is parsed
                    // as a JSON object and its "Result" string is shown. A conflict body without
                    // "Result", or one that cannot be parsed, falls back to the try-again message,
                    // as do all other statuses.
                    if (response.getStatusCode() == Constants.CONFLICT_ERROR) {
                        try {
                            JSONObject msgObj = new JSONObject(response.getErrorMsg());
                            if (msgObj.has("Result")) {
                                networkListener.onNetworkError(msgObj.getString("Result"), null);
                            } else {
                                networkListener.onNetworkError(DIY.getInstance().getContext().getResources().getString(R.string.lang_try_again), null);
                            }
                        } catch (Exception e) {
                            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
                        }
                    } else {
                        networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
                    }
                }

                @Override
                public void onResponse(ConnectionRequest request, NetworkResponse response) {
                    showProgress.setValue(false);
                    if (response.isSuccess()) {
                        networkListener.onNetworkSuccess(response);
                    } else {
                        networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
                    }
                }
            });
        } else {
            // Offline is reported through the snackbar, not the listener, and no request is sent.
            snackBarMessage.setValue("Internet connection not available!");
        }
    }

    /**
     * Builds the payload for the signed-in user's person party and current application. A
     * PAN-typed model carries empty name fields plus the PAN and dob. Its attribute map is
     * flattened into name/value pairs, and no documents are attached.
     */
    private IdentificationExpand generateIdentificationModel() {
        ArrayList<IdentificationAttribute> attributies = new ArrayList<>();
        AadharModel aadhar = new AadharModel();

        aadhar.setType(IdTypeEnum.Pan.toString());

        AadharDetailModel details = new AadharDetailModel();
        details.setFatherName("");
        details.setName("");
        details.setPanNo(pan.get());
        details.setDob(dob);

        aadhar.setDetails(details);


        // LinkedHashMap iteration keeps the attributes in the order the model inserted them.
        LinkedHashMap<String, String> map = aadhar.getAttributes();
        for(String key : map.keySet())
        {
            IdentificationAttribute ia = new IdentificationAttribute();
            ia.setName(key);
            ia.setValue(map.get(key));
            attributies.add(ia);
        }


        // No documents are attached to a manual entry, so this list is sent empty.
        ArrayList<Document> documents = new ArrayList<>();

        IdentificationExpand identificationExpand = new IdentificationExpand();
        identificationExpand.setPartyID(DIYGlobals.user.getPartyPersonID());
        identificationExpand.setIdentificationTypeID(getIdentificationTypeID());
        identificationExpand.setNumber(getIdentificationNumber());
        identificationExpand.setApplicationID(DIYGlobals.getApplication().getID());
        identificationExpand.setAttributes(attributies);
        identificationExpand.setDocuments(documents);

        return identificationExpand;

    }

    private String getIdentificationNumber() {
        return pan.get();
    }

    /**
     * Returns 0 when no PAN identification-type tag is found, so the request is still built and
     * sent.
     */
    private int getIdentificationTypeID() {
        TagData tagData = TagDataType.IdentificationType.getTagDataID(TagSchemaType.Person, TagDataEnum.PAN);
        if (tagData != null) {
            return tagData.getID();
        } else {
            return 0;
        }

    }

    /**
     * Checks the PAN first and the date only if the PAN passes, so at most one message is shown.
     * As a side effect it updates dob, which the payload later uses.
     */
    private boolean isValid() {
        boolean result;
        if (!Utils.isPanNumberIndividual(pan.get())) {
            result = false;
            snackBarMessage.setValue("Please enter valid Individual PAN");
        } else {
            Calendar cal = getDateOfBirth();
            if (cal != null) {
                // Non-lenient mode makes getTime throw on dates such as 31 February, which clears
                // dob.
                cal.setLenient(false);
                try {
                    dob = UIConfig.formatDate(cal.getTime(), EDateFormat.YEAR_TO_DAY);
                    // Lenient mode is restored on both paths because the same calendar is reused
                    // by later getDateOfBirth calls.
                    cal.setLenient(true);
                } catch (Exception e) {
                    dob = "";
                    cal.setLenient(true);
                    Log.e("Error", e.getMessage());
                }
            }
            // dob is cleared when a later date fails, so an earlier valid attempt is not reused.
            // The before check also rejects today and any future date.
            if (dob.equals("") || !cal.before(Calendar.getInstance())) {
                result = false;
                snackBarMessage.setValue("Please select valid date of birth");
            } else {
                result = true;
            }
        }
        return result;
    }

    public List<Integer> getDayList() {
        return dayList;
    }

    /**
     * Sets the shared calendar from the picked values, for example day 15, month 3, year 1990
     * gives Calendar.MONTH 2, which is March. The calendar is lenient at this point, so an
     * impossible day is accepted here and only caught by the non-lenient check in isValid.
     */
    public Calendar getDateOfBirth(){
        try {
            calendar.set(Calendar.DAY_OF_MONTH, day.get());
            calendar.set(Calendar.MONTH, month.get() - 1);
            calendar.set(Calendar.YEAR, year.get());
            return calendar;
        }catch (Exception e){
            Log.e("Error", e.getMessage());
            return null;
        }
    }

    public List<Integer> getMonthList() {
        return monthList;
    }

    public List<Integer> getYearList() {
        return yearList;
    }

    /**
     * Sends the identification only when both the PAN and the date of birth pass isValid.
     */
    public void onCaptureManualPanClick() {
        if (isValid()) {
            addIdentificationCall();
        }
    }

    /**
     * Opens the capture screen with the Pan identification type in its extras.
     */
    public void onCapturePanClick() {
        Bundle bundle = new Bundle();
        bundle.putString(CustIdentificationActivity.EXTRA_IDENTIFICATION_TYPE, EIdentification.Pan.toString());
        // REQUEST_CODE_PAN is the request code for the identification capture screen.
        navigationUtils.setValue(new Navigator(CustIdentificationActivity.class, bundle, Constants.REQUEST_CODE_PAN));
    }

    public void setDayList(List<Integer> dayList) {
        this.dayList = dayList;
    }

    public void setMonthList(List<Integer> monthList) {
        this.monthList = monthList;
    }

    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    public void setYearList(List<Integer> yearList) {
        this.yearList = yearList;
    }
}
