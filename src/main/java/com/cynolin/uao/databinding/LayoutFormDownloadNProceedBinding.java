/*
 * Exposes the download-and-proceed layout's single MaterialButton as a typed field. Inflate
 * overloads create R.layout.layout_form_download_n_proceed through
 * ViewDataBinding.inflateInternal, and bind overloads wrap a view already inflated from it. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones that take one.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.google.android.material.button.MaterialButton;

public abstract class LayoutFormDownloadNProceedBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor after the superclass is built, so it stays the same
   * button for the life of the binding.
   */
  @NonNull
  public final MaterialButton downloadProceed;

  public LayoutFormDownloadNProceedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton downloadProceed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadProceed = downloadProceed;
  }

  @NonNull
  public static LayoutFormDownloadNProceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFormDownloadNProceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFormDownloadNProceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFormDownloadNProceedBinding>inflateInternal(inflater, R.layout.layout_form_download_n_proceed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFormDownloadNProceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is unattached and the caller
    // must add it.
    return ViewDataBinding.<LayoutFormDownloadNProceedBinding>inflateInternal(inflater, R.layout.layout_form_download_n_proceed, null, false, component);
  }

  public static LayoutFormDownloadNProceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFormDownloadNProceedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding for this view; the cast assumes the view came from
    // layout_form_download_n_proceed.
    return (LayoutFormDownloadNProceedBinding)bind(component, view, R.layout.layout_form_download_n_proceed);
  }
}
