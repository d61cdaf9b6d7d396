/*
 * Holds typed references to the views of the activity_register layout and its bindable
 * RegisterViewModel. Most fields are plain views or text-input wrappers. espLandingFooterLayout,
 * landingNewFooterLayout and landingOldFooterLayout are instead binding objects for included
 * layouts, so their inner views are reached through them. The constructor receives all 33
 * references in a fixed order and stores each in the field of the same name, while mItem is set
 * only through the abstract setItem. Every inflate and bind overload resolves to
 * R.layout.activity_register, with DataBindingUtil.getDefaultComponent() filling in a missing
 * component.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.RegisterViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnStartResume;

  @NonNull
  public final MaterialButton btnUpdateUserDetails;

  /**
   * Text goes on editable views such as this MaterialAutoCompleteTextView; hints and error
   * messages belong on the TextInputLayout fields.
   */
  @NonNull
  public final MaterialAutoCompleteTextView cityReg;

  @NonNull
  public final TextInputLayout cityTextinput;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextInputLayout emailEspTextinput;

  @NonNull
  public final TextInputEditText emailId;

  @NonNull
  public final TextInputLayout emailTextinput;

  @NonNull
  public final TextInputEditText espEmail;

  @NonNull
  public final TextInputEditText espFullname;

  /**
   * A binding for an included layout, not a view; its root and inner views come from its own
   * fields.
   */
  @NonNull
  public final EspressoLandingFooterLayoutNewBinding espLandingFooterLayout;

  @NonNull
  public final TextInputEditText espMobileNumber;

  @NonNull
  public final TextInputEditText espOtp;

  @NonNull
  public final TextInputLayout fullNameTextinput;

  /**
   * Like espLandingFooterLayout, this and the next field are bindings that own the views of their
   * included layouts.
   */
  @NonNull
  public final LayoutSkNewUiFooterBinding landingNewFooterLayout;

  @NonNull
  public final LayoutSkOldUiFooterBinding landingOldFooterLayout;

  @NonNull
  public final LinearLayout linearRegForm;

  @NonNull
  public final TextInputEditText mobileNumber;

  @NonNull
  public final TextInputLayout mobileTextinput;

  @NonNull
  public final TextInputLayout mobilenumberTextinput;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameTextinput;

  @NonNull
  public final LinearLayout newEspSkUiLayout;

  @NonNull
  public final TextInputLayout otpespTextinput;

  @NonNull
  public final NestedScrollView registerNestedScroll;

  @NonNull
  public final TextView resendOtpButton;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final MaterialAutoCompleteTextView skCityReg;

  @NonNull
  public final TextInputLayout skCityTextinput;

  @NonNull
  public final RelativeLayout skLandingFooterLayout;

  @NonNull
  public final LinearLayout skOldUiLayout;

  /**
   * Both spinners are AppCompatSpinner, so a choice is read through the AdapterView selection API
   * rather than as text.
   */
  @NonNull
  public final AppCompatSpinner spinnerEmailRelation;

  @NonNull
  public final AppCompatSpinner spinnerMobileRelation;

  @Bindable
  public RegisterViewModel mItem;

  /**
   * The arguments follow the field declarations in name order. A subclass must pass each view in
   * exactly this position, since swapping two TextInputLayout or TextInputEditText arguments would
   * still compile.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnStartResume, MaterialButton btnUpdateUserDetails,
      MaterialAutoCompleteTextView cityReg, TextInputLayout cityTextinput, TextView countDown,
      TextInputLayout emailEspTextinput, TextInputEditText emailId,
      TextInputLayout emailTextinput, TextInputEditText espEmail, TextInputEditText espFullname,
      EspressoLandingFooterLayoutNewBinding espLandingFooterLayout,
      TextInputEditText espMobileNumber, TextInputEditText espOtp,
      TextInputLayout fullNameTextinput, LayoutSkNewUiFooterBinding landingNewFooterLayout,
      LayoutSkOldUiFooterBinding landingOldFooterLayout, LinearLayout linearRegForm,
      TextInputEditText mobileNumber, TextInputLayout mobileTextinput,
      TextInputLayout mobilenumberTextinput, TextInputEditText name, TextInputLayout nameTextinput,
      LinearLayout newEspSkUiLayout, TextInputLayout otpespTextinput,
      NestedScrollView registerNestedScroll, TextView resendOtpButton, TextView signIn,
      MaterialAutoCompleteTextView skCityReg, TextInputLayout skCityTextinput,
      RelativeLayout skLandingFooterLayout, LinearLayout skOldUiLayout,
      AppCompatSpinner spinnerEmailRelation, AppCompatSpinner spinnerMobileRelation) {
    // _localFieldCount goes to ViewDataBinding unchanged and sizes the observable slots the
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartResume = btnStartResume;
    this.btnUpdateUserDetails = btnUpdateUserDetails;
    this.cityReg = cityReg;
    this.cityTextinput = cityTextinput;
    this.countDown = countDown;
    this.emailEspTextinput = emailEspTextinput;
    this.emailId = emailId;
    this.emailTextinput = emailTextinput;
    this.espEmail = espEmail;
    this.espFullname = espFullname;
    this.espLandingFooterLayout = espLandingFooterLayout;
    this.espMobileNumber = espMobileNumber;
    this.espOtp = espOtp;
    this.fullNameTextinput = fullNameTextinput;
    this.landingNewFooterLayout = landingNewFooterLayout;
    this.landingOldFooterLayout = landingOldFooterLayout;
    this.linearRegForm = linearRegForm;
    this.mobileNumber = mobileNumber;
    this.mobileTextinput = mobileTextinput;
    this.mobilenumberTextinput = mobilenumberTextinput;
    this.name = name;
    this.nameTextinput = nameTextinput;
    this.newEspSkUiLayout = newEspSkUiLayout;
    this.otpespTextinput = otpespTextinput;
    this.registerNestedScroll = registerNestedScroll;
    this.resendOtpButton = resendOtpButton;
    this.signIn = signIn;
    this.skCityReg = skCityReg;
    this.skCityTextinput = skCityTextinput;
    this.skLandingFooterLayout = skLandingFooterLayout;
    this.skOldUiLayout = skOldUiLayout;
    this.spinnerEmailRelation = spinnerEmailRelation;
    this.spinnerMobileRelation = spinnerMobileRelation;
  }

  /**
   * Abstract: the subclass stores the model in mItem and decides how the views react to it.
   */
  public abstract void setItem(@Nullable RegisterViewModel item);

  @Nullable
  public RegisterViewModel getItem() {
    // Returns null until setItem has stored a model.
    return mItem;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Delegates with a null parent and attachToRoot false, so the root is returned detached and
    // without parent layout params.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; either way, the binding for
    // the layout's root is returned.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for R.layout.activity_register being of this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
