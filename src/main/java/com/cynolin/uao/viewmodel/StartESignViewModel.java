/*
 * Holds the e-sign screen's state: LiveData event flags that click handlers set to true for an
 * observer to act on, and observable fields bound to the layout. Verify and the agent, eSign and
 * KRA handlers return early when isMultiClick reports a repeated tap. The manual-sign, PDF-preview
 * and tariff-sheet handlers have no such guard. onProceedESignClick also requires both
 * isTermsChecked and isMITCChecked. isTermsChecked starts true and isMITCChecked starts false, so
 * MITC must be ticked before eSign can proceed.
 */
package com.cynolin.uao.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.model.Document;
import com.cynolin.uao.mvvm.CommonViewModel;

public class StartESignViewModel extends CommonViewModel {

    public final MutableLiveData<Boolean> isUpdateUi = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPDFAvailable = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> manualSign = new MutableLiveData<>();
    public final MutableLiveData<Boolean> proceedESign = new MutableLiveData<>();
    public final MutableLiveData<Boolean> proceedKYCESign = new MutableLiveData<>();
    public final MutableLiveData<Boolean> proceedAgentESign = new MutableLiveData<>();
    public final MutableLiveData<Boolean> previewPDF = new MutableLiveData<>();
    public final MutableLiveData<Boolean> previewTariffSheet = new MutableLiveData<Boolean>();
    /**
     * Latitude and longitude hold 0.0 until the view supplies a location.
     */
    public final MutableLiveData<Double> latitude = new MutableLiveData<>(0.0);
    public final MutableLiveData<Double> longitude = new MutableLiveData<>(0.0);
    public ObservableField<Integer> kraValue = new ObservableField<>(0);
    public ObservableBoolean enableManualSign = new ObservableBoolean();
    public ObservableBoolean isValidProof = new ObservableBoolean(false);
    public ObservableBoolean isDigiOkycProofValid = new ObservableBoolean(false);
    public ObservableBoolean isAllowedKRA = new ObservableBoolean(false);
    public ObservableBoolean enableView = new ObservableBoolean();
    public ObservableBoolean showPdfViewer = new ObservableBoolean();
    public ObservableBoolean enableAgentESign = new ObservableBoolean();
    public String signatureType;
    public String signatureTimeDate;
    public Document applicationPdf;
    public boolean enablePDFView = false;
    public MutableLiveData<Boolean> IsemailVerify = new MutableLiveData<>();
    public ObservableBoolean isVisibleVerifyEmail = new ObservableBoolean();
    public ObservableBoolean isEmailVerified = new ObservableBoolean();
    public final MutableLiveData<Boolean> showStageValidationView = new MutableLiveData<>(false);
    public final ObservableBoolean enableEsignStatus = new ObservableBoolean(false);
    public final ObservableBoolean canSubmit = new ObservableBoolean(false);
    /**
     * Starts ticked, so by default only the MITC box gates onProceedESignClick.
     */
    public final ObservableBoolean isTermsChecked = new ObservableBoolean(true);
    public final ObservableBoolean isMITCChecked = new ObservableBoolean(false);
    public final MutableLiveData<Boolean> showStageValidationAlert = new MutableLiveData<>(false);
    /**
     * Sets IsemailVerify for the view to start email verification.
     */
    public void Verify(){
        if (isMultiClick()) return;
        IsemailVerify.setValue(true);
    }
    public void onManualSignClick() {
        manualSign.setValue(true);
    }

    public void onProceedAgentESignClick() {
        if (isMultiClick()) return;
        proceedAgentESign.setValue(true);
    }

    public void onProceedESignClick() {
        if (isMultiClick()) return;
         // If either box is unticked the tap is silently ignored, and proceedESign keeps its
         // previous value.
         if(isTermsChecked.get() && isMITCChecked.get())
             proceedESign.setValue(true);
    }

    public void onProceedKRAESignClick() {
        if(isMultiClick())
            return;
        proceedKYCESign.setValue(true);
    }

    public void onShowPDF() {
        previewPDF.setValue(true);
    }
    public void showTariffSheet() {
        previewTariffSheet.setValue(true);
    }
}
