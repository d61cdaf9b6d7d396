/*
 * Declares the typed binding for the fragment_i_p_v_o_t_p_dialog layout. It exposes the cancel
 * icon, the otpCode text view and recordButton, along with the bound ChooseImageViewModel. The
 * inflate overloads without a component use DataBindingUtil's default component and end in
 * inflateInternal with that layout id. bind wraps a view already inflated from the same layout.
 * setItem is supplied by the concrete subclass.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.ChooseImageViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentIPVOTPDialogBinding extends ViewDataBinding {
    /**
     * Model set through setItem and read by getItem; null until set.
     */
    @Bindable
    public ChooseImageViewModel mItem;

    @NonNull
    public final ImageView cancelIcon;
    @NonNull
    public final TextView otpCode;
    @NonNull
    public final MaterialButton recordButton;
    /**
     * The views arrive already cast by the subclass from its bindings array.
     */
    public FragmentIPVOTPDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView cancelIcon, TextView otpCode,
            MaterialButton recordButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelIcon = cancelIcon;
        this.otpCode = otpCode;
        this.recordButton = recordButton;
    }

    public abstract void setItem(@Nullable ChooseImageViewModel item);

    @Nullable
    public ChooseImageViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentIPVOTPDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIPVOTPDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the new root takes layout params from root
        // but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIPVOTPDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentIPVOTPDialogBinding>inflateInternal(inflater, R.layout.fragment_i_p_v_o_t_p_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentIPVOTPDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentIPVOTPDialogBinding>inflateInternal(inflater, R.layout.fragment_i_p_v_o_t_p_dialog, null, false, component);
    }

    public static FragmentIPVOTPDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIPVOTPDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding's type follows from the layout id passed here, which the cast
        // depends on.
        return (FragmentIPVOTPDialogBinding)bind(component, view, R.layout.fragment_i_p_v_o_t_p_dialog);
    }
}
