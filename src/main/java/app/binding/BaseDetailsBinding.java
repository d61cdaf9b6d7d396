/*
 * Stores the profile screen's text views as final fields, filled once by the constructor and
 * passed with the root to ViewDataBinding. It declares no variables and no observable fields, so
 * the owning screen must copy each customer, account and bank value into its view itself.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the profile screen: the customer, trading account and bank details.
 */
public abstract class BaseDetailsBinding extends ViewDataBinding {

    /**
     * This is a text view like the rest, so any initials shown are whatever string the caller
     * sets.
     */
    public final CustomTextView tvInitials;

    public final CustomTextView tvAccountStatus;

    public final CustomTextView tvAccountType;

    public final CustomTextView tvAddress;

    public final CustomTextView tvAccountNumber;

    /**
     * tvBankBranch and tvBranch are separate fields, as are tvName and tvProfileName, and writing
     * to one does not change the other.
     */
    public final CustomTextView tvBankBranch;

    public final CustomTextView tvBankName;

    public final CustomTextView tvCustomerCode;

    public final CustomTextView tvCustomerId;

    public final CustomTextView tvProfileName;

    public final CustomTextView tvDateOfBirth;

    public final CustomTextView tvBankCity;

    public final CustomTextView tvBankAddress;

    public final CustomTextView tvMicrCode;

    public final CustomTextView tvBranch;

    public final CustomTextView tvIfscCode;

    public final CustomTextView tvEmail;

    public final CustomTextView tvLoginId;

    public final CustomTextView tvMobile;

    public final CustomTextView tvName;

    public final CustomTextView tvPanNumber;

    public final CustomTextView tvS2kCustId;

    /**
     * All twenty-two views are CustomTextViews, so the compiler cannot catch a swapped argument.
     * The call must follow this parameter order exactly, or the bank name, for example, would show
     * in the branch field.
     */
    public BaseDetailsBinding(Object bindingComponent, View root, CustomTextView tvInitials,
            CustomTextView tvAccountStatus, CustomTextView tvAccountType, CustomTextView tvAddress,
            CustomTextView tvAccountNumber, CustomTextView tvBankBranch, CustomTextView tvBankName,
            CustomTextView tvCustomerCode, CustomTextView tvCustomerId,
            CustomTextView tvProfileName, CustomTextView tvDateOfBirth, CustomTextView tvBankCity,
            CustomTextView tvBankAddress, CustomTextView tvMicrCode, CustomTextView tvBranch,
            CustomTextView tvIfscCode, CustomTextView tvEmail, CustomTextView tvLoginId,
            CustomTextView tvMobile, CustomTextView tvName, CustomTextView tvPanNumber,
            CustomTextView tvS2kCustId) {
        // Zero observable fields are tracked, so changing the underlying profile data does not
        // update any of these views.
        super(bindingComponent, root, 0);
        this.tvInitials = tvInitials;
        this.tvAccountStatus = tvAccountStatus;
        this.tvAccountType = tvAccountType;
        this.tvAddress = tvAddress;
        this.tvAccountNumber = tvAccountNumber;
        this.tvBankBranch = tvBankBranch;
        this.tvBankName = tvBankName;
        this.tvCustomerCode = tvCustomerCode;
        this.tvCustomerId = tvCustomerId;
        this.tvProfileName = tvProfileName;
        this.tvDateOfBirth = tvDateOfBirth;
        this.tvBankCity = tvBankCity;
        this.tvBankAddress = tvBankAddress;
        this.tvMicrCode = tvMicrCode;
        this.tvBranch = tvBranch;
        this.tvIfscCode = tvIfscCode;
        this.tvEmail = tvEmail;
        this.tvLoginId = tvLoginId;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvPanNumber = tvPanNumber;
        this.tvS2kCustId = tvS2kCustId;
    }
}
