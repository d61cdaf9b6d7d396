/*
 * Declares the confirm button and container handles plus the bindable CustDocDownloadViewModel for
 * the document download screen, leaving setItem to a subclass. Every inflate and bind overload
 * ends at the same layout resource, and the short forms fill in DataBindingUtil's default
 * component. Callers can use inflate(inflater) or bind(view) and get whichever concrete binding
 * that layout produces.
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
 * View references and the item variable of activity_cust_doc_download.
 */
public abstract class ActivityCustDocDownloadBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so it always refers to the button of this
   * inflation.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnConfirm;

  @NonNull
  public final android.widget.LinearLayout container;

  /**
   * Read by getItem; null until a model is set.
   */
  @Bindable
  protected com.cynolin.uao.viewmodel.CustDocDownloadViewModel mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected ActivityCustDocDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnConfirm,
      android.widget.LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.container = container;
  }

  public abstract void setItem(@Nullable com.cynolin.uao.viewmodel.CustDocDownloadViewModel item);

  @Nullable
  public com.cynolin.uao.viewmodel.CustDocDownloadViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityCustDocDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustDocDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return ViewDataBinding.<ActivityCustDocDownloadBinding>inflateInternal(inflater, R.layout.activity_cust_doc_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustDocDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustDocDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root view is created without container layout params.
    return ViewDataBinding.<ActivityCustDocDownloadBinding>inflateInternal(inflater, R.layout.activity_cust_doc_download, null, false, component);
  }

  public static ActivityCustDocDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustDocDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; the generic binding from the base bind is cast here.
    return (ActivityCustDocDownloadBinding)bind(component, view, R.layout.activity_cust_doc_download);
  }
}
