/*
 * Declares the binding for the activity_capture_pan layout: fields for three date spinners and a
 * text view, the CapturePanViewModel variable, and static factories that inflate or bind that
 * layout.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.CapturePanViewModel;

public abstract class ActivityCapturePanBinding extends ViewDataBinding {
  public final Spinner spinnerDay;

  public final Spinner spinnerMonth;

  public final Spinner spinnerYear;

  public final TextView tvText;

  /**
   * Holds the view model passed to setItem; the concrete subclass assigns it.
   */
  public CapturePanViewModel mItem;

  public ActivityCapturePanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spinnerDay, Spinner spinnerMonth, Spinner spinnerYear, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerDay = spinnerDay;
    this.spinnerMonth = spinnerMonth;
    this.spinnerYear = spinnerYear;
    this.tvText = tvText;
  }

  public abstract void setItem(@Nullable CapturePanViewModel item);

  @Nullable
  public CapturePanViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityCapturePanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCapturePanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_capture_pan, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCapturePanBinding>inflateInternal(inflater, R.layout.activity_capture_pan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCapturePanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCapturePanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is inflated detached.
    return ViewDataBinding.<ActivityCapturePanBinding>inflateInternal(inflater, R.layout.activity_capture_pan, null, false, component);
  }

  public static ActivityCapturePanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCapturePanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must come from R.layout.activity_capture_pan.
    return (ActivityCapturePanBinding)bind(component, view, R.layout.activity_capture_pan);
  }
}
