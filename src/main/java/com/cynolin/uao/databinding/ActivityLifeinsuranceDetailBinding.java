/*
 * Declares the binding for the life insurance detail layout: it holds the confirm button, the
 * payment method, relation and renewal spinners, and the bindable LifeInsuranceDetailViewModel in
 * mItem. The static inflate and bind methods all resolve to ViewDataBinding calls for
 * activity_lifeinsurance_detail. A concrete subclass supplies setItem.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.viewmodel.LifeInsuranceDetailViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityLifeinsuranceDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final Spinner spinnerPaymentMethod;

  @NonNull
  public final Spinner spinnerRelation;

  @NonNull
  public final Spinner spinnerRenewalPreference;

  @Bindable
  public LifeInsuranceDetailViewModel mItem;

  /**
   * The views arrive already located, and _localFieldCount tells the base class how many observed
   * fields the subclass tracks.
   */
  public ActivityLifeinsuranceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonConfirm, Spinner spinnerPaymentMethod,
      Spinner spinnerRelation, Spinner spinnerRenewalPreference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirm = buttonConfirm;
    this.spinnerPaymentMethod = spinnerPaymentMethod;
    this.spinnerRelation = spinnerRelation;
    this.spinnerRenewalPreference = spinnerRenewalPreference;
  }

  /**
   * Subclasses store the view model in mItem and schedule a rebind; getItem only returns that
   * field.
   */
  public abstract void setItem(@Nullable LifeInsuranceDetailViewModel item);

  @Nullable
  public LifeInsuranceDetailViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityLifeinsuranceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With two arguments, null can only match the Object overload, so this inflates without a
    // parent and with a null binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityLifeinsuranceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityLifeinsuranceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the fixed layout and returns its binding; attachToRoot is applied
    // only when a root is given.
    return (ActivityLifeinsuranceDetailBinding) ViewDataBinding.<ActivityLifeinsuranceDetailBinding>inflateInternal(
        inflater, com.cynolin.uao.R.layout.activity_lifeinsurance_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityLifeinsuranceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityLifeinsuranceDetailBinding) ViewDataBinding.<ActivityLifeinsuranceDetailBinding>inflateInternal(
        inflater, com.cynolin.uao.R.layout.activity_lifeinsurance_detail, null, false, bindingComponent);
  }

  @Nullable
  public static ActivityLifeinsuranceDetailBinding bind(@NonNull View view) {
    // Passing null chooses the deprecated overload below with no binding component.
    return bind(view, null);
  }

  @Nullable
  @Deprecated
  public static ActivityLifeinsuranceDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view against this layout id; the cast assumes the view came from
    // this layout.
    return (ActivityLifeinsuranceDetailBinding)bind(bindingComponent, view, com.cynolin.uao.R.layout.activity_lifeinsurance_detail);
  }
}
