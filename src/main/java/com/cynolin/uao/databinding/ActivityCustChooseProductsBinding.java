/*
 * Declares the view fields and the bindable variable for the product choice screen's binding,
 * along with static factories that inflate this layout or bind an existing view. It exposes the
 * consent checkbox and the recycler view, and holds the view model under the name item, whose
 * setter the subclass implements. The overloads without a component forward to DataBindingUtil's
 * default component and reach the base class with this screen's layout resource.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * This class holds references to the views that have IDs and
 * the variables in the binding or included layout.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityCustChooseProductsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Assigned once in the constructor from the views that the subclass maps.
     */
    public final android.widget.CheckBox checkConsent;
    public final androidx.recyclerview.widget.RecyclerView recyclerCommon;
    /**
     * Null until setItem is called; getItem returns the current value unchanged.
     */
    @Bindable
    public com.cynolin.uao.viewmodel.CustProductViewModel mItem;

    /**
     * _localFieldCount is the number of observable slots the subclass will register.
     */
    public ActivityCustChooseProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.CheckBox checkConsent,
        androidx.recyclerview.widget.RecyclerView recyclerCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkConsent = checkConsent;
        this.recyclerCommon = recyclerCommon;
    }

    public abstract void setItem(@Nullable com.cynolin.uao.viewmodel.CustProductViewModel Item);

    @Nullable
    public com.cynolin.uao.viewmodel.CustProductViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ActivityCustChooseProductsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true, the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCustChooseProductsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCustChooseProductsBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.activity_cust_choose_products, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCustChooseProductsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller must attach the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCustChooseProductsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCustChooseProductsBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.activity_cust_choose_products, null, false, component);
    }
    public static ActivityCustChooseProductsBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCustChooseProductsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityCustChooseProductsBinding)bind(component, view, com.cynolin.uao.R.layout.activity_cust_choose_products);
    }
}
