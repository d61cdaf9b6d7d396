/*
 * Declares the start-trading button handle and the view model slot for the activated account
 * layout, and leaves the binding logic to a subclass. The static inflate and bind methods build an
 * instance for R.layout.activity_uao_activated. The overloads without a component forward null to
 * the @Deprecated variants, which call the library's inflateInternal or bind. getViewModel returns
 * the stored model, and setViewModel is abstract.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.cynolin.uao.viewmodel.UAOActivatedViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityUaoActivatedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnStartTrading;

  /**
   * Holds the model passed to setViewModel. It is null until one is set.
   */
  @Bindable
  public UAOActivatedViewModel mViewModel;

  /**
   * Only one view is exposed, and the subclass resolves it from its mapped views before calling
   * this constructor.
   */
  public ActivityUaoActivatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnStartTrading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartTrading = btnStartTrading;
  }

  @NonNull
 @Deprecated
  public static ActivityUaoActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies layout parameters without adopting the view.
    return ViewDataBinding.<ActivityUaoActivatedBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.activity_uao_activated, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUaoActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
	DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityUaoActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ActivityUaoActivatedBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.activity_uao_activated, null, false, component);
  }

  @NonNull
  public static ActivityUaoActivatedBinding inflate(@NonNull LayoutInflater inflater) {
	DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityUaoActivatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_uao_activated.
    return (ActivityUaoActivatedBinding)bind(component, view, com.cynolin.uao.R.layout.activity_uao_activated);
  }

  @NonNull
  public static ActivityUaoActivatedBinding bind(@NonNull View view) {
	DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Nullable
  public UAOActivatedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * An implementation is expected to store the model and trigger a rebind. Assigning mViewModel
   * directly skips that.
   */
  public abstract void setViewModel(@Nullable UAOActivatedViewModel viewModel);
}
