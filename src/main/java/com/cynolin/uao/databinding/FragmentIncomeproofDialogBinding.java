/*
 * Declares the typed binding for the income proof dialog layout. It holds final references to its
 * button, icon, container layouts and link text. Unlike the other dialog bindings here, it
 * declares no model variable, so it has no item field and no setItem. The inflate overloads
 * without a component use DataBindingUtil's default component and go through inflateInternal with
 * R.layout.fragment_incomeproof_dialog. bind wraps a view already inflated from that layout.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentIncomeproofDialogBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton acknowledgeButton;
    @NonNull
    public final ImageView cancelIcon;
    @NonNull
    public final LinearLayout linerNewContent;
    @NonNull
    public final LinearLayout linerOldInstruction;
    @NonNull
    public final RelativeLayout relativeButtonContent;
    @NonNull
    public final LinearLayout sourceLayout;
    @NonNull
    public final TextView txtLink;
    /**
     * Stores each view passed in; the number of observed slots comes from whichever subclass calls
     * this.
     */
    public FragmentIncomeproofDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton acknowledgeButton, ImageView cancelIcon,
            LinearLayout linerNewContent, LinearLayout linerOldInstruction,
            RelativeLayout relativeButtonContent, LinearLayout sourceLayout, TextView txtLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acknowledgeButton = acknowledgeButton;
        this.cancelIcon = cancelIcon;
        this.linerNewContent = linerNewContent;
        this.linerOldInstruction = linerOldInstruction;
        this.relativeButtonContent = relativeButtonContent;
        this.sourceLayout = sourceLayout;
        this.txtLink = txtLink;
    }

    @NonNull
    public static FragmentIncomeproofDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component, which inflates with
        // no parent and does not attach the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIncomeproofDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIncomeproofDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Every inflate path ends here or in the overload below, with the layout id fixed.
        return ViewDataBinding.<FragmentIncomeproofDialogBinding>inflateInternal(inflater, R.layout.fragment_incomeproof_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentIncomeproofDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentIncomeproofDialogBinding>inflateInternal(inflater, R.layout.fragment_incomeproof_dialog, null, false, component);
    }

    public static FragmentIncomeproofDialogBinding bind(@NonNull View view) {
        // Creates a binding over an existing view from fragment_incomeproof_dialog instead of
        // inflating a new hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIncomeproofDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast depends on the layout id; the default component comes from the one-argument
        // bind.
        return (FragmentIncomeproofDialogBinding)bind(component, view, R.layout.fragment_incomeproof_dialog);
    }
}
