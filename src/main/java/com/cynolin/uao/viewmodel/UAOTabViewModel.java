/*
 * Builds the list of stage steppers for the current application and tracks how many stages are
 * complete. fetchSteps clears the three stepper lists, then either downloads the application first
 * or uses the one already held in DIYGlobals. getApplicationStepper makes one stepper per stage,
 * and checkStepsStatus reloads the application by id to mark completed stages, fill objection
 * details and, when a Submitted observation exists, keep only objected stages. Results and errors
 * reach the screen through the INetworkListener and stageUpdateUi. Error paths call the listener
 * without a null check, so setNetworkListener belongs before fetchSteps.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.AccountApplication;
import com.cynolin.uao.model.Application;
import com.cynolin.uao.model.ApplicationObservation;
import com.cynolin.uao.model.ApplicationObservationDetail;
import com.cynolin.uao.model.ApplicationObservationStatus;
import com.cynolin.uao.model.ApplicationStage;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.cynolin.uao.model.ApplicationStageMapping;
import com.cynolin.uao.model.ApplicationStageStatus;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.model.VerificationReason;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import database.DatabaseRepositoryImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UAOTabViewModel extends CommonViewModel {
    /**
     * Set by showObjectionView to the first observation whose status is Submitted, or null;
     * setObjectionMessage reads details from it.
     */
    public ApplicationObservation currentObservation;
    public ObservableField<String> subtitle  = new ObservableField<>();
    /**
     * Share of completed steppers as a percentage from 0 to 100, written by updateProgress.
     */
    public MutableLiveData<Double> percentage = new MutableLiveData<>();
    public final MutableLiveData<Double> latitude = new MutableLiveData<>(0.0D);
    public final MutableLiveData<Double> longitude = new MutableLiveData<>(0.0D);
    /**
     * Written only in observation mode, where it is true when every detail of each Submitted
     * observation is Resolved.
     */
    public ObservableBoolean enableSubmit = new ObservableBoolean(false);
    public final MutableLiveData<Boolean> stageUpdateUi = new MutableLiveData<>(Boolean.FALSE);
    /**
     * All stages in sorted order; filterSteppers holds the observation-mode subset, and
     * applicationSteppers is whichever of the two was last sent to the listener.
     */
    private List<ApplicationStepper> steppers = new ArrayList<>();
    private List<ApplicationStepper> applicationSteppers = new ArrayList<>();
    private List<ApplicationStepper> filterSteppers = new ArrayList<>();
    private INetworkListener networkListener;

    /**
     * Reloads the application by id and updates the existing steppers in place, so
     * getApplicationStepper must fill steppers before this runs.
     */
    private void checkStepsStatus(final int applicationId, boolean fromObservationScreen) {
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                String url = DIYGlobals.getApplicationURL(applicationId);
                NetworkRepository.getInstance(getContext()).getAll(DIYGlobals.getClassName(), url, new IConnectionListener() {
                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse networkResponse) {
                        if (networkResponse.isSuccess()) {
                            List<AccountApplication> response = (List<AccountApplication>) networkResponse.getResponse();
                            if (response != null && response.size() > 0) {
                                // The first returned record replaces both global application
                                // fields and supplies the global user.
                                DIYGlobals.application = response.get(0);
                                DIYGlobals.accountApplication = response.get(0);
                                Application accountApplication = (Application) DIYGlobals.application;
                                DIYGlobals.user = accountApplication.getCustomer();
                                // With no stage id the status pass is skipped, but the listener
                                // below still receives the unchanged steppers.
                                if (accountApplication.getStageID() != null) {
                                    int stageId = accountApplication.getStageID();
                                    List<ApplicationStageMapping> applicationStageMappingList = accountApplication.getApplicationStageMappings();
                                    ApplicationStage applicationStage = ((DatabaseRepositoryImpl) DIY.getInstance().getDatabaseRepository()).getById(ApplicationStage.class, stageId);
                                    if (fromObservationScreen)
                                        enableSubmit.set(isObservationAddressed(accountApplication));
                                    // A stage missing from the local database or with sequence 0
                                    // also skips the whole status pass.
                                    if (applicationStage != null && applicationStage.getSequence() != 0) {
                                        for (ApplicationStepper applicationStepper : steppers) {
                                            for (ApplicationStageMapping applicationStageMapping : applicationStageMappingList) {
                                                // Finds the mapping for this stepper's stage; the
                                                // break below stops at the first match.
                                                if (applicationStepper.getStage().getID() != applicationStageMapping.getStageID())
                                                    continue;
                                                ApplicationStageStatus applicationStageStatus = applicationStageMapping.getApplicationStageStatus();
                                                applicationStepper.setCompleted(false);
                                                // Any status name other than Pending counts as
                                                // completed.
                                                if (applicationStageStatus.getName().equals(ApplicationStageStatus.ApplicationStageStatusEnum.Pending.toString())) {
                                                    applicationStepper.setCompleted(false);
                                                } else {
                                                    applicationStepper.setCompleted(true);
                                                    // Objection details are attached only to completed
                                                    // stages.
                                                    if (currentObservation != null)
                                                        setObjectionMessage(applicationStepper);
                                                }
                                                break;
                                            }
                                            applicationStepper.setStatusID(getMapping(applicationStageMappingList, applicationStepper.getStage()).getStatusID());
                                            // Recounts all steppers on every pass, so the value
                                            // after the loop covers every stepper; for example, 3
                                            // completed of 5 gives 60.0.
                                            updateProgress();
                                            // Outside observation mode any objection messages left
                                            // from earlier are cleared.
                                            if (!fromObservationScreen)
                                                applicationStepper.getObjectionMessages().clear();
                                            // Under observation only the objected stages are listed
                                            if (fromObservationScreen) {
                                                if (isObjectedStage(applicationStepper))
                                                    filterSteppers.add(applicationStepper);
                                            } else filterSteppers.add(applicationStepper);
                                        }
                                    }
                                }
                                if (networkListener != null) {
                                    // When filtering kept nothing, the full stepper list is shown
                                    // instead.
                                    if (filterSteppers == null || filterSteppers.size() == 0)
                                        applicationSteppers = steppers;
                                    else applicationSteppers = filterSteppers;
                                    // The UI flag is raised before the listener receives the list.
                                    stageUpdateUi.setValue(true);
                                    networkListener.onNetworkSuccess(applicationSteppers);
                                }
                            }
                        } else {
                            // A response that arrives but is not successful is logged and reported
                            // as a server error.
                            sendErrorLog("FetchApplications", networkResponse);
                            networkListener.onNetworkError(getContext().getResources().getString(R.string.lang_alert_server_error), null);
                        }
                    }

                    @Override
                    public void onFailure(ConnectionRequest request, com.mobiliteam.networkrepo.NetworkResponse response) {
                        sendErrorLog("FetchApplications", response);
                        networkListener.onNetworkError(getContext().getResources().getString(R.string.lang_alert_server_error), null);
                    }
                });
            } catch (Exception e) {
                // An exception while starting the request is only logged, and the listener is not
                // told.
                Log.e("CommonViewModel", e.toString());
            }
        } else {
            // With no connection the offline message is sent and no request is made.
            networkListener.onNetworkError(getContext().getResources().getString(R.string.lang_alert_offline), null);
        }
    }

    /**
     * Downloads the application list from the parameterless URL, keeps the first entry as the
     * global application and then builds the steppers; an empty list ends the flow with no
     * callback.
     */
    private void fetchApplication(){
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                String url = DIYGlobals.getApplicationURL();
                NetworkRepository.getInstance(getContext()).getAll(DIYGlobals.getClassName(), url, new IConnectionListener() {
                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse networkResponse) {
                        if (networkResponse.isSuccess()) {
                            List<AccountApplication> response = (List<AccountApplication>) networkResponse.getResponse();
                            if(response.size() >0){
                                DIYGlobals.application = response.get(0);
                                getApplicationStepper();
                            }
                        } else {
                            sendErrorLog("FetchApplications", networkResponse);
                            networkListener.onNetworkError(getContext().getResources().getString(R.string.lang_alert_server_error), null);
                        }
                    }

                    @Override
                    public void onFailure(ConnectionRequest request, com.mobiliteam.networkrepo.NetworkResponse response) {
                        sendErrorLog("FetchApplications", response);
                        networkListener.onNetworkError(getContext().getResources().getString(R.string.lang_alert_server_error), null);
                    }
                });
            } catch (Exception e) {
                Log.e("CommonViewModel", e.toString());
            }
        } else {
            networkListener.onNetworkError(getContext().getResources().getString(R.string.lang_alert_offline), null);
        }
    }

    /**
     * showObjectionView runs first so that currentObservation is set before checkStepsStatus
     * attaches objection details.
     */
    private void getApplicationStepper() {
        ApplicationStepper applicationStepper;
        int applicationId = DIYGlobals .getApplication().getID();
        boolean showObjectionView = showObjectionView(DIYGlobals.getApplication());
        List<ApplicationStageMapping> applicationStageMappings = DIYGlobals .getApplication().getApplicationStageMappings();
        // Stages come from the application's stage mappings and are ordered by the
        // ApplicationStage comparator.
        List<ApplicationStage> applicationStageList = ApplicationStage.getApplicationStages(applicationStageMappings);
        Collections.sort(applicationStageList, new ApplicationStage());
        int size = applicationStageList.size();
        for (int i = 0; i < size; i++) {
            applicationStepper = new ApplicationStepper(i);
            applicationStepper.setMessage(applicationStageList.get(i).getName());
            // With a single stage the stepper is both first and last.
            applicationStepper.setFirstMember(i == 0);
            applicationStepper.setLastMember(i == size - 1);
            applicationStepper.setCounter(i + 1);
            applicationStepper.setStage(applicationStageList.get(i));
            // Counters start at 1, so every stepper from the third stage on is editable; with 5
            // stages, counters 3, 4 and 5 are editable.
            applicationStepper.setEditable(i + 1 >= 3);
            applicationStepper.setShowObservation(showObjectionView);
            applicationStepper.setStatusID(getMapping(applicationStageMappings, applicationStageList.get(i)).getStatusID());
            steppers.add(applicationStepper);
        }
        // The observation result also decides whether checkStepsStatus filters the list.
        checkStepsStatus(applicationId, showObjectionView);
    }

    /**
     * Linear scan that returns the first mapping with a matching stage id, or null when none
     * matches.
     */
    private ApplicationStageMapping getMapping(List<ApplicationStageMapping> applicationStageMappings, ApplicationStage applicationStage) {
        for (ApplicationStageMapping applicationStageMapping : applicationStageMappings) {
            if (applicationStageMapping.getStageID() == applicationStage.getID())
                return applicationStageMapping;
        }
        return null;
    }

    /**
     * A stepper counts as objected when its message view shows, and the ESign and Upload stages
     * always count.
     */
    private boolean isObjectedStage(ApplicationStepper stepper) {
        return stepper.showMessageView() || stepper.getStage().getKey().equals(ApplicationStageEnum.ESign.getStage().getKey()) || stepper.getStage().getKey().equals(ApplicationStageEnum.Upload.getStage().getKey());
    }

    /**
     * No observations at all counts as addressed, while the first detail of a Submitted
     * observation that is not Resolved returns false.
     */
    private boolean isObservationAddressed(Application application) {
        if (application != null && application.getApplicationObservations() != null && application.getApplicationObservations().size() > 0) {
            for (ApplicationObservation applicationObservation : application.getApplicationObservations()) {
                // The observation status is matched ignoring case, but the detail status below
                // must match exactly.
                if (applicationObservation.getStatus().toString().equalsIgnoreCase(ApplicationObservationStatus.Submitted.toString())) {
                    for (ApplicationObservationDetail applicationObservationDetail : applicationObservation.getApplicationObservationDetails()) {
                        if (!applicationObservationDetail.getStatus().toString().equals(ApplicationObservationStatus.Resolved.toString()))
                            return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Adds to the stepper each non-Draft detail of the current observation whose verification
     * reason, read from the local database, points at this stepper's stage.
     */
    private void setObjectionMessage(ApplicationStepper applicationStepper) {
        final ApplicationObservationStatus applicationObservationStatus = ApplicationObservationStatus.Draft;
        if (currentObservation != null && currentObservation.getApplicationObservationDetails().size() > 0) {
            ApplicationStage applicationStage = applicationStepper.getStage();
            for (ApplicationObservationDetail applicationObservationDetail : currentObservation.getApplicationObservationDetails()) {
                if (applicationObservationDetail.getStatus() == applicationObservationStatus) continue;
                VerificationReason verificationReason = ((DatabaseRepositoryImpl) DIY.getInstance().getDatabaseRepository()).getById(VerificationReason.class, applicationObservationDetail.getVerificationReasonID());
                if (verificationReason.getCustomerStageID() == applicationStage.getID())
                    applicationStepper.getObservationDetails().add(applicationObservationDetail);
            }
        }
    }

    /**
     * Only the first Submitted observation is kept, and a miss clears any observation left from an
     * earlier call.
     */
    private boolean showObjectionView(Application application) {
        if (application != null && application.getApplicationObservations() != null && application.getApplicationObservations().size() > 0) {
            for (ApplicationObservation applicationObservation : application.getApplicationObservations()) {
                if (applicationObservation.getStatus().toString().equalsIgnoreCase(ApplicationObservationStatus.Submitted.toString())) {
                    currentObservation = applicationObservation;
                    return true;
                }
            }
        }
        currentObservation = null;
        return false;
    }

    /**
     * For example, 2 completed of 8 gives 25.0.
     */
    private void updateProgress() {
        int size = 0;
        for (ApplicationStepper applicationStepper : steppers) {
            if (applicationStepper.isCompleted()) size++;
        }
        // With none completed the value is set to 0.0, and an empty list never reaches the
        // division.
        if (size > 0) {
            double ratio = (double) size / (double) steppers.size();
            double percent = ratio * 100;
            percentage.setValue(percent);
        } else percentage.setValue(0.0);
    }

    /**
     * The lists are cleared first because getApplicationStepper and checkStepsStatus only append,
     * so a repeat call would otherwise duplicate steppers.
     */
    public void fetchSteps(){
        steppers.clear();
        applicationSteppers.clear();
        filterSteppers.clear();
        if (DIYGlobals.getApplication() == null) {
            fetchApplication();
           } else {
            getApplicationStepper();
           }
    }

    /**
     * Empty until checkStepsStatus has delivered a result to the listener.
     */
    public List<ApplicationStepper> getSteppers() {
        return applicationSteppers;
    }

    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    /**
     * Signals submission through the inherited submit value.
     */
    public void submitApplication() {
        submit.setValue(true);
    }
}
