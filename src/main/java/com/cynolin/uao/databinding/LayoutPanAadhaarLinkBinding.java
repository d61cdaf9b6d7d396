/*
 * Defines the abstract binding for the layout_pan_aadhaar_link layout. It exposes only btnLinkNow
 * and declares no data variables. Its static inflate and bind methods fill in DataBindingUtil's
 * default component and pass this layout's id to ViewDataBinding's inflateInternal or bind.
 */
package com.cynolin.uao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPanAadhaarLinkBinding extends ViewDataBinding {
    // variables
    public final com.google.android.material.button.MaterialButton btnLinkNow;
    // variables end

    public LayoutPanAadhaarLinkBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnLinkNow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The button reference is final and set once, when the binding is built.
        this.btnLinkNow = btnLinkNow;
    }
    //static binding methods
    @NonNull
    public static LayoutPanAadhaarLinkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and uses the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPanAadhaarLinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPanAadhaarLinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with false matches the one-argument overload.
        return ViewDataBinding.<LayoutPanAadhaarLinkBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.layout_pan_aadhaar_link, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutPanAadhaarLinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutPanAadhaarLinkBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.layout_pan_aadhaar_link, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPanAadhaarLinkBinding bind(@NonNull android.view.View view) {
        // Builds the binding over an already inflated view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPanAadhaarLinkBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from layout_pan_aadhaar_link.
        return (LayoutPanAadhaarLinkBinding)bind(bindingComponent, view, com.cynolin.uao.R.layout.layout_pan_aadhaar_link);
    }

}
