/*
 * Abstract binding for the KYC OTP verification layout. It exposes eleven views: a verify button,
 * six OTP input fields, a LinearLayout and three text views. It also holds a slot for the bound
 * view model, which the concrete subclass fills through setItem. Callers create it only through
 * the inflate and bind factories, each of which ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, so the mapper registered for that id decides the
 * concrete type.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.KYCOTPViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityKycOtpverificationBinding extends ViewDataBinding {

    public final MaterialButton buttonVerifyOtp;
    /**
     * The six OTP fields are declared and assigned alphabetically (Five, Four, One, Six, Three,
     * Two), not in digit order, so a caller walking them must order them itself.
     */
    public final TextInputEditText editTextOtpFive;
    public final TextInputEditText editTextOtpFour;
    public final TextInputEditText editTextOtpOne;
    public final TextInputEditText editTextOtpSix;
    public final TextInputEditText editTextOtpThree;
    public final TextInputEditText editTextOtpTwo;
    public final LinearLayout layoutOtp;
    public final TextView otpDeclaration;
    public final TextView otpTitle;
    public final TextView resendOtp;

    /**
     * getItem returns this field directly, so it reads whatever the subclass stored, and null
     * until then.
     */
    public KYCOTPViewModel mItem;

    /**
     * The subclass must pass views in exactly this parameter order; swapping two TextInputEditText
     * arguments still compiles but assigns the wrong fields.
     */
    public ActivityKycOtpverificationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton buttonVerifyOtp
            , TextInputEditText editTextOtpFive
            , TextInputEditText editTextOtpFour
            , TextInputEditText editTextOtpOne
            , TextInputEditText editTextOtpSix
            , TextInputEditText editTextOtpThree
            , TextInputEditText editTextOtpTwo
            , LinearLayout layoutOtp
            , TextView otpDeclaration
            , TextView otpTitle
            , TextView resendOtp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonVerifyOtp = buttonVerifyOtp;
        this.editTextOtpFive = editTextOtpFive;
        this.editTextOtpFour = editTextOtpFour;
        this.editTextOtpOne = editTextOtpOne;
        this.editTextOtpSix = editTextOtpSix;
        this.editTextOtpThree = editTextOtpThree;
        this.editTextOtpTwo = editTextOtpTwo;
        this.layoutOtp = layoutOtp;
        this.otpDeclaration = otpDeclaration;
        this.otpTitle = otpTitle;
        this.resendOtp = resendOtp;
    }

    /**
     * Abstract; the concrete subclass decides whether setting the model schedules a rebind.
     */
    public abstract void setItem(KYCOTPViewModel item);

    public KYCOTPViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ActivityKycOtpverificationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Forwards with a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivityKycOtpverificationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot,
                                                            @Nullable Object component) {
        // Inflates the fixed layout under root and attaches it only when attachToRoot is true; the
        // cast holds because the mapper picks the binding type by this id.
        return ViewDataBinding.<ActivityKycOtpverificationBinding>inflateInternal(inflater
                , R.layout.activity_kyc_otpverification
                , root
                , attachToRoot
                , component);
    }

    @NonNull
    public static ActivityKycOtpverificationBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Selects the (LayoutInflater, Object) overload with a null component.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityKycOtpverificationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // No parent and no attach: the returned root view is detached and the caller must add it.
        return ViewDataBinding.<ActivityKycOtpverificationBinding>inflateInternal(inflater
                , R.layout.activity_kyc_otpverification
                , null
                , false
                , component);
    }

    public static ActivityKycOtpverificationBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static ActivityKycOtpverificationBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        // The base bind returns the binding the mapper makes for this view and layout id, so the
        // view must be the root of this layout for the cast to succeed.
        return (ActivityKycOtpverificationBinding) bind(component, view, R.layout.activity_kyc_otpverification);
    }
}
