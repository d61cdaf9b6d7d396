/*
 * Declares the typed binding for the help dialog layout. It holds the layout's button, FAQ
 * RecyclerView, title and subtitle views, plus the bound HelpDialogViewModel. The inflate and bind
 * entry points mirror each other: the versions without a component fill in DataBindingUtil's
 * default component, and all of them resolve against R.layout.fragment_help_dialog. Rendering is
 * left to the concrete subclass, which implements setItem.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.HelpDialogViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentHelpDialogBinding extends ViewDataBinding {
    /**
     * Holds the model given to setItem; getItem returns it, and it is null until one is set.
     */
    @Bindable
    public HelpDialogViewModel mItem;

    @NonNull
    public final MaterialButton btnScapped;
    @NonNull
    public final RecyclerView faqList;
    @NonNull
    public final TextView helpSubtitle;
    @NonNull
    public final TextView helpTitle;
    /**
     * The subclass passes a local field count of 1, for the item slot.
     */
    public FragmentHelpDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton btnScapped, RecyclerView faqList,
            TextView helpSubtitle, TextView helpTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnScapped = btnScapped;
        this.faqList = faqList;
        this.helpSubtitle = helpSubtitle;
        this.helpTitle = helpTitle;
    }

    public abstract void setItem(@Nullable HelpDialogViewModel item);

    @Nullable
    public HelpDialogViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets the caller choose the parent whose layout params are used and whether the root is
        // added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentHelpDialogBinding>inflateInternal(inflater, R.layout.fragment_help_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentHelpDialogBinding>inflateInternal(inflater, R.layout.fragment_help_dialog, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_help_dialog instead of inflating a new one.
     */
    public static FragmentHelpDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHelpDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHelpDialogBinding)bind(component, view, R.layout.fragment_help_dialog);
    }
}
