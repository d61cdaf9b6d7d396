/*
 * Defines the abstract binding for the layout_pan_aadhaar_link_skip layout. It exposes two
 * buttons, a close image button and two LinearLayout sections as public final fields, and declares
 * no data variables. Its static inflate and bind methods fill in DataBindingUtil's default
 * component and pass this layout's id to ViewDataBinding's inflateInternal or bind.
 */
package com.cynolin.uao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPanAadhaarLinkSkipBinding extends ViewDataBinding {
    // variables
    public final com.google.android.material.button.MaterialButton btnLink;
    public final com.google.android.material.button.MaterialButton btnSkip;
    /**
     * cross is an AppCompatImageButton, unlike the two MaterialButton fields.
     */
    public final androidx.appcompat.widget.AppCompatImageButton cross;
    public final android.widget.LinearLayout incomeProfLayout;
    public final android.widget.LinearLayout otherDocLay;
    // variables end

    public LayoutPanAadhaarLinkSkipBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnLink
        , com.google.android.material.button.MaterialButton btnSkip
        , androidx.appcompat.widget.AppCompatImageButton cross
        , android.widget.LinearLayout incomeProfLayout
        , android.widget.LinearLayout otherDocLay
    ) {
        // The view fields are assigned only after the superclass has been set up with the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLink = btnLink;
        this.btnSkip = btnSkip;
        this.cross = cross;
        this.incomeProfLayout = incomeProfLayout;
        this.otherDocLay = otherDocLay;
    }
    //static binding methods
    @NonNull
    public static LayoutPanAadhaarLinkSkipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and uses the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPanAadhaarLinkSkipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPanAadhaarLinkSkipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with false matches the one-argument overload.
        return ViewDataBinding.<LayoutPanAadhaarLinkSkipBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.layout_pan_aadhaar_link_skip, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutPanAadhaarLinkSkipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutPanAadhaarLinkSkipBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.layout_pan_aadhaar_link_skip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPanAadhaarLinkSkipBinding bind(@NonNull android.view.View view) {
        // Builds the binding over an already inflated view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPanAadhaarLinkSkipBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from layout_pan_aadhaar_link_skip.
        return (LayoutPanAadhaarLinkSkipBinding)bind(bindingComponent, view, com.cynolin.uao.R.layout.layout_pan_aadhaar_link_skip);
    }

}
