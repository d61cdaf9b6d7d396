/*
 * Declares the binding type for the layout_sk_new_ui_footer layout, which exposes no view fields
 * or variables. Its static inflate and bind entry points all resolve to that layout resource. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one, and those call into ViewDataBinding.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

public abstract class LayoutSkNewUiFooterBinding extends ViewDataBinding {

    public LayoutSkNewUiFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // Passes the local field count straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Deprecated
    public static LayoutSkNewUiFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // Inflates the footer layout into root and attaches it only when attachToRoot is true.
        return (LayoutSkNewUiFooterBinding)ViewDataBinding.<LayoutSkNewUiFooterBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.layout_sk_new_ui_footer, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutSkNewUiFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSkNewUiFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSkNewUiFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        // A null parent with attachToRoot false creates the view detached; the caller must add it
        // to a container.
        return (LayoutSkNewUiFooterBinding)ViewDataBinding.<LayoutSkNewUiFooterBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.layout_sk_new_ui_footer, null, false, component);
    }
    public static LayoutSkNewUiFooterBinding bind(@NonNull View view)
    {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSkNewUiFooterBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The layout id tells ViewDataBinding which binding to build for the view.
        return (LayoutSkNewUiFooterBinding)bind(component, view, com.cynolin.uao.R.layout.layout_sk_new_ui_footer);
    }

}
