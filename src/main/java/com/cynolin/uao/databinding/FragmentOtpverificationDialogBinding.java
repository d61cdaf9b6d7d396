/*
 * Exposes the OTP dialog's countdown text, code field, and resend and submit buttons as typed
 * fields, together with the OTPViewModel they work against. Static inflate and bind overloads add
 * the default DataBindingComponent where none is given. All of them resolve through
 * R.layout.fragment_otpverification_dialog and return the concrete binding cast to this type.
 * setItem is left to that subclass.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.OTPViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentOtpverificationDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView countDown;
    @NonNull
    public final TextInputEditText otpEdit;
    @NonNull
    public final MaterialButton resendOtp;
    @NonNull
    public final MaterialButton submitOtp;
    /**
     * Set by the subclass's setItem before it requests a rebind. The click handlers and the text
     * listener read this field and do nothing while it is null.
     */
    @Bindable
    public OTPViewModel mItem;

    /**
     * The subclass passes 1 as _localFieldCount, giving one watched slot for the item, followed by
     * the four views it mapped.
     */
    public FragmentOtpverificationDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView countDown, TextInputEditText otpEdit,
        MaterialButton resendOtp, MaterialButton submitOtp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDown = countDown;
        this.otpEdit = otpEdit;
        this.resendOtp = resendOtp;
        this.submitOtp = submitOtp;
    }

    public abstract void setItem(@Nullable OTPViewModel item);

    @Nullable
    public OTPViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentOtpverificationDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root at once. With false, root is
        // used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOtpverificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOtpverificationDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentOtpverificationDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Builds the binding around an existing view inflated from this layout rather than
        // inflating a new one.
        return ((FragmentOtpverificationDialogBinding)bind(component, view, R.layout.fragment_otpverification_dialog));
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentOtpverificationDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentOtpverificationDialogBinding)inflateInternal(inflater, R.layout.fragment_otpverification_dialog, root, attachToRoot, component));
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentOtpverificationDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place getRoot() into a
        // container.
        return ((FragmentOtpverificationDialogBinding)inflateInternal(inflater, R.layout.fragment_otpverification_dialog, null, false, component));
    }
}
