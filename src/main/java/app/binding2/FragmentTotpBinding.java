/*
 * Keeps the TOTP screen's six views as public final fields, filled once by a subclass through the
 * constructor, so callers reach them directly.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the TOTP screen.
 */
public abstract class FragmentTotpBinding extends ViewDataBinding {
    public final CustomTextView submitButton;
    public final CustomEdittext otpInput;
    public final ImageView imgOtpComplete;
    public final CustomTextView otpCompleteText;
    /**
     * Here otpLayout is a plain LinearLayout and totpLayout is the TextInputLayout, unlike the OTP
     * screen binding, where otpLayout is the TextInputLayout.
     */
    public final LinearLayout otpLayout;
    public final TextInputLayout totpLayout;

    public FragmentTotpBinding(Object bindingComponent, View root, CustomTextView submitButton,
            CustomEdittext otpInput, ImageView imgOtpComplete, CustomTextView otpCompleteText,
            LinearLayout otpLayout, TextInputLayout totpLayout) {
        // Zero observable local fields.
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.otpInput = otpInput;
        this.imgOtpComplete = imgOtpComplete;
        this.otpCompleteText = otpCompleteText;
        this.otpLayout = otpLayout;
        this.totpLayout = totpLayout;
    }
}
