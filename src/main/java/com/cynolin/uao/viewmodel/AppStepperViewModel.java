/*
 * Builds the ordered list of application stages shown as a stepper, then refreshes their state
 * from the server. fetchSteps must run first: it rebuilds the steppers from the stage mappings of
 * the globally held application, picks the open observation, looks up the status and then calls
 * checkStepsStatus. That call fetches the application with its customer, stages and observations,
 * stores it as the global application, counts the steps reached so far, marks completed stages and
 * attaches observation details. It then sets the title, subtitle, loanApplicable and enableSubmit
 * fields and reports to the INetworkListener given through setNetworkListener.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import network.ConnectionRequest;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.Application;
import com.cynolin.uao.model.ApplicationObservation;
import com.cynolin.uao.model.ApplicationObservationDetail;
import com.cynolin.uao.model.ApplicationObservationStatus;
import com.cynolin.uao.model.ApplicationPartyAddress;
import com.cynolin.uao.model.ApplicationStage;
import com.cynolin.uao.model.ApplicationStageMapping;
import com.cynolin.uao.model.ApplicationStageStatus;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.model.PartyPerson;
import com.cynolin.uao.model.Status;
import com.cynolin.uao.model.TableEnum;
import com.cynolin.uao.model.User;
import com.cynolin.uao.model.Verification;
import com.cynolin.uao.model.VerificationReason;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import database.DatabaseHelper;

import ipo.ui.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppStepperViewModel extends CommonViewModel {

    /**
     * True when no steps remain, i.e. when totalSteps minus stepCount is zero or less.
     */
    public ObservableBoolean loanApplicable = new ObservableBoolean();
    /**
     * Used to show the message on the top of the screen.
     */
    public ObservableField<String> titleObservableField = new ObservableField<>();
    /**
     * Only set once the application is submitted, to the internal name of its status.
     */
    public ObservableField<String> subtitle = new ObservableField<>();
    /**
     * Looked up from the local database in fetchSteps and read in the response handler for the
     * subtitle.
     */
    private Status applicationStatus;
    /**
     * Number of steppers whose stage sequence is at or below the current stage's sequence; it also
     * serves as the index of the stepper marked as the next item.
     */
    private int stepCount = 0;
    /**
     * Number of stages built by fetchSteps, used with stepCount to get the remaining steps.
     */
    private int totalSteps = 0;
    /**
     * Only changed while an observation is open; true when every detail of each submitted
     * observation is resolved.
     */
    public ObservableBoolean enableSubmit = new ObservableBoolean(false);
    /**
     * First observation with Submitted status, chosen by showObjectionView; null when there is
     * none.
     */
    public ApplicationObservation currentObservation;
    /**
     * Rebuilt on each fetchSteps call; getSteppers hands out this same list.
     */
    private List<ApplicationStepper> steppers = new ArrayList<>();
    /**
     * Must be set before fetchSteps, because the offline and onFailure paths call it without
     * checking for null.
     */
    private INetworkListener networkListener;

    /**
     * Using this method to fetch the application and update the status of the steps
     *
     * @param appId AppId
     */
    private void checkStepsStatus(final int appId, final boolean isApplicationSubmitted, final boolean isObservation) {
        // When offline, no request is made and the offline alert is reported instead.
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                //Fetch the application with its customer, stages and observations
                String url = DIYConfig.ODATA_END_POINT + DIYGlobals.getEntityName() + "({APP_ID})?$expand=Customer($expand=PartyPerson($expand=Relations)),ApplicationProducts,ApplicationStageMappings($filter=Stage/IsDeleted eq false),ApplicationObservations($expand=ApplicationObservationDetails)".replace("{APP_ID}", String.valueOf(appId));
                // The URL's {APP_ID} placeholder now holds appId, and its $expand brings the
                // customer, products, non-deleted stage mappings and observations with details in
                // one request; step state changes only inside these callbacks.
                NetworkRepository.getInstance(getContext()).get(DIYGlobals.getClassName(), url, new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest connectionRequest, NetworkResponse response) {
                        // Failures are logged under "FetchApplications" and reported with the
                        // generic server error text.
                        sendErrorLog("FetchApplications", response);
                        networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_server_error), null);
                    }

                    @Override
                    public void onResponse(ConnectionRequest connectionRequest, NetworkResponse response) {
                        if (response.isSuccess()) {
                            Application application = (Application) response.getResponse();
                            // The fetched copy replaces the global application, so the submitted
                            // branch below and later screens read fresh data.
                            DIYGlobals.application = application;
                            // Recounted from zero on every response so a repeated refresh does not
                            // add to an old count.
                            stepCount = 0;

                            // Without a stage ID nothing is marked and stepCount stays 0, so the
                            // first stepper becomes the next item and every step counts as
                            // remaining.
                            if (application != null && application.getStageID() != null) {
                                final int currentStageId = application.getStageID();
                                List<ApplicationStageMapping> mappings = application.getApplicationStageMappings();
                                // The current stage's sequence from the local database is the
                                // boundary for counting reached steps.
                                ApplicationStage stage = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).findById(ApplicationStage.class, currentStageId);

                                if (isObservation) {
                                    enableSubmit.set(isObservationAddressed(application));
                                }

                                // A missing local stage or a sequence of 0 skips all counting and
                                // marking.
                                if (stage != null && stage.getSequence() != 0) {
                                    final int sequence = stage.getSequence();

                                    for (ApplicationStepper stepper : steppers) {
                                        // Example: stages with sequences 1, 2, 3, 4 and a current
                                        // sequence of 2 give stepCount 2, so the third stepper
                                        // becomes the next item and 2 steps remain.
                                        if (stepper.getStage().getSequence() <= sequence) {
                                            stepCount++;
                                        }

                                        for (final ApplicationStageMapping mapping : mappings) {
                                            // A stepper is marked completed when a mapping for its
                                            // stage has the status name Completed; the flag is
                                            // only ever set, which works because fetchSteps builds
                                            // fresh steppers.
                                            if (stepper.getStage().getID() == mapping.getStageID() && mapping.getApplicationStageStatus().getName().equals(ApplicationStageStatus.ApplicationStageStatusEnum.Completed.toString())) {
                                                stepper.setCompleted(true);
                                                break;
                                            }
                                        }

                                        // With an observation open its details are attached per
                                        // stage; otherwise any objection messages on the stepper
                                        // are cleared.
                                        if (isObservation) {
                                            if (currentObservation != null) {
                                                setObjectionMessage(stepper);
                                            }
                                        } else {
                                            stepper.getObjectionMessages().clear();
                                        }
                                    }

                                }
                            }

                            try {
                                // When every stepper is counted, stepCount equals the list size,
                                // so get throws and the exception is swallowed, leaving no next
                                // item marked.
                                steppers.get(stepCount).setNextItem(true);
                            } catch (Exception e) {
                            }

                            // Example: 5 total steps and stepCount 3 give 2, which the title below
                            // shows as the number of steps away.
                            int _steps = totalSteps - stepCount;

                            if (!isApplicationSubmitted) {
                                // Zero or fewer remaining steps shows the ready message instead of
                                // a count.
                                String title = _steps <= 0
                                        ? StringHelper.getAppResources().getString(R.string.lang_loan_ready)
                                        : StringHelper.getAppResources().getString(R.string.lang_loan_is_just) + " " + _steps + " " + (DIY.getInstance().getContext()).getResources().getString(R.string.lang_steps_away);
                                titleObservableField.set(title);
                            } else {
                                // After submission the title shows the customer's person name, or
                                // an empty string when there is no customer.
                                User user = DIYGlobals.getApplication().getCustomer();
                                if (user != null) {
                                    PartyPerson person = user.getPartyPerson();
                                    titleObservableField.set(person.getName());
                                } else {
                                    titleObservableField.set("");
                                }

                                subtitle.set(applicationStatus.getInternalName());
                            }

                            // Uses the same remaining count as the title, so the two always agree.
                            loanApplicable.set(_steps <= 0 ? true : false);

                            // Success is only reported when a listener is set.
                            if (networkListener != null) {
                                networkListener.onNetworkSuccess(null);
                            }
                        } else {
                            sendErrorLog("FetchApplications", response);
                            if (networkListener != null) {
                                networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_server_error), null);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // An exception while building or issuing the request is only logged; the listener
                // is not told.
                Log.e("CommonViewModel", e.toString());
            }
        } else {
            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_offline), null);
        }
    }

    /**
     * Returns false as soon as any detail of any Submitted observation (status compared ignoring
     * case) is not Resolved (compared exactly); no observations, or none submitted, gives true.
     */
    private boolean isObservationAddressed(Application application) {
        if (application != null && application.getApplicationObservations() != null && application.getApplicationObservations().size() > 0) {
            for (ApplicationObservation observation : application.getApplicationObservations()) {
                if (observation.getStatus().toString().equalsIgnoreCase(ApplicationObservationStatus.Submitted.toString())) {
                    for (ApplicationObservationDetail detail : observation.getApplicationObservationDetails()) {
                        if (!detail.getStatus().toString().equals(ApplicationObservationStatus.Resolved.toString())) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Appends each detail of the current observation whose verification reason leads, through its
     * Verification, to this stepper's stage; the list is not cleared first, so it relies on the
     * fresh steppers from fetchSteps.
     */
    private void setObjectionMessage(ApplicationStepper stepper) {
        if (currentObservation != null && currentObservation.getApplicationObservationDetails().size() > 0) {
            ApplicationStage stage = stepper.getStage();

            for (ApplicationObservationDetail detail : currentObservation.getApplicationObservationDetails()) {
                VerificationReason reason = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).findById(VerificationReason.class, detail.getVerificationReasonID());
                Verification verification = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).findById(Verification.class, reason.getVerificationID());

                int id = (int) verification.getStageID();
                if (id == stage.getID()) {
                    stepper.getObservationDetails().add(detail);
                }
            }
        }
    }

    /**
     * Besides answering whether an observation is open, it sets currentObservation to the first
     * Submitted one, or to null, which setObjectionMessage then reads.
     */
    private boolean showObjectionView(Application application) {
        if (application != null && application.getApplicationObservations() != null && application.getApplicationObservations().size() > 0) {
            for (ApplicationObservation observation : application.getApplicationObservations()) {
                if (observation.getStatus().toString().equalsIgnoreCase(ApplicationObservationStatus.Submitted.toString())) {
                    currentObservation = observation;
                    return true;
                }
            }
        }

        currentObservation = null;
        return false;
    }

    /**
     * Queries the party address rows that link the current application to the logged-in user's
     * party person and hands the list result to the caller's listener.
     */
    public void checkPersonalInfo(IConnectionListener listener) {
        String url = DIYConfig.ODATA_END_POINT + TableEnum.ApplicationPartyAddress.name() + "?$filter=ApplicationID eq " + DIYGlobals.getApplication().getID() + " and PartyAddress/PartyID eq " + DIYGlobals.user.getPartyPersonID();
        NetworkRepository.getInstance(getContext()).getAll(ApplicationPartyAddress.class, url, listener);
    }


    /**
     * Clears the steppers and count first, so steppers from an earlier call are never mixed in.
     */
    public void fetchSteps() {
        steppers.clear();
        stepCount = 0;
        final int applicationId = DIYGlobals.getApplication().getID();
        // Must run before checkStepsStatus, because it sets the currentObservation used for
        // objection messages.
        boolean isObservation = showObjectionView(DIYGlobals.getApplication());
        applicationStatus = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).findById(Status.class, DIYGlobals.getApplication().getStatusID());
        boolean isApplicationSubmitted = DIYGlobals.isApplicationSubmitted();
        List<ApplicationStage> ss = ApplicationStage.getApplicationStages(DIYGlobals.getApplication().getApplicationStageMappings());
        // A new ApplicationStage instance acts as the comparator; the stepper order, counters and
        // first/last flags all follow this sorted list.
        Collections.sort(ss, new ApplicationStage());
        totalSteps = ss.size();

        for (int i = 0; i < totalSteps; i++) {
            ApplicationStepper stepper = new ApplicationStepper(i);
            stepper.setMessage(ss.get(i).getName());
            stepper.setFirstMember(i == 0);
            stepper.setLastMember(i == totalSteps - 1);
            stepper.setCounter(i + 1);
            stepper.setStage(ss.get(i));
            // Only steps from counter 3 onward are editable; for example i = 2 gives counter 3 and
            // is editable, while the first two steps are not.
            stepper.setEditable((i + 1) >= 3);
            stepper.setShowObservation(isObservation);
            steppers.add(stepper);
        }

        // Runs after the list is built so the response can mark these exact steppers.
        checkStepsStatus(applicationId, isApplicationSubmitted, isObservation);
    }

    public List<ApplicationStepper> getSteppers() {
        // Returns the live list, whose contents are replaced on each fetchSteps.
        return steppers;
    }

    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    public void submitApplication() {
        // Signals observers of the inherited submit value to submit the application.
        submit.setValue(true);
    }
}
