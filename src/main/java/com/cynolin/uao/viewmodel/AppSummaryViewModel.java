/*
 * Builds the list of stages that still carry observation details and decides whether resubmission
 * is allowed. loadObjections reads the global application, picks its first Submitted observation,
 * and creates one stepper per sorted stage. Each stepper gets that stage's non-draft details, and
 * only steppers with at least one detail are kept. enableSubmit and isAccountOpenMsgVis then
 * follow from that list and from isApplicationSubmitted, which callers set beforehand. The
 * remaining fields hold screen state for the PDF preview, e-sign and Aadhaar/PAN display, and
 * getBaseLogger supplies analytics loggers for the "application_status" screen.
 */
package com.cynolin.uao.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.model.Application;
import com.cynolin.uao.model.ApplicationObservation;
import com.cynolin.uao.model.ApplicationObservationDetail;
import com.cynolin.uao.model.ApplicationObservationStatus;
import com.cynolin.uao.model.ApplicationStage;
import com.cynolin.uao.model.ApplicationStageMapping;
import com.cynolin.uao.model.ApplicationStageStatus;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.model.Document;
import com.cynolin.uao.model.SignatureType;
import com.cynolin.uao.model.VerificationReason;
import com.cynolin.uao.mvvm.CommonViewModel;

import database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppSummaryViewModel extends CommonViewModel {
    /**
     * Set true by onShowPDF; observers of it open the preview.
     */
    public final MutableLiveData<Boolean> previewPDF = new MutableLiveData<>();
    public ApplicationObservation currentObservation;

    public Document applicationPdf;
    public ObservableBoolean showPdfDownload = new ObservableBoolean();
    /**
     * Shown whenever resubmission is not enabled, hidden when it is.
     */
    public final MutableLiveData<Boolean> isAccountOpenMsgVis = new MutableLiveData<>(false);
    /**
     * Read by loadObjections, so it must be set before that call.
     */
    public boolean isApplicationSubmitted  = false;
    public ObservableBoolean icon_esign = new ObservableBoolean();
    public ObservableBoolean enableSubmit = new ObservableBoolean(false);
    public ObservableBoolean isAadhaarPanLinkVisible = new ObservableBoolean(true);
    public boolean isAadhaarPanLinked;
    public final ObservableBoolean screenViewEvent = new ObservableBoolean(true);
    public ObservableBoolean showSummaryView = new ObservableBoolean(false);

    /**
     * Holds only stages that have at least one attached observation detail.
     */
    private List<ApplicationStepper> steppers = new ArrayList<>();
    public boolean isPDFDownloadable = false;
    public String formNum;
    public SignatureType signatureType;

    /**
     * Returns the first mapping for the stage, or null; loadObjections takes its stages from the
     * same mappings and calls getStatusID on the result directly.
     */
    private ApplicationStageMapping getMapping(List<ApplicationStageMapping> mappings, ApplicationStage stage) {
        for (ApplicationStageMapping mapping : mappings) {
            if (mapping.getStageID() == stage.getID()) {
                return mapping;
            }
        }

        return null;
    }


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

    private boolean isStageUnderObservation(ApplicationStage stage, List<ApplicationStageMapping> mappings) {
        for (ApplicationStageMapping mapping : mappings) {
            if (stage.getID() == mapping.getStageID() && mapping.getApplicationStageStatus().getName().equals(ApplicationStageStatus.ApplicationStageStatusEnum.Error.toString())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Attaches each detail of the current observation that is not a Draft and whose verification
     * reason's customer stage ID equals this stepper's stage ID.
     */
    private void setObjectionMessage(ApplicationStepper stepper) {
        ApplicationObservationStatus observationStatus;
        observationStatus = ApplicationObservationStatus.Draft;

        if (currentObservation != null && currentObservation.getApplicationObservationDetails().size() > 0) {
            ApplicationStage stage = stepper.getStage();

            for (ApplicationObservationDetail detail : currentObservation.getApplicationObservationDetails()) {
                if (detail.getStatus() != observationStatus) {
                    VerificationReason reason = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).findById(VerificationReason.class, detail.getVerificationReasonID());
                    int id = reason.getCustomerStageID();
                    if (id == stage.getID()) {
                        stepper.getObservationDetails().add(detail);
                    }
                }


            }
        }
    }

    /**
     * Sets currentObservation to the first Submitted observation, or to null when there is none,
     * as a side effect of the check.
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
     * Builds a new logger on each call with the screen name "application_status".
     */
    public GA4Logger getBaseLogger(){
        GA4Logger logger = new GA4Logger();
        logger.setScreeName("application_status");
        return logger;
    }
    public List<ApplicationStepper> getSteppers() {
        return steppers;
    }

    public void loadObjections() {
        // Clears the steppers first so repeated calls do not add stages twice.
        steppers.clear();
        boolean isObservation = showObjectionView(DIYGlobals.getApplication());
        List<ApplicationStageMapping> mappings = DIYGlobals.getApplication().getApplicationStageMappings();
        List<ApplicationStage> ss = ApplicationStage.getApplicationStages(mappings);
        Collections.sort(ss, new ApplicationStage());
        int totalSteps = ss.size();


        for (int i = 0; i < totalSteps; i++) {
            ApplicationStepper stepper = new ApplicationStepper(i);
            String s = ss.get(i).getName();
            stepper.setMessage(s);
            stepper.setFirstMember(i == 0);
            stepper.setLastMember(i == totalSteps - 1);
            stepper.setCounter(i + 1);
            stepper.setStage(ss.get(i));
            // Unlike the stepper screen, every stage listed here is editable.
            stepper.setEditable(true);
            stepper.setShowObservation(isObservation);
            // Copies the stage's mapping status onto the stepper.
            stepper.setStatusID(getMapping(mappings, ss.get(i)).getStatusID());

            if (currentObservation != null) {
                setObjectionMessage(stepper);
            }

            // Stages without matching details are dropped, so the list can end up empty.
            if (stepper.getObservationDetails().size() > 0) {
                steppers.add(stepper);
            }
        }

        // Example: not submitted with 2 stages holding details enables submit and hides the
        // message; an already submitted application, or no such stages, disables submit and shows
        // the message.
        if (!isApplicationSubmitted && steppers.size() > 0) {
            enableSubmit.set(true);
            isAccountOpenMsgVis.setValue(Boolean.FALSE);
        } else {
            enableSubmit.set(false);
            isAccountOpenMsgVis.setValue(Boolean.TRUE);
        }
    }

    public void onShowPDF() {
        // Only raises the flag; the view that observes it does the preview.
        previewPDF.setValue(true);
    }

}
