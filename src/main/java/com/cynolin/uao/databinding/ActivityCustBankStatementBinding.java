/*
 * Declares the view fields and bindable variables for the bank statement screen's binding, along
 * with the static factories that create it. The three statement rows are bindings of an included
 * attachment-item layout, and the button is the done button; the concrete subclass supplies the
 * setters and the rebinding logic. Each inflate and bind overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil's default component. That twin then calls
 * the base class with this screen's layout resource.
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
public abstract class ActivityCustBankStatementBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Child bindings of the included rows, each with its own item and viewmodel, which the
     * subclass feeds.
     */
    public final BankAttachmentItemBinding bankStatementOne;
    public final BankAttachmentItemBinding bankStatementThree;
    public final BankAttachmentItemBinding bankStatementTwo;
    public final com.google.android.material.button.MaterialButton buttonStatementDone;
    /**
     * Changed only through setItem; getItem returns it as is, and it is null until set.
     */
    @Bindable
    public com.cynolin.uao.model.CustBankStatementModel mItem;
    /**
     * Drives the rows and the button; it is set through setViewmodel.
     */
    @Bindable
    public com.cynolin.uao.viewmodel.CustBankStatementViewModel mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    public ActivityCustBankStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BankAttachmentItemBinding bankStatementOne, BankAttachmentItemBinding bankStatementThree,
        BankAttachmentItemBinding bankStatementTwo,
        com.google.android.material.button.MaterialButton buttonStatementDone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankStatementOne = bankStatementOne;
        this.bankStatementThree = bankStatementThree;
        this.bankStatementTwo = bankStatementTwo;
        this.buttonStatementDone = buttonStatementDone;
    }

    public abstract void setItem(@Nullable com.cynolin.uao.model.CustBankStatementModel Item);

    @Nullable
    public com.cynolin.uao.model.CustBankStatementModel getItem() {
        return mItem;
    }

    public abstract void setViewmodel(@Nullable com.cynolin.uao.viewmodel.CustBankStatementViewModel Viewmodel);

    @Nullable
    public com.cynolin.uao.viewmodel.CustBankStatementViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityCustBankStatementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows the usual LayoutInflater rule: true adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCustBankStatementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCustBankStatementBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.activity_cust_bank_statement, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCustBankStatementBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is passed, so the view is inflated detached with attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCustBankStatementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCustBankStatementBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.activity_cust_bank_statement, null, false, component);
    }
    public static ActivityCustBankStatementBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCustBankStatementBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from this layout and casts the result to this type.
        return (ActivityCustBankStatementBinding)bind(component, view, com.cynolin.uao.R.layout.activity_cust_bank_statement);
    }
}
