/*
 * Declares the binding for the e-sign start layout: it exposes an email-verify card, two
 * checkboxes and two text views, and holds a StartESignViewModel as the bound item. A concrete
 * subclass applies that item through setItem. The inflate overloads create the views and bind
 * attaches to an existing view, all through the data binding library with
 * R.layout.start_esign_fragment. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.StartESignViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class StartEsignFragmentBinding extends ViewDataBinding {

    // views
    public final MaterialCardView cardviewEmailverify;
    public final CheckBox mitcCheckbox;
    public final CheckBox termCheckbox;
    public final TextView textMitc;
    public final TextView txtVerfiemail;
    // variables
    @Bindable
    public StartESignViewModel mItem;

    /**
     * Stores the five views in parameter order; the two checkboxes share a type, so passing them
     * in swapped order would still compile.
     */
    public StartEsignFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardviewEmailverify
        , CheckBox mitcCheckbox
        , CheckBox termCheckbox
        , TextView textMitc
        , TextView txtVerfiemail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardviewEmailverify = cardviewEmailverify;
        this.mitcCheckbox = mitcCheckbox;
        this.termCheckbox = termCheckbox;
        this.textMitc = textMitc;
        this.txtVerfiemail = txtVerfiemail;
    }
    /**
     * The subclass stores the model and decides which views, if any, it updates.
     */
    public abstract void setItem(@Nullable StartESignViewModel Item);

    @Nullable
    public StartESignViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static StartEsignFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StartEsignFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under the given parent and casts the library's result to this type.
        return (StartEsignFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.start_esign_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static StartEsignFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StartEsignFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add the root view itself.
        return (StartEsignFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.start_esign_fragment, null, false, component);
    }
    public static StartEsignFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StartEsignFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout; the cast expects it to
        // be one.
        return (StartEsignFragmentBinding) ViewDataBinding.bind(component, view, R.layout.start_esign_fragment);
    }
}
