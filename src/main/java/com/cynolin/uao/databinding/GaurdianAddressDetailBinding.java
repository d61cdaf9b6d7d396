/*
 * Typed handle for the guardian address section of a form: five views looked up once from the
 * layout, plus two bindable values, a NomineeAddress item and a UAONomineeViewModel, each set by a
 * concrete subclass. The static inflate overloads all lead to inflateInternal with
 * R.layout.gaurdian_address_detail. The bind overloads wrap an existing tree of that layout, so
 * the fields always refer to its views.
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

public abstract class GaurdianAddressDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialAutoCompleteTextView cityGaurdian;

  @NonNull
  public final TextInputLayout cityTextinput;

  @NonNull
  public final TextInputEditText edtGaurdianAddress;

  @NonNull
  public final TextInputEditText edtGaurdianPincode;

  @NonNull
  public final LinearLayout layoutAddress;

  /**
   * Address data for the section; null until setItem is called, and returned as is by getItem.
   */
  @Bindable
  public NomineeAddress mItem;

  /**
   * Separate from mItem, so the item and the view model can be replaced independently; read back
   * through getVm.
   */
  @Bindable
  public UAONomineeViewModel mVm;

  /**
   * Views are stored as passed; _localFieldCount is the number of observable values the subclass
   * will track.
   */
  public GaurdianAddressDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialAutoCompleteTextView cityGaurdian, TextInputLayout cityTextinput,
      TextInputEditText edtGaurdianAddress, TextInputEditText edtGaurdianPincode,
      LinearLayout layoutAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityGaurdian = cityGaurdian;
    this.cityTextinput = cityTextinput;
    this.edtGaurdianAddress = edtGaurdianAddress;
    this.edtGaurdianPincode = edtGaurdianPincode;
    this.layoutAddress = layoutAddress;
  }

  /**
   * Abstract because the subclass decides what replacing the address marks dirty.
   */
  public abstract void setItem(@Nullable NomineeAddress item);

  @Nullable
  public NomineeAddress getItem() {
    return mItem;
  }

  /**
   * Likewise left to the subclass, which records the new view model.
   */
  public abstract void setVm(@Nullable UAONomineeViewModel vm);

  @Nullable
  public UAONomineeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static GaurdianAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GaurdianAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GaurdianAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated tree
    // is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.gaurdian_address_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GaurdianAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.gaurdian_address_detail, null, false, component);
  }

  public static GaurdianAddressDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GaurdianAddressDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from gaurdian_address_detail.
    return (GaurdianAddressDetailBinding)bind(component, view, R.layout.gaurdian_address_detail);
  }
}
