/*
 * Drives the screen that lists a business application's co-applicants: it opens the co-applicant
 * document screen to add one, signals the screen to close when done, and loads existing
 * co-applicants from the OData endpoint. Results from fetchCoapplicants go to the registered
 * INetworkListener. A successful response is passed through unchanged. A failure, a non-success
 * response or an exception is reported as a server error string, and having no connection is
 * reported as an offline string. setNetworkListener must be called before fetchCoapplicants,
 * because every outcome calls the listener.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;

import network.ConnectionRequest;

import com.cynolin.uao.Constants;
import com.cynolin.uao.CustCoApplicantDocumentActivity;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.Applicant;
import com.cynolin.uao.model.TableEnum;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import ipo.ui.StringHelper;

public class BusinessCoapplicantViewModel extends CommonViewModel {

    /**
     * Receives every outcome of fetchCoapplicants; it is set only through setNetworkListener.
     */
    private INetworkListener networkListener;

    public void addCoapplicant() {
        // REQUEST_CODE_COAPPLICANT_DETAILS lets the screen recognise the result when the document
        // activity returns.
        navigationUtils.setValue(new Navigator(CustCoApplicantDocumentActivity.class, null, Constants.REQUEST_CODE_COAPPLICANT_DETAILS));
    }

    /**
     * Asks the observing screen to finish through the shared finishActivity LiveData.
     */
    public void done() {
        finishActivity.setValue(true);
    }

    public void fetchCoapplicants() {
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                showProgress.setValue(true);
                // Looks up the tag for the co-applicant applicant type under the Person schema;
                // its ID goes into the filter below.
                TagData applicantTypeID = TagDataType.ApplicantType.getTagDataID(TagSchemaType.Person, TagDataEnum.CoApplicant);

                // The query selects Applicant IDs for the current application whose type is
                // co-applicant. It leaves out the signed-in user's own party and expands each
                // Party with its ID, Name and Addresses.
                String url = DIYConfig.ODATA_END_POINT + TableEnum.Applicant.name() + "?$select=ID " +
                        "&$filter=ApplicationID eq " + DIYGlobals.getApplication().getID()+ " and ApplicantTypeID eq " + applicantTypeID.getID() + " and PartyID ne " +
                        DIYGlobals.user.getPartyPersonID() + " &$expand=Party($select=ID,Name;$expand=Addresses)";

                // The callbacks run after this method returns, so the outcome reaches the view
                // only through networkListener.
                NetworkRepository.getInstance(getContext()).getAll(Applicant.class, url, new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_server_error), null);
                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                        // A response that is not a success is reported to the view as a server
                        // error.
                        if (response.isSuccess()) {
                            networkListener.onNetworkSuccess(response);
                        } else {
                            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_server_error), null);
                        }
                    }
                });
            } catch (Exception e) {
                // This catches errors raised while building the request, such as getID being
                // called on a tag lookup that returned null. These are reported the same way as a
                // server failure.
                Log.e("Error", String.valueOf(e.getMessage()));
                networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_server_error), null);
            }
        } else {
            // The offline case uses its own message and sends no request.
            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_offline), null);
        }
    }

    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener =  networkListener;
    }
}
