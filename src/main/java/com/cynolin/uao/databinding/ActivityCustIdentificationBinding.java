/*
 * Declares the public view fields and the item variable for the activity_cust_identification
 * layout, plus the static entry points that inflate that layout or attach to a view that already
 * exists. Each inflate or bind overload without a component argument fills in DataBindingUtil's
 * default component and forwards to the overload that takes one, and that overload hands the
 * layout id to ViewDataBinding. Subclasses implement setItem; the one in
 * ActivityCustIdentificationBindingImpl stores the model in mItem and schedules a rebind.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.CustIdentificationViewModel;

public abstract class ActivityCustIdentificationBinding extends ViewDataBinding {

  @NonNull public final ImageView ivClose;

  @NonNull public final ImageView ivNext;

  @NonNull public final ImageView ivPancard;

  @NonNull public final ImageView ivUpload;

  @NonNull public final LinearLayout layout;

  @NonNull public final LinearLayout layoutUploadFromGallary;

  /**
   * Binding for the included camera preview layout, exposed so callers can reach its views; the
   * subclass forwards lifecycle, invalidation and rebinds to it.
   */
  @NonNull public final ModuleCameraPreviewBinding moduleCameraPreview;

  /**
   * Stays null until setItem runs, so getItem may return null.
   */
  @Bindable public CustIdentificationViewModel mItem;

  public ActivityCustIdentificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivNext, ImageView ivPancard,
      ImageView ivUpload, LinearLayout layout, LinearLayout layoutUploadFromGallary,
      ModuleCameraPreviewBinding moduleCameraPreview) {
    // _localFieldCount tells the base class how many observable sources may be registered; the
    // subclass shown passes 7.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivPancard = ivPancard;
    this.ivUpload = ivUpload;
    this.layout = layout;
    this.layoutUploadFromGallary = layoutUploadFromGallary;
    this.moduleCameraPreview = moduleCameraPreview;
  }

  public abstract void setItem(@Nullable CustIdentificationViewModel Item);

  @Nullable
  public CustIdentificationViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityCustIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not added to it.
    return ViewDataBinding.<ActivityCustIdentificationBinding>inflateInternal(inflater, R.layout.activity_cust_identification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCustIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityCustIdentificationBinding>inflateInternal(inflater, R.layout.activity_cust_identification, null, false, component);
  }

  public static ActivityCustIdentificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustIdentificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view tree that was already inflated from activity_cust_identification, instead
    // of inflating a new one.
    return (ActivityCustIdentificationBinding) ViewDataBinding.bind(component, view, R.layout.activity_cust_identification);
  }
}
