/*
 * Exposes the activity_banking_detail layout as a typed binding. It holds handles for a confirm
 * button, an image, and four text input fields for account number, bank name, holder name and IFSC
 * code, each with its own TextInputLayout wrapper. It also has one bindable variable of type
 * NetBankingSignupViewModel. The inflate and bind overloads work as in the other bindings: the
 * non-deprecated ones add DataBindingUtil's default component and forward to calls that use this
 * layout's id. Unlike the others, setItem is abstract, so the concrete subclass decides how a new
 * model is stored and what rebinds. getItem only reads the field back.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.NetBankingSignupViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityBankingDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonConfirm;

  /**
   * Exposed for direct use by callers; nothing in this class reads or changes it.
   */
  @NonNull
  public final ImageView ivCredited;

  @NonNull
  public final TextInputEditText textInputEdittextAccountNumber;

  @NonNull
  public final TextInputEditText textInputEdittextBankName;

  @NonNull
  public final TextInputEditText textInputEdittextHolderName;

  @NonNull
  public final TextInputEditText textInputEdittextIfscCode;

  /**
   * Each TextInputLayout wraps one TextInputEditText and is exposed separately, so hint or error
   * state can be set on the wrapper instead of the field.
   */
  @NonNull
  public final TextInputLayout tilAccountNumber;

  @NonNull
  public final TextInputLayout tilBankName;

  @NonNull
  public final TextInputLayout tilHolderName;

  @NonNull
  public final TextInputLayout tilIfsc;

  @Bindable
  public NetBankingSignupViewModel mItem;

  /**
   * The parameter order is fixed and positional. The subclass must pass the ten views in exactly
   * this sequence, since TextInputEditText and TextInputLayout arguments of the same type could be
   * swapped without a compile error.
   */
  public ActivityBankingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonConfirm, ImageView ivCredited,
      TextInputEditText textInputEdittextAccountNumber, TextInputEditText textInputEdittextBankName,
      TextInputEditText textInputEdittextHolderName, TextInputEditText textInputEdittextIfscCode,
      TextInputLayout tilAccountNumber, TextInputLayout tilBankName, TextInputLayout tilHolderName,
      TextInputLayout tilIfsc) {
    // _localFieldCount goes straight to ViewDataBinding to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirm = buttonConfirm;
    this.ivCredited = ivCredited;
    this.textInputEdittextAccountNumber = textInputEdittextAccountNumber;
    this.textInputEdittextBankName = textInputEdittextBankName;
    this.textInputEdittextHolderName = textInputEdittextHolderName;
    this.textInputEdittextIfscCode = textInputEdittextIfscCode;
    this.tilAccountNumber = tilAccountNumber;
    this.tilBankName = tilBankName;
    this.tilHolderName = tilHolderName;
    this.tilIfsc = tilIfsc;
  }

  @NonNull
  public static ActivityBankingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBankingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate routes end here or in the detached variant below, both keyed on
    // R.layout.activity_banking_detail.
    return ViewDataBinding.<ActivityBankingDetailBinding>inflateInternal(inflater, R.layout.activity_banking_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBankingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned tree is not attached to any
    // ViewGroup.
    return ViewDataBinding.<ActivityBankingDetailBinding>inflateInternal(inflater, R.layout.activity_banking_detail, null, false, component);
  }

  public static ActivityBankingDetailBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, the same one the non-deprecated inflate overloads
    // use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_banking_detail, since the layout id
    // selects the binding class.
    return (ActivityBankingDetailBinding)bind(component, view, R.layout.activity_banking_detail);
  }

  /**
   * Abstract, so storing the model and scheduling any rebind are left to the concrete subclass;
   * the annotation permits null.
   */
  public abstract void setItem(@Nullable NetBankingSignupViewModel item);

  @Nullable
  public NetBankingSignupViewModel getItem() {
    return mItem;
  }
}
