/*
 * Declares the typed binding for the email verification dialog layout. It holds final references
 * to the layout's views and to the bound EmailVerificationViewModel. It also offers static entry
 * points that create a binding. The inflate overloads without a component fill in
 * DataBindingUtil's default component and fall through to inflateInternal with
 * R.layout.fragment_email_verification_dialog. bind wraps a view that was already inflated from
 * that layout. The concrete subclass supplies setItem and does the work of pushing view-model
 * values into these views.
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
import com.cynolin.uao.viewmodel.EmailVerificationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentEmailVerificationDialogBinding extends ViewDataBinding {
    /**
     * Read through getItem; the subclass's setItem assigns it, and it is null until then.
     */
    @Bindable
    public EmailVerificationViewModel mItem;

    @NonNull
    public final TextView countDown;
    @NonNull
    public final TextView emailId;
    @NonNull
    public final TextInputEditText nameEdit;
    @NonNull
    public final MaterialButton resendOtp;
    @NonNull
    public final MaterialButton submitOtp;
    @NonNull
    public final TextView tvClickRegister;
    @NonNull
    public final TextView txtError;
    /**
     * Receives views the subclass has already located and cast. _localFieldCount is the number of
     * observed slots the base class tracks; the subclass passes 2.
     */
    public FragmentEmailVerificationDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView countDown, TextView emailId,
            TextInputEditText nameEdit, MaterialButton resendOtp, MaterialButton submitOtp,
            TextView tvClickRegister, TextView txtError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDown = countDown;
        this.emailId = emailId;
        this.nameEdit = nameEdit;
        this.resendOtp = resendOtp;
        this.submitOtp = submitOtp;
        this.tvClickRegister = tvClickRegister;
        this.txtError = txtError;
    }

    /**
     * Implemented by the subclass, which also registers the model for change notifications and
     * schedules a rebind.
     */
    public abstract void setItem(@Nullable EmailVerificationViewModel item);

    @Nullable
    public EmailVerificationViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentEmailVerificationDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The two-argument overload passes a null parent and attachToRoot false, so the returned
        // root is not attached to any ViewGroup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEmailVerificationDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEmailVerificationDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentEmailVerificationDialogBinding>inflateInternal(inflater, R.layout.fragment_email_verification_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentEmailVerificationDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentEmailVerificationDialogBinding>inflateInternal(inflater, R.layout.fragment_email_verification_dialog, null, false, component);
    }

    /**
     * Creates a binding over a view already inflated from the email verification layout, using the
     * default component.
     */
    public static FragmentEmailVerificationDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmailVerificationDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentEmailVerificationDialogBinding)bind(component, view, R.layout.fragment_email_verification_dialog);
    }
}
