/*
 * Holds typed references to the views of the activity_otpverification layout, plus the bindable
 * OTPViewModel that drives them. The constructor fixes the six view fields. mVm is set only
 * through the abstract setVm, which ActivityOtpverificationBindingImpl implements and which also
 * schedules a rebind. The inflate and bind overloads resolve to R.layout.activity_otpverification
 * and use DataBindingUtil.getDefaultComponent() when no component is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.OTPViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityOtpverificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView countDown;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextInputEditText otpEdit;

  @NonNull
  public final MaterialButton resendOtp;

  @NonNull
  public final MaterialButton submitOtp;

  @NonNull
  public final TextView txtError;

  @Bindable
  public OTPViewModel mVm;

  /**
   * The subclass passes 1 for _localFieldCount, the single observable slot used for the view
   * model.
   */
  public ActivityOtpverificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countDown, ImageView imgBg, TextInputEditText otpEdit,
      MaterialButton resendOtp, MaterialButton submitOtp, TextView txtError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDown = countDown;
    this.imgBg = imgBg;
    this.otpEdit = otpEdit;
    this.resendOtp = resendOtp;
    this.submitOtp = submitOtp;
    this.txtError = txtError;
  }

  /**
   * Implementations must store the model in mVm, observe it and request a rebind; getVm only reads
   * the field.
   */
  public abstract void setVm(@Nullable OTPViewModel vm);

  @Nullable
  public OTPViewModel getVm() {
    // Returns null until setVm has been called with a model.
    return mVm;
  }

  @NonNull
  public static ActivityOtpverificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached, with no parent layout
    // params.
    return ViewDataBinding.<ActivityOtpverificationBinding>inflateInternal(inflater, R.layout.activity_otpverification, null, false, component);
  }

  @NonNull
  public static ActivityOtpverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpverificationBinding>inflateInternal(inflater, R.layout.activity_otpverification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpverificationBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpverificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding created for R.layout.activity_otpverification to this type.
    return (ActivityOtpverificationBinding)bind(component, view, R.layout.activity_otpverification);
  }
}
