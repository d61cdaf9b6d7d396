/*
 * Extends Application with loan fields: requested and granted amount and tenure, disbursement bank
 * details, financing type and product scheme. Scalar fields are ORMLite columns in the class's own
 * table and Gson fields keyed in either case style, while the ProductScheme object travels only in
 * JSON. isSyndicate reads the financing string, and toString shows the inherited UIN.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

/*-----------------------------------------------------------------------------
 * ORMLite entity class for Odata entity LoanApplication
 *-----------------------------------------------------------------------------
 */
@DatabaseTable
public class LoanApplication extends Application
{
    /**
     * Applied amount, tenure and tenure period each have a counterpart without the Applied prefix;
     * they are separate columns, and nothing here copies one into the other.
     */
    @DatabaseField
    @SerializedName(value = "AppliedAmount", alternate = "appliedAmount")
    private double appliedAmount;

    @DatabaseField
    @SerializedName(value = "DisbursementBankAccHolderName", alternate = "disbursementBankAccHolderName")
    private String disbursementBankAccHolderName;

    @DatabaseField
    @SerializedName(value = "DisbursementBankAccNo", alternate = "disbursementBankAccNo")
    private String disbursementBankAccNo;

    /**
     * Each tenure count pairs with a TenurePeriod field, tenure with tenurePeriod and
     * appliedTenure with appliedTenurePeriod; code here never checks that both parts of a pair are
     * set.
     */
    @DatabaseField
    @SerializedName(value = "TenurePeriod", alternate = "tenurePeriod")
    private TenurePeriod tenurePeriod;

    @DatabaseField
    @SerializedName(value = "DisbursementBankIFSC", alternate = "disbursementBankIFSC")
    private String disbursementBankIFSC;

    @DatabaseField
    @SerializedName(value = "AppliedTenure", alternate = "appliedTenure")
    private int appliedTenure;

    @DatabaseField
    @SerializedName(value = "ProductSchemeID", alternate = "productSchemeID")
    private Integer productSchemeID;

    /**
     * Only the exact key ProductScheme matches, as no camel-case alternate is given; the table
     * keeps just productSchemeID, and no code here keeps the two in step.
     */
    @SerializedName(value ="ProductScheme") //DO NOT MARK as @DBField
    private ProductScheme productScheme;

    @DatabaseField
    @SerializedName(value = "Amount", alternate = "amount")
    private double amount;

    @DatabaseField
    @SerializedName(value = "Tenure", alternate = "tenure")
    private int tenure;

    @DatabaseField
    @SerializedName(value = "DisbursementBankBranch", alternate = "disbursementBankBranch")
    private String disbursementBankBranch;

    /**
     * Integer, so an unset bank is null, while the account number, holder name, IFSC and branch
     * are strings stored as given with no format check.
     */
    @DatabaseField
    @SerializedName(value = "DisbursementBankID", alternate = "disbursementBankID")
    private Integer disbursementBankID;

    /**
     * Free text compared against FinancingTypeEnum names in isSyndicate, rather than stored as the
     * enum.
     */
    @DatabaseField
    @SerializedName(value = "Financing", alternate = "financing")
    private String financing;

    @DatabaseField
    @SerializedName(value = "AppliedTenurePeriod", alternate = "appliedTenurePeriod")
    private TenurePeriod appliedTenurePeriod;


    /**
     * ORMLite and Gson build instances through this no-argument constructor before filling their
     * fields.
     */
    public LoanApplication(){
    }

    public double getAmount()
    {
        return amount;
    }

    public double getAppliedAmount()
    {
        return appliedAmount;
    }

    public int getAppliedTenure()
    {
        return appliedTenure;
    }

    public TenurePeriod getAppliedTenurePeriod()
    {
        return appliedTenurePeriod;
    }

    public String getDisbursementBankAccHolderName()
    {
        return disbursementBankAccHolderName;
    }

    public String getDisbursementBankAccNo()
    {
        return disbursementBankAccNo;
    }

    public String getDisbursementBankBranch()
    {
        return disbursementBankBranch;
    }

    public Integer getDisbursementBankID()
    {
        return disbursementBankID;
    }

    public String getDisbursementBankIFSC()
    {
        return disbursementBankIFSC;
    }

    public String getFinancing()
    {
        return financing;
    }

    public ProductScheme getProductScheme(){return productScheme;}

    public Integer getProductSchemeID()
    {
        return productSchemeID;
    }

    public int getTenure()
    {
        return tenure;
    }

    public TenurePeriod getTenurePeriod()
    {
        return tenurePeriod;
    }


    /**
     * True only when financing exactly equals the toString text of FinancingTypeEnum.Syndicate,
     * case included; financing must be non-null, since equals is called on it and a null value
     * throws NullPointerException.
     */
    public boolean isSyndicate() {
        return financing.equals(FinancingTypeEnum.Syndicate.toString());
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    public void setAppliedAmount(double appliedAmount)
    {
        this.appliedAmount = appliedAmount;
    }

    public void setAppliedTenure(int appliedTenure)
    {
        this.appliedTenure = appliedTenure;
    }

    public void setAppliedTenurePeriod(TenurePeriod appliedTenurePeriod)
    {
        this.appliedTenurePeriod = appliedTenurePeriod;
    }

    public void setDisbursementBankAccHolderName(String disbursementBankAccHolderName)
    {
        this.disbursementBankAccHolderName = disbursementBankAccHolderName;
    }

    public void setDisbursementBankAccNo(String disbursementBankAccNo)
    {
        this.disbursementBankAccNo = disbursementBankAccNo;
    }

    public void setDisbursementBankBranch(String disbursementBankBranch)
    {
        this.disbursementBankBranch = disbursementBankBranch;
    }

    public void setDisbursementBankID(Integer disbursementBankID)
    {
        this.disbursementBankID = disbursementBankID;
    }

    public void setDisbursementBankIFSC(String disbursementBankIFSC)
    {
        this.disbursementBankIFSC = disbursementBankIFSC;
    }

    public void setFinancing(String financing)
    {
        this.financing = financing;
    }

    public void setProductScheme(ProductScheme productScheme)
    {
        this.productScheme = productScheme;
    }

    public void setProductSchemeID(Integer productSchemeID)
    {
        this.productSchemeID = productSchemeID;
    }

    public void setTenure(int tenure)
    {
        this.tenure = tenure;
    }

    public void setTenurePeriod(TenurePeriod tenurePeriod)
    {
        this.tenurePeriod = tenurePeriod;
    }

    /**
     * Returns the UIN from Application, so any code that prints or concatenates the loan shows
     * that value.
     */
    @Override
    public String toString()
    {
        return getUIN();
    }
}
