/*
 * An abstract binding for the activity_add_bank layout. It holds final references to the layout's
 * confirm button, image, three text inputs with their input layouts, and a text view, plus a
 * bindable AddBankViewModel in mItem. The static inflate and bind overloads all lead to
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_add_bank, and they pass a null
 * binding component when none is given. A concrete subclass must supply setItem.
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
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.AddBankViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityAddBankBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton buttonConfirm;
    @NonNull
    public final ImageView ivCredited;
    @NonNull
    public final TextInputEditText textInputEdittextAccountNumber;
    @NonNull
    public final TextInputEditText textInputEdittextBankName;
    @NonNull
    public final TextInputEditText textInputEdittextHolderName;
    @NonNull
    public final TextInputLayout tilAccountNumber;
    @NonNull
    public final TextInputLayout tilBankName;
    @NonNull
    public final TextInputLayout tilHolderName;
    @NonNull
    public final TextView tvText;
    /**
     * This field starts null, and getItem returns it unchanged, so callers must handle the null
     * case.
     */
    @Bindable
    public AddBankViewModel mItem;

    /**
     * The constructor receives views already found in the root and stores each one in its matching
     * final field. _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding.
     */
    public ActivityAddBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton buttonConfirm, ImageView ivCredited,
            TextInputEditText textInputEdittextAccountNumber,
            TextInputEditText textInputEdittextBankName,
            TextInputEditText textInputEdittextHolderName, TextInputLayout tilAccountNumber,
            TextInputLayout tilBankName, TextInputLayout tilHolderName, TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonConfirm = buttonConfirm;
        this.ivCredited = ivCredited;
        this.textInputEdittextAccountNumber = textInputEdittextAccountNumber;
        this.textInputEdittextBankName = textInputEdittextBankName;
        this.textInputEdittextHolderName = textInputEdittextHolderName;
        this.tilAccountNumber = tilAccountNumber;
        this.tilBankName = tilBankName;
        this.tilHolderName = tilHolderName;
        this.tvText = tvText;
    }

    /**
     * Inflates activity_add_bank and attaches it to root only when attachToRoot is true. The
     * non-deprecated three-argument overload forwards here with a null binding component.
     */
    @Deprecated
    @NonNull
    public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAddBankBinding>inflateInternal(inflater, R.layout.activity_add_bank, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no layout params from a
     * parent. The one-argument overload forwards here.
     */
    @Deprecated
    @NonNull
    public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAddBankBinding>inflateInternal(inflater, R.layout.activity_add_bank, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated from this layout. The result may be null, so callers
     * must check it before use.
     */
    @Deprecated
    @Nullable
    public static ActivityAddBankBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityAddBankBinding) bind(bindingComponent, view, R.layout.activity_add_bank);
    }

    @NonNull
    public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (Object) null);
    }

    @Nullable
    public static ActivityAddBankBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Nullable
    public AddBankViewModel getItem() {
        return mItem;
    }

    /**
     * Abstract here, so each subclass decides how the item is stored and applied to the views.
     */
    public abstract void setItem(@Nullable AddBankViewModel item);
}
