/*
 * Declares the binding type for layout_terms_condition. It exposes an agree button, a cancel image
 * and two plain views whose visibility the implementation switches. Static inflate and bind
 * overloads select that layout; those without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the overloads with no parent create the view
 * unattached.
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

public abstract class LayoutTermsConditionBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton agree;
    @NonNull
    public final android.widget.ImageView cancel;
    /**
     * Typed only as View, so callers can change visibility or listeners but need a cast for
     * anything more specific. The binding sets its visibility on each pass.
     */
    @NonNull
    public final android.view.View espPanTerncondition;
    @NonNull
    public final android.view.View skPanTerncondition;

    /**
     * espPanTerncondition and skPanTerncondition share the View type. Swapping them at a call site
     * compiles silently and reverses which panel the visibility logic shows.
     */
    public LayoutTermsConditionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton agree
        , android.widget.ImageView cancel
        , android.view.View espPanTerncondition
        , android.view.View skPanTerncondition
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.cancel = cancel;
        this.espPanTerncondition = espPanTerncondition;
        this.skPanTerncondition = skPanTerncondition;
    }
    @Deprecated
    public static LayoutTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // Inflates layout_terms_condition into root, attaching only when attachToRoot is true.
        return (LayoutTermsConditionBinding)ViewDataBinding.<LayoutTermsConditionBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.layout_terms_condition, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Supplies the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        // A null root with attachToRoot false returns a detached view that the caller must add.
        return (LayoutTermsConditionBinding)ViewDataBinding.<LayoutTermsConditionBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.layout_terms_condition, null, false, component);
    }
    public static LayoutTermsConditionBinding bind(@NonNull View view)
    {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTermsConditionBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The layout id selects the binding that ViewDataBinding builds.
        return (LayoutTermsConditionBinding)bind(component, view, com.cynolin.uao.R.layout.layout_terms_condition);
    }

}
