/*
 * Declares the binding for the bank search list row: it exposes the row's text line and icon views
 * and holds the bound BankDetailModel, leaving setItem to a concrete subclass. The static inflate
 * and bind overloads all end in the data binding library, and those without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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
import com.cynolin.uao.model.BankDetailModel;

public abstract class RecyclerItemBankSearchBinding extends ViewDataBinding {

    // views
    public final TextView firstLine;
    public final ImageView icon;
    // variables
    @Bindable
    public BankDetailModel mItem;

    /**
     * The subclass calls this with views it has already located; the field count tells the base
     * class how many observable slots to keep.
     */
    public RecyclerItemBankSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstLine
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLine = firstLine;
        this.icon = icon;
    }
    public abstract void setItem(@Nullable BankDetailModel Item);

    /**
     * Returns whatever the subclass last stored, which is null before setItem.
     */
    @Nullable
    public BankDetailModel getItem() {
        return mItem;
    }

    @NonNull
    public static RecyclerItemBankSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerItemBankSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.recycler_item_bank_search and casts the binding the library creates
        // for it.
        return (RecyclerItemBankSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_bank_search, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerItemBankSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerItemBankSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row is not attached and the caller adds it itself.
        return (RecyclerItemBankSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_bank_search, null, false, component);
    }
    public static RecyclerItemBankSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerItemBankSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that has already been inflated; the cast expects that view to come from
        // this layout.
        return (RecyclerItemBankSearchBinding) ViewDataBinding.bind(component, view, R.layout.recycler_item_bank_search);
    }
}
