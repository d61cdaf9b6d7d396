/*
 * Holds the views of the OTP screen's layout as public final fields. The constructor sets each one
 * once from the views a subclass passes in, so the screen's code reaches each view directly
 * instead of looking it up by id. Nothing here sets text or visibility.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the OTP verification screen.
 */
public abstract class BaseOtpBinding extends ViewDataBinding {
    /**
     * The field types follow the widget classes the layout uses. emailLabel and mobileLabel are
     * RelativeLayout containers, not text views. otpLayout is a Material TextInputLayout, separate
     * from the CustomEdittext otpInput, so code using these fields must call or cast to match.
     */
    public final CustomTextView submitButton;
    public final CustomEdittext otpInput;
    public final RelativeLayout emailLabel;
    public final ImageView hideButton;
    public final ImageView imageView;
    public final CustomTextView landscapeView;
    public final RelativeLayout mobileLabel;
    public final CustomTextView otpCompleteText;
    public final LinearLayout detailsLayout;
    public final CustomTextView messageText;
    public final RelativeLayout otpMsgContainer;
    public final TextInputLayout otpLayout;
    public final CustomTextView attemptsText;
    public final CustomTextView emailText;
    public final CustomTextView mobileText;
    public final CustomTextView resendView;

    public BaseOtpBinding(Object bindingComponent, View root, CustomTextView submitButton,
            CustomEdittext otpInput, RelativeLayout emailLabel, ImageView hideButton,
            ImageView imageView, CustomTextView landscapeView, RelativeLayout mobileLabel,
            CustomTextView otpCompleteText, LinearLayout detailsLayout, CustomTextView messageText,
            RelativeLayout otpMsgContainer, TextInputLayout otpLayout, CustomTextView attemptsText,
            CustomTextView emailText, CustomTextView mobileText, CustomTextView resendView) {
        // Passing 0 tells ViewDataBinding that this binding watches no observable local fields, so
        // no change tracking is set up.
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.otpInput = otpInput;
        this.emailLabel = emailLabel;
        this.hideButton = hideButton;
        this.imageView = imageView;
        this.landscapeView = landscapeView;
        this.mobileLabel = mobileLabel;
        this.otpCompleteText = otpCompleteText;
        this.detailsLayout = detailsLayout;
        this.messageText = messageText;
        this.otpMsgContainer = otpMsgContainer;
        this.otpLayout = otpLayout;
        this.attemptsText = attemptsText;
        this.emailText = emailText;
        this.mobileText = mobileText;
        this.resendView = resendView;
    }
}
