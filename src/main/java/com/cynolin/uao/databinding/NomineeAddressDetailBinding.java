/*
 * Wraps the nominee_address_detail layout in a typed binding. It exposes the city autocomplete and
 * its TextInputLayout, the address and pincode fields, and the container. It holds two bindable
 * variables: a NomineeAddress item and a UAONomineeViewModel. Their setters are abstract so the
 * implementation can mark the change dirty and rebind; the getters return the fields directly.
 * Static factories inflate the layout or bind to an existing view, passing the default component
 * when none is given.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.model.NomineeAddress;
import com.cynolin.uao.viewmodel.UAONomineeViewModel;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class NomineeAddressDetailBinding extends ViewDataBinding {

  /**
   * The subclass's two-way text listeners read this field; assigning it directly skips setItem, so
   * the views are not refreshed.
   */
  @Bindable
  public NomineeAddress mItem;

  /**
   * Supplies the error LiveData and the pin-code callback; assigning it directly skips setVm and
   * the LiveData registration that setVm triggers.
   */
  @Bindable
  public UAONomineeViewModel mVm;

  public final MaterialAutoCompleteTextView cityNominee;

  public final TextInputLayout cityTextinput;

  public final TextInputEditText edtNomineeAddress;

  public final TextInputEditText edtNomineePincode;

  public final LinearLayout layoutAddress;

  /**
   * Views arrive already cast from their slots in the mapped layout, in the same order as the
   * fields.
   */
  public NomineeAddressDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialAutoCompleteTextView cityNominee, TextInputLayout cityTextinput,
      TextInputEditText edtNomineeAddress, TextInputEditText edtNomineePincode,
      LinearLayout layoutAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityNominee = cityNominee;
    this.cityTextinput = cityTextinput;
    this.edtNomineeAddress = edtNomineeAddress;
    this.edtNomineePincode = edtNomineePincode;
    this.layoutAddress = layoutAddress;
  }

  /**
   * Implementations store the value, set its dirty bit and request a rebind.
   */
  public abstract void setItem(@Nullable NomineeAddress item);

  @Nullable
  public NomineeAddress getItem() {
    return mItem;
  }

  /**
   * Implementations also register the view model so that its own changes mark the binding dirty.
   */
  public abstract void setVm(@Nullable UAONomineeViewModel vm);

  @Nullable
  public UAONomineeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static NomineeAddressDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NomineeAddressDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot true the inflated view is added to root; root also supplies its layout
    // params.
    return ViewDataBinding.<NomineeAddressDetailBinding>inflateInternal(inflater, R.layout.nominee_address_detail, root, attachToRoot, component);
  }

  @NonNull
  public static NomineeAddressDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NomineeAddressDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent, so no container layout params are applied.
    return ViewDataBinding.<NomineeAddressDetailBinding>inflateInternal(inflater, R.layout.nominee_address_detail, null, false, component);
  }

  public static NomineeAddressDetailBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NomineeAddressDetailBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only for a view inflated from nominee_address_detail.
    return (NomineeAddressDetailBinding) ViewDataBinding.bind(component, view, R.layout.nominee_address_detail);
  }
}
