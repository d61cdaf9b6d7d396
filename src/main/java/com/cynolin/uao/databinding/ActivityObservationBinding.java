/*
 * Declares the binding for the observation layout: it holds two document images, two document
 * labels and the bindable ObservationViewModel in mItem. Each static inflate and bind method ends
 * in a ViewDataBinding call for activity_observation, with setItem left to a concrete subclass.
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

import com.cynolin.uao.viewmodel.ObservationViewModel;

public abstract class ActivityObservationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDocument;

  @NonNull
  public final ImageView imageDocument2;

  @NonNull
  public final TextView textDocument;

  @NonNull
  public final TextView textDocument2;

  @Bindable
  public ObservationViewModel mItem;

  /**
   * The base class is told how many observed fields exist, and each view is stored in its final
   * field.
   */
  public ActivityObservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageDocument, ImageView imageDocument2, TextView textDocument,
      TextView textDocument2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDocument = imageDocument;
    this.imageDocument2 = imageDocument2;
    this.textDocument = textDocument;
    this.textDocument2 = textDocument2;
  }

  /**
   * Subclasses implement storing the view model and scheduling a rebind; getItem returns mItem as
   * stored.
   */
  public abstract void setItem(@Nullable ObservationViewModel item);

  @Nullable
  public ObservationViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityObservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This path passes a null binding component, unlike the single-argument inflate above.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates activity_observation under the optional root and returns its binding.
    return (ActivityObservationBinding) ViewDataBinding.<ActivityObservationBinding>inflateInternal(
        inflater, com.cynolin.uao.R.layout.activity_observation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return (ActivityObservationBinding) ViewDataBinding.<ActivityObservationBinding>inflateInternal(
        inflater, com.cynolin.uao.R.layout.activity_observation, null, false, bindingComponent);
  }

  @Nullable
  public static ActivityObservationBinding bind(@NonNull View view) {
    // null selects the two-argument overload below, so no binding component is used.
    return bind(view, null);
  }

  @Nullable
  @Deprecated
  public static ActivityObservationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view by layout id; the cast expects a view inflated from
    // activity_observation.
    return (ActivityObservationBinding)bind(bindingComponent, view, com.cynolin.uao.R.layout.activity_observation);
  }
}
