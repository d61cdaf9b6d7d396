/*
 * Declares the typed handle for an address entry screen: name, document number, issue date and
 * expiry date fields, two title texts, a cancel image, and a permanent address container with its
 * own nested binding. A concrete subclass supplies the view references through the constructor and
 * implements setItem and setEvent. The getters here only return what those setters stored. The
 * static inflate and bind methods are the entry points that create or attach that subclass for the
 * activity_uao_address layout.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

/**
 * View references and the item and event variables of activity_uao_address; layoutPermanentAddress
 * is the binding of the included party_address_detail.
 */
public abstract class ActivityUaoAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cancel;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText documentNumber;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText edtFirstName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText edtLastName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText edtMiddleName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText expiryDateEt;

  @NonNull
  public final android.widget.TextView imgTitileBack;

  @NonNull
  public final android.widget.TextView imgTitileFront;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText issueDateEt;

  /**
   * A binding object for the included address layout, not a View; its views are reached through
   * its own fields and its root through getRoot.
   */
  @NonNull
  public final PartyAddressDetailBinding layoutPermanentAddress;

  @NonNull
  public final android.widget.LinearLayout permanentAddressLayout;

  /**
   * Set only through the subclass's setItem; getItem reads it back.
   */
  @Bindable
  protected com.cynolin.uao.viewmodel.UAOAddressViewModel mItem;

  /**
   * Event handler variable for the screen, stored by setEvent in the same way as mItem.
   */
  @Bindable
  protected com.cynolin.uao.mvvm.UIEvent.ResidentialDetailsEvent mEvent;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the views
   * arrive already found in the inflated tree.
   */
  protected ActivityUaoAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cancel,
      com.google.android.material.textfield.TextInputEditText documentNumber,
      com.google.android.material.textfield.TextInputEditText edtFirstName,
      com.google.android.material.textfield.TextInputEditText edtLastName,
      com.google.android.material.textfield.TextInputEditText edtMiddleName,
      com.google.android.material.textfield.TextInputEditText expiryDateEt,
      android.widget.TextView imgTitileBack,
      android.widget.TextView imgTitileFront,
      com.google.android.material.textfield.TextInputEditText issueDateEt,
      PartyAddressDetailBinding layoutPermanentAddress,
      android.widget.LinearLayout permanentAddressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.documentNumber = documentNumber;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtMiddleName = edtMiddleName;
    this.expiryDateEt = expiryDateEt;
    this.imgTitileBack = imgTitileBack;
    this.imgTitileFront = imgTitileFront;
    this.issueDateEt = issueDateEt;
    this.layoutPermanentAddress = layoutPermanentAddress;
    this.permanentAddressLayout = permanentAddressLayout;
  }

  /**
   * Abstract: the concrete binding decides how the item is stored and observed.
   */
  public abstract void setItem(@Nullable com.cynolin.uao.viewmodel.UAOAddressViewModel item);

  @Nullable
  public com.cynolin.uao.viewmodel.UAOAddressViewModel getItem() {
    return mItem;
  }

  public abstract void setEvent(@Nullable com.cynolin.uao.mvvm.UIEvent.ResidentialDetailsEvent event);

  @Nullable
  public com.cynolin.uao.mvvm.UIEvent.ResidentialDetailsEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityUaoAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUaoAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_uao_address and returns its binding; attachToRoot true adds the layout to
    // root, while false uses root only for layout params.
    return ViewDataBinding.<ActivityUaoAddressBinding>inflateInternal(inflater, R.layout.activity_uao_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUaoAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout is inflated detached, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUaoAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUaoAddressBinding>inflateInternal(inflater, R.layout.activity_uao_address, null, false, component);
  }

  public static ActivityUaoAddressBinding bind(@NonNull View view) {
    // For a view already inflated from activity_uao_address, such as an activity's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUaoAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to build for the view; the cast assumes that id
    // maps to this type.
    return (ActivityUaoAddressBinding)bind(component, view, R.layout.activity_uao_address);
  }
}
