/*
 * Declares the abstract binding for the application detail status dialog. It exposes two text
 * views, the cancel image, a validations container and the included PAN–Aadhaar link binding, plus
 * one bindable StageValidationViewModel item. The subclass implements setItem, which stores the
 * model in mItem and schedules a rebind, while getItem only reads mItem back. Static inflate
 * overloads reach inflateInternal with the fragment_application_dtl_sts_dialog resource, and bind
 * wraps an already inflated view.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.StageValidationViewModel;

public abstract class FragmentApplicationDtlStsDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView attentionReqTxt;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout laoutValidations;

  /**
   * This is a nested binding for an included layout, not a View; the included layout's views are
   * reached through it.
   */
  @NonNull
  public final LayoutPanAadhaarLinkBinding layoutPanLinkAadhaar;

  @NonNull
  public final TextView txtBankdetails;

  @Bindable
  public StageValidationViewModel mItem;

  public FragmentApplicationDtlStsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attentionReqTxt, ImageView cancel,
      LinearLayout laoutValidations, LayoutPanAadhaarLinkBinding layoutPanLinkAadhaar,
      TextView txtBankdetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionReqTxt = attentionReqTxt;
    this.cancel = cancel;
    this.laoutValidations = laoutValidations;
    this.layoutPanLinkAadhaar = layoutPanLinkAadhaar;
    this.txtBankdetails = txtBankdetails;
  }

  /**
   * The implementation also registers the model in observed slot 0, so changes to the model reach
   * its onFieldChange.
   */
  public abstract void setItem(@Nullable StageValidationViewModel item);

  @Nullable
  public StageValidationViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentApplicationDtlStsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentApplicationDtlStsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplicationDtlStsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentApplicationDtlStsDialogBinding>inflateInternal(inflater, R.layout.fragment_application_dtl_sts_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentApplicationDtlStsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentApplicationDtlStsDialogBinding>inflateInternal(inflater, R.layout.fragment_application_dtl_sts_dialog, null, false, component);
  }

  public static FragmentApplicationDtlStsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApplicationDtlStsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentApplicationDtlStsDialogBinding)bind(component, view, R.layout.fragment_application_dtl_sts_dialog);
  }
}
