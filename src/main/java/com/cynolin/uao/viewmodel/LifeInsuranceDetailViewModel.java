/*
 * Holds a life-insurance detail form as observable fields for the view, plus the option lists for
 * its three TagData choices: payment method, relation and premium renewal preference. Text fields
 * start as empty strings, while the TagData selections start null. submit only raises the
 * inherited submit flag; reading and checking the fields is left to whatever observes that flag.
 */
package com.cynolin.uao.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.cynolin.uao.model.TagData;
import com.cynolin.uao.mvvm.CommonViewModel;

import java.util.List;

public class LifeInsuranceDetailViewModel extends CommonViewModel {

    public ObservableField<String> policyTerm = new ObservableField<>("");
    public ObservableField<String> premiumPaymentTerm = new ObservableField<>("");
    public ObservableField<String> sumAssured = new ObservableField<>("");
    public ObservableField<String> premium = new ObservableField<>("");
    public ObservableField<TagData> paymentMethod = new ObservableField<>();
    public ObservableField<String> bankBranch = new ObservableField<>("");
    public ObservableField<String> premiumAmount = new ObservableField<>("");
    /**
     * Starts false. Nothing in this class links it to the payer name, relation or PAN fields, and
     * it never clears them.
     */
    public ObservableBoolean isPremiumPaidByProposer = new ObservableBoolean(false);
    public ObservableField<String> premiumPaidByName = new ObservableField<>("");
    public ObservableField<TagData> relation = new ObservableField<>();
    public ObservableField<String> premiumPaidByPAN = new ObservableField<>("");
    public ObservableField<TagData> premiumRenewalPreference = new ObservableField<>();
    /**
     * The three option lists stay null until their setters run, and they are stored exactly as
     * passed in.
     */
    private List<TagData> paymentOptions;
    private List<TagData> premiumRenewalPreferenceOptions;
    private List<TagData> relationshipOptions;

    public List<TagData> getPaymentOptions() {
        return paymentOptions;
    }

    public List<TagData> getPremiumRenewalPreferenceOptions() {
        return premiumRenewalPreferenceOptions;
    }

    public List<TagData> getRelationshipOptions() {
        return relationshipOptions;
    }

    public void setPaymentOptions(List<TagData> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public void setPremiumRenewalPreferenceOptions(List<TagData> premiumRenewalPreferenceOptions) {
        this.premiumRenewalPreferenceOptions = premiumRenewalPreferenceOptions;
    }

    public void setRelationshipOptions(List<TagData> relationshipOptions) {
        this.relationshipOptions = relationshipOptions;
    }

    /**
     * Sets the inherited submit value to true on every call, even if it is already true.
     */
    public void submit() {
        submit.setValue(true);
    }
}
