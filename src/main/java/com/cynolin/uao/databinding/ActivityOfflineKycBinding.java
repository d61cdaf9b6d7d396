/*
 * Declares typed fields for the id-bearing views of the activity_offline_kyc layout, plus static
 * entry points that either inflate that layout or attach to an already inflated view. The inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind,
 * each with the layout's resource id, and the data binding library supplies the concrete binding.
 * Overloads without a component just pass DataBindingUtil.getDefaultComponent().
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each field is final and is set once, by the subclass constructor, to a view found in the
 * inflated layout.
 */
public abstract class ActivityOfflineKycBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attachedPathLay;

  @NonNull
  public final MaterialButton buttonAttach;

  @NonNull
  public final MaterialButton buttonGetKyc;

  @NonNull
  public final MaterialButton buttonOpenWeb;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView deleteEkycPath;

  @NonNull
  public final TextInputEditText editPass;

  @NonNull
  public final LinearLayout getEkycLayout;

  @NonNull
  public final TextInputLayout inputPassphase;

  @NonNull
  public final LinearLayout layoutGet;

  @NonNull
  public final LinearLayout saveEkycLayout;

  @NonNull
  public final TextView textPath;

  /**
   * _localFieldCount is how many observable slots the subclass tracks; the twelve view arguments
   * arrive in the same order as the fields declared above.
   */
  public ActivityOfflineKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attachedPathLay, MaterialButton buttonAttach, MaterialButton buttonGetKyc,
      MaterialButton buttonOpenWeb, ImageView cancel, TextView deleteEkycPath,
      TextInputEditText editPass, LinearLayout getEkycLayout, TextInputLayout inputPassphase,
      LinearLayout layoutGet, LinearLayout saveEkycLayout, TextView textPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachedPathLay = attachedPathLay;
    this.buttonAttach = buttonAttach;
    this.buttonGetKyc = buttonGetKyc;
    this.buttonOpenWeb = buttonOpenWeb;
    this.cancel = cancel;
    this.deleteEkycPath = deleteEkycPath;
    this.editPass = editPass;
    this.getEkycLayout = getEkycLayout;
    this.inputPassphase = inputPassphase;
    this.layoutGet = layoutGet;
    this.saveEkycLayout = saveEkycLayout;
    this.textPath = textPath;
  }

  @NonNull
  public static ActivityOfflineKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so the new root is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfflineKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated without parent layout
    // params, and the library's result is cast to this type.
    return (ActivityOfflineKycBinding)ViewDataBinding.inflateInternal(inflater, com.cynolin.uao.R.layout.activity_offline_kyc, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root straight away.
    return (ActivityOfflineKycBinding)ViewDataBinding.inflateInternal(inflater, com.cynolin.uao.R.layout.activity_offline_kyc, root, attachToRoot, component);
  }

  public static ActivityOfflineKycBinding bind(@NonNull View view) {
    // Meant for a view already inflated from activity_offline_kyc; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineKycBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The argument order changes here, because ViewDataBinding.bind takes the component first,
    // then the view and the layout id.
    return (ActivityOfflineKycBinding)bind(component, view, com.cynolin.uao.R.layout.activity_offline_kyc);
  }
}
