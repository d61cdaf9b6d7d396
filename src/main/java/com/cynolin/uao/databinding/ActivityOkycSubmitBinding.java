/*
 * Holds typed references to the views of the activity_okyc_submit layout so callers can reach them
 * without findViewById. Every view field is final and is set once by the constructor, which a
 * concrete subclass calls with views it pulled from the inflated tree. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_okyc_submit. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(). Unlike the other bindings here, it declares no bindable
 * variable, so it has no data setter.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract because the dirty-flag handling and executeBindings live in
 * ActivityOkycSubmitBindingImpl; code that inflates or binds the layout receives that subclass
 * typed as this class.
 */
public abstract class ActivityOkycSubmitBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonReset;

  @NonNull
  public final MaterialButton buttonSelect;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final TextView textCareOf;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textCreatedOn;

  @NonNull
  public final TextView textDist;

  @NonNull
  public final TextView textDob;

  @NonNull
  public final TextView textGender;

  @NonNull
  public final TextView textHouse;

  @NonNull
  public final TextView textLandmark;

  @NonNull
  public final TextView textLast4Digit;

  @NonNull
  public final TextView textLocality;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPostOffice;

  @NonNull
  public final TextView textPostalCode;

  @NonNull
  public final TextView textReferenceId;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textStreet;

  @NonNull
  public final TextView textSubDistrict;

  @NonNull
  public final TextView textVtc;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and
   * ActivityOkycSubmitBindingImpl passes 0. Each view argument is assigned by position to the
   * field of the same name, so the order of the arguments matters.
   */
  public ActivityOkycSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonReset, MaterialButton buttonSelect, ImageView imageProfile,
      TextView textCareOf, TextView textCountry, TextView textCreatedOn, TextView textDist,
      TextView textDob, TextView textGender, TextView textHouse, TextView textLandmark,
      TextView textLast4Digit, TextView textLocality, TextView textName, TextView textPostOffice,
      TextView textPostalCode, TextView textReferenceId, TextView textState, TextView textStreet,
      TextView textSubDistrict, TextView textVtc) {
    // Java requires the super call first, so ViewDataBinding is set up with the root before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReset = buttonReset;
    this.buttonSelect = buttonSelect;
    this.imageProfile = imageProfile;
    this.textCareOf = textCareOf;
    this.textCountry = textCountry;
    this.textCreatedOn = textCreatedOn;
    this.textDist = textDist;
    this.textDob = textDob;
    this.textGender = textGender;
    this.textHouse = textHouse;
    this.textLandmark = textLandmark;
    this.textLast4Digit = textLast4Digit;
    this.textLocality = textLocality;
    this.textName = textName;
    this.textPostOffice = textPostOffice;
    this.textPostalCode = textPostalCode;
    this.textReferenceId = textReferenceId;
    this.textState = textState;
    this.textStreet = textStreet;
    this.textSubDistrict = textSubDistrict;
    this.textVtc = textVtc;
  }

  @NonNull
  public static ActivityOkycSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false by going through the deprecated overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOkycSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view gets no layout params from a container and is left
    // detached; the caller adds getRoot() to the screen itself.
    return ViewDataBinding.<ActivityOkycSubmitBinding>inflateInternal(inflater, R.layout.activity_okyc_submit, null, false, component);
  }

  @NonNull
  public static ActivityOkycSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and passes the caller's parent and attach choice through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOkycSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; either way, the binding for
    // the layout's own root is returned.
    return ViewDataBinding.<ActivityOkycSubmitBinding>inflateInternal(inflater, R.layout.activity_okyc_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOkycSubmitBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOkycSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding.bind builds for
    // R.layout.activity_okyc_submit being of this type.
    return (ActivityOkycSubmitBinding)bind(component, view, R.layout.activity_okyc_submit);
  }
}
