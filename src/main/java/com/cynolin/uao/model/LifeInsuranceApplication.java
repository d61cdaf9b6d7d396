/*
 * Adds life-insurance fields, such as premium, payer, terms and payment details, to Application.
 * Each field is both an ORMLite column and a Gson field whose JSON key may be capitalised or
 * camel-case. Unlike LoanApplication, it has no DatabaseTable annotation. Nothing here checks or
 * relates the values, and every method except the constructor reads or writes a single field.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;

import com.google.gson.annotations.SerializedName;

/*-----------------------------------------------------------------------------
 * ORMLite entity class for Odata entity LifeInsuranceApplication
 *-----------------------------------------------------------------------------
 */
public class LifeInsuranceApplication extends Application
{
    /**
     * Reference ids such as this one, premiumPaidByRelationID and paymentMethodID are Integer so
     * they can be null when unset, while the amounts and terms are primitives that fall back to 0.
     */
    @DatabaseField
	@SerializedName(value = "PremiumRenewalPreferenceID", alternate = "premiumRenewalPreferenceID")
    private Integer premiumRenewalPreferenceID;

    @DatabaseField
	@SerializedName(value = "PremiumPaidByName", alternate = "premiumPaidByName")
    private String premiumPaidByName;

    @DatabaseField
	@SerializedName(value = "PremiumPaidByRelationID", alternate = "premiumPaidByRelationID")
    private Integer premiumPaidByRelationID;

    /**
     * Kept apart from premium; no code here derives one from the other, so each is set on its own.
     */
    @DatabaseField
	@SerializedName(value = "PremiumAmount", alternate = "premiumAmount")
    private double premiumAmount;

    /**
     * premiumPaymentTerm and policyTerm are separate ints with no unit or ordering enforced here,
     * so a premium term longer than the policy term is accepted as is.
     */
    @DatabaseField
	@SerializedName(value = "PremiumPaymentTerm", alternate = "premiumPaymentTerm")
    private int premiumPaymentTerm;

    @DatabaseField
	@SerializedName(value = "InstrumentNo", alternate = "instrumentNo")
    private String instrumentNo;

    /**
     * A primitive boolean, so an application read without this key counts as not paid by the
     * proposer.
     */
    @DatabaseField
	@SerializedName(value = "PremiumPaidByProposer", alternate = "premiumPaidByProposer")
    private boolean premiumPaidByProposer;

    @DatabaseField
	@SerializedName(value = "PolicyTerm", alternate = "policyTerm")
    private int policyTerm;

    /**
     * Stored and sent as given; no format check is made on this string.
     */
    @DatabaseField
	@SerializedName(value = "PremiumPaidByPAN", alternate = "premiumPaidByPAN")
    private String premiumPaidByPAN;

    @DatabaseField
	@SerializedName(value = "SumAssured", alternate = "sumAssured")
    private double sumAssured;

    @DatabaseField
	@SerializedName(value = "PaymentMethodID", alternate = "paymentMethodID")
    private Integer paymentMethodID;

    /**
     * A free-text branch stored alongside the Integer paymentMethodID; nothing ties the two
     * together.
     */
    @DatabaseField
	@SerializedName(value = "BankBranch", alternate = "bankBranch")
    private String bankBranch;

    @DatabaseField
	@SerializedName(value = "Premium", alternate = "premium")
    private double premium;


    /**
     * ORMLite and Gson call this no-argument constructor to build instances before filling their
     * fields.
     */
    public LifeInsuranceApplication(){
    }

    public String getBankBranch()
    {
        return bankBranch;
    }

    public String getInstrumentNo()
    {
        return instrumentNo;
    }

    public Integer getPaymentMethodID()
    {
        return paymentMethodID;
    }

    public int getPolicyTerm()
    {
        return policyTerm;
    }

    public double getPremium()
    {
        return premium;
    }

    public double getPremiumAmount()
    {
        return premiumAmount;
    }

    public String getPremiumPaidByName()
    {
        return premiumPaidByName;
    }

    public String getPremiumPaidByPAN()
    {
        return premiumPaidByPAN;
    }

    public Integer getPremiumPaidByRelationID()
    {
        return premiumPaidByRelationID;
    }

    public int getPremiumPaymentTerm()
    {
        return premiumPaymentTerm;
    }

    public Integer getPremiumRenewalPreferenceID()
    {
        return premiumRenewalPreferenceID;
    }

    public double getSumAssured()
    {
        return sumAssured;
    }

    /**
     * Named with is, the JavaBeans form for a boolean getter.
     */
    public boolean isPremiumPaidByProposer()
    {
        return premiumPaidByProposer;
    }

    public void setBankBranch(String bankBranch)
    {
        this.bankBranch = bankBranch;
    }

    public void setInstrumentNo(String instrumentNo)
    {
        this.instrumentNo = instrumentNo;
    }

    public void setPaymentMethodID(Integer paymentMethodID)
    {
        this.paymentMethodID = paymentMethodID;
    }

    public void setPolicyTerm(int policyTerm)
    {
        this.policyTerm = policyTerm;
    }

    public void setPremium(double premium)
    {
        this.premium = premium;
    }

    public void setPremiumAmount(double premiumAmount)
    {
        this.premiumAmount = premiumAmount;
    }

    public void setPremiumPaidByName(String premiumPaidByName)
    {
        this.premiumPaidByName = premiumPaidByName;
    }

    public void setPremiumPaidByPAN(String premiumPaidByPAN)
    {
        this.premiumPaidByPAN = premiumPaidByPAN;
    }

    public void setPremiumPaidByProposer(boolean premiumPaidByProposer)
    {
        this.premiumPaidByProposer = premiumPaidByProposer;
    }

    public void setPremiumPaidByRelationID(Integer premiumPaidByRelationID)
    {
        this.premiumPaidByRelationID = premiumPaidByRelationID;
    }

    public void setPremiumPaymentTerm(int premiumPaymentTerm)
    {
        this.premiumPaymentTerm = premiumPaymentTerm;
    }

    public void setPremiumRenewalPreferenceID(Integer premiumRenewalPreferenceID)
    {
        this.premiumRenewalPreferenceID = premiumRenewalPreferenceID;
    }

    public void setSumAssured(double sumAssured)
    {
        this.sumAssured = sumAssured;
    }
}
