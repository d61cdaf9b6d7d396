/*
 * Wraps the party_address_detail layout in a typed binding. It exposes seven views: the city
 * autocomplete and its TextInputLayout, two address lines, the pincode and state fields, and the
 * container. It holds four bindable variables: an atype string, a UAOAddressViewModel named
 * errordata, a ResidentialDetailsEvent and a ResidentModel item. Their setters are abstract so an
 * implementation can record each change and rebind; the getters return the fields directly. The
 * static inflate and bind overloads match those of the other binding classes and differ only in
 * the layout id.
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
import com.cynolin.uao.model.ResidentModel;
import com.cynolin.uao.mvvm.UIEvent;
import com.cynolin.uao.viewmodel.UAOAddressViewModel;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PartyAddressDetailBinding extends ViewDataBinding {

  /**
   * A plain String; assigning the field directly bypasses setAtype and the rebind it is meant to
   * trigger.
   */
  @Bindable
  public String mAtype;

  /**
   * Read through getErrordata; set it through setErrordata so the change is recorded.
   */
  @Bindable
  public UAOAddressViewModel mErrordata;

  /**
   * The event object the layout's handlers use; set it through setEvent like the other variables.
   */
  @Bindable
  public UIEvent.ResidentialDetailsEvent mEvent;

  /**
   * The address model shown in the fields; assigning it directly leaves the views unchanged until
   * some other rebind happens.
   */
  @Bindable
  public ResidentModel mItem;

  public final MaterialAutoCompleteTextView cityAddressDetails;

  public final TextInputLayout cityTextinput;

  public final TextInputEditText edtLineAddress1;

  public final TextInputEditText edtLineAddress2;

  public final TextInputEditText edtPincode;

  public final TextInputEditText edtState;

  public final LinearLayout layoutAddress;

  /**
   * Views arrive already cast from their layout slots, in field order; _localFieldCount sets how
   * many observables the base class can register.
   */
  public PartyAddressDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialAutoCompleteTextView cityAddressDetails, TextInputLayout cityTextinput,
      TextInputEditText edtLineAddress1, TextInputEditText edtLineAddress2,
      TextInputEditText edtPincode, TextInputEditText edtState, LinearLayout layoutAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityAddressDetails = cityAddressDetails;
    this.cityTextinput = cityTextinput;
    this.edtLineAddress1 = edtLineAddress1;
    this.edtLineAddress2 = edtLineAddress2;
    this.edtPincode = edtPincode;
    this.edtState = edtState;
    this.layoutAddress = layoutAddress;
  }

  /**
   * Implementations are expected to store the value and request a rebind, as
   * NomineeAddressDetailBindingImpl.setItem does.
   */
  public abstract void setAtype(@Nullable String atype);

  @Nullable
  public String getAtype() {
    return mAtype;
  }

  public abstract void setErrordata(@Nullable UAOAddressViewModel errordata);

  @Nullable
  public UAOAddressViewModel getErrordata() {
    return mErrordata;
  }

  public abstract void setEvent(@Nullable UIEvent.ResidentialDetailsEvent event);

  @Nullable
  public UIEvent.ResidentialDetailsEvent getEvent() {
    return mEvent;
  }

  public abstract void setItem(@Nullable ResidentModel item);

  @Nullable
  public ResidentModel getItem() {
    return mItem;
  }

  @NonNull
  public static PartyAddressDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartyAddressDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Inflates party_address_detail through the base class, which returns the binding for the new
    // root view.
    return ViewDataBinding.<PartyAddressDetailBinding>inflateInternal(inflater, R.layout.party_address_detail, root, attachToRoot, component);
  }

  @NonNull
  public static PartyAddressDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartyAddressDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<PartyAddressDetailBinding>inflateInternal(inflater, R.layout.party_address_detail, null, false, component);
  }

  public static PartyAddressDetailBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartyAddressDetailBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only for a view inflated from party_address_detail.
    return (PartyAddressDetailBinding) ViewDataBinding.bind(component, view, R.layout.party_address_detail);
  }
}
