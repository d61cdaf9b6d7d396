/*
 * Holds the OTP screen's views as final fields, set once by a concrete subclass. edtOTP is the
 * only input, and submit and resend are text views rather than buttons.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the OTP receiver screen: the OTP input, submit and resend actions and
 * the address and success texts.
 */
public abstract class OtpVerificationBase extends ViewDataBinding {
    public final CustomTextView btnSubmit;
    public final CustomEdittext edtOTP;
    public final CustomTextView tvResendOtp;
    public final CustomTextView txtAddressScreen;
    public final CustomTextView txtOtpSuccess;

    public OtpVerificationBase(Object bindingComponent, View root, CustomTextView btnSubmit,
            CustomEdittext edtOTP, CustomTextView tvResendOtp, CustomTextView txtAddressScreen,
            CustomTextView txtOtpSuccess) {
        // No included binding is present, so no observed local field slots are requested.
        super(bindingComponent, root, 0);
        this.btnSubmit = btnSubmit;
        this.edtOTP = edtOTP;
        this.tvResendOtp = tvResendOtp;
        this.txtAddressScreen = txtAddressScreen;
        this.txtOtpSuccess = txtOtpSuccess;
    }
}
