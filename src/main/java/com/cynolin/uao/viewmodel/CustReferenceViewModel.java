/*
 * Collects two customer references for the current application, checks them, and sends both to the
 * server in one request. Each reference sits in its own LiveData holder, read and written through
 * the getters and setters. submitReference does no network work: it validates and raises the
 * submit flag. addRelations converts both references to Relation objects and posts them.
 * fetchRelationDetails loads saved relations and reports only through the listener set by
 * setNetworkListener.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.AddReference;
import com.cynolin.uao.model.ApplicationPartyRelation;
import com.cynolin.uao.model.CustReferenceModel;
import com.cynolin.uao.model.Relation;
import com.cynolin.uao.model.TableEnum;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.Utils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.util.ArrayList;

public class CustReferenceViewModel extends CommonViewModel {
    /**
     * These hold the first and second reference. The getters return null until the matching setter
     * has run, so the setters must run before validation or upload.
     */
    private final MutableLiveData<CustReferenceModel> referenceOne = new MutableLiveData<>();
    private final MutableLiveData<CustReferenceModel> referenceTwo = new MutableLiveData<>();

    /**
     * Maps one form model to the Relation payload. The contact becomes the mobile field and
     * address is always sent as null. The application ID and party ID come from the global
     * application and user, not the form, so both globals must be set first.
     */
    private Relation generateModel(CustReferenceModel referenceModel) {
        Relation relation = new Relation();
        relation.setID(referenceModel.getID());

        relation.setName(referenceModel.getName());
        relation.setLoanApplicationID(DIYGlobals.getApplication().getID());
        relation.setPartyID(DIYGlobals.user.getPartyPersonID());

        relation.setRelationID(referenceModel.getRelationID());
        relation.setEmail(referenceModel.getEmail());
        relation.setMobile(referenceModel.getContact());
        relation.setAddress(null);
        relation.setOtherRelation(referenceModel.getOtherRelation());

        return relation;
    }

    /**
     * Checks reference 1, then reference 2, in a fixed order: relation, name, email, 10-digit
     * mobile. It stops at the first failure, posts one message naming that field and reference,
     * and returns false. A relation ID of zero or less counts as not chosen. For example, relation
     * ID 0 on reference 2 yields "Please choose relation for reference 2".
     */
    private boolean isValidate() {
        if (getReferenceOne().getRelationID() <= 0) {
            snackBarMessage.setValue("Please choose relation for reference 1");
            return false;
        }
        if (!Utils.isValidName(getReferenceOne().getName())) {
            snackBarMessage.setValue("Please enter valid name for reference 1");
            return false;
        }
        if (!Utils.isValidEmail(getReferenceOne().getEmail())) {
            snackBarMessage.setValue("Please enter valid email id for reference 1");
            return false;
        }
        if (!Utils.isValid10DigitMobile(getReferenceOne().getContact())) {
            snackBarMessage.setValue("Please enter valid contact number for reference 1");
            return false;
        }


        if (getReferenceTwo().getRelationID() <= 0) {
            snackBarMessage.setValue("Please choose relation for reference 2");
            return false;
        }
        if (!Utils.isValidName(getReferenceTwo().getName())) {
            snackBarMessage.setValue("Please enter valid name for reference 2");
            return false;
        }
        if (!Utils.isValidEmail(getReferenceTwo().getEmail())) {
            snackBarMessage.setValue("Please enter valid email id for reference 2");
            return false;
        }
        if (!Utils.isValid10DigitMobile(getReferenceTwo().getContact())) {
            snackBarMessage.setValue("Please enter valid contact number for reference 2");
            return false;
        }


        return true;
    }

    /**
     * With no connection, this only shows the offline message. Otherwise it shows progress, builds
     * one AddReference with reference one first and reference two second under the current
     * application ID, serializes it with the repository's Gson and posts it.
     */
    public void addRelations() {
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                showProgress.setValue(true);
                ArrayList<Relation> list = new ArrayList<>();
                list.add(generateModel(getReferenceOne()));
                list.add(generateModel(getReferenceTwo()));
                AddReference request = new AddReference();
                request.setApplicationID(DIYGlobals.getApplication().getID());
                request.setRelations(list);

                String jsonString = NetworkRepository.getInstance(getContext()).getGson().toJson(request);
                String endPoint = DIYConfig.API_END_POINT + "api/Application/AddRelations";
                // The progress indicator is cleared on failure and on success. A response that
                // arrives but is not successful also clears it and shows its error code.
                NetworkRepository.getInstance(getContext()).post(endPoint, jsonString, new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        showProgress.setValue(false);
                        // The status code and error text are joined with no separator.
                        snackBarMessage.setValue("Error code " + response.getStatusCode() + response.getErrorMsg());
                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                        if (response.isSuccess()) {
                            showProgress.setValue(false);
                            // On success, the global update listener is told to refresh before
                            // this screen is asked to finish, so that listener must be set before
                            // a success arrives.
                            DIYGlobals.updateListener.updateUI();
                            finishActivity.setValue(true);
                        } else {
                            showProgress.setValue(false);
                            snackBarMessage.setValue("Error code " + response.getStatusCode() + response.getErrorMsg());
                        }
                    }
                });
            } catch (Exception ex) {
                // This covers failures while building, serializing or starting the post; the raw
                // exception text is shown.
                showProgress.setValue(false);
                snackBarMessage.setValue(ex.toString());
            }
        } else {
            snackBarMessage.setValue(DIY.getInstance().getContext().getResources().getString(R.string.lang_alert_offline));
        }
    }

    public CustReferenceModel getReferenceOne() {
        return referenceOne.getValue();
    }

    public CustReferenceModel getReferenceTwo() {
        return referenceTwo.getValue();
    }

    public void setReferenceOne(CustReferenceModel referenceOne) {
        this.referenceOne.setValue(referenceOne);
    }

    public void setReferenceTwo(CustReferenceModel referenceTwo) {
        this.referenceTwo.setValue(referenceTwo);
    }

    /**
     * Receives every outcome of fetchRelationDetails, including the offline and exception paths,
     * so it must be set before that method is called.
     */
    private INetworkListener networkListener;

    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    /**
     * Shows progress, then queries the OData ApplicationPartyRelation set filtered to the current
     * application and expanded with PartyRelation. For application 42, the query is
     * "?$filter=ApplicationID eq 42 &$expand=PartyRelation". Nothing is stored here: success
     * passes the raw response on, and each failure passes a message with a null second argument.
     */
    public void fetchRelationDetails() {
        showProgress.setValue(true);
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                String endPoint = DIYConfig.ODATA_END_POINT + TableEnum.ApplicationPartyRelation.name() + "?$filter=ApplicationID eq " + DIYGlobals.getApplication().getID() + " &$expand=PartyRelation";
                NetworkRepository.getInstance(getContext()).getAll(ApplicationPartyRelation.class, endPoint, new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        networkListener.onNetworkError("Error code " + response.getStatusCode() + response.getErrorMsg(), null);
                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                        if (response.isSuccess()) {
                            networkListener.onNetworkSuccess(response);
                        } else {
                            networkListener.onNetworkError("Error code " + response.getStatusCode() + response.getErrorMsg(), null);
                        }
                    }
                });
            } catch (Exception ex) {
                // String.valueOf turns a missing exception message into the text "null" for the
                // log.
                Log.e("Error", String.valueOf(ex.getMessage()));
                networkListener.onNetworkError(DIY.getInstance().getContext().getResources().getString(R.string.lang_alert_server_error), null);
            }
        } else {
            networkListener.onNetworkError(DIY.getInstance().getContext().getResources().getString(R.string.lang_alert_offline), null);
        }
    }

    /**
     * The submit flag is raised only when every check in isValidate passes.
     */
    public void submitReference(View view){
        if(isValidate()) {
            submit.setValue(true);
        }
    }
}
