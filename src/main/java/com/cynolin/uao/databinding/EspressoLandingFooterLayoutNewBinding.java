/*
 * Declares the abstract binding for the newer footer layout, exposing its one LinearLayout and
 * static factories. Each inflate overload without a component delegates to the overload that takes
 * one, passing DataBindingUtil's default component. Those overloads end in inflateInternal with
 * the espresso_landing_footer_layout_new resource. bind wraps a view that is already inflated and
 * casts the result to this type.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

public abstract class EspressoLandingFooterLayoutNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout luckydrawLayout;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks;
   * EspressoLandingFooterLayoutNewBindingImpl passes 0.
   */
  public EspressoLandingFooterLayoutNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout luckydrawLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luckydrawLayout = luckydrawLayout;
  }

  @NonNull
  public static EspressoLandingFooterLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EspressoLandingFooterLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EspressoLandingFooterLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<EspressoLandingFooterLayoutNewBinding>inflateInternal(inflater, R.layout.espresso_landing_footer_layout_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EspressoLandingFooterLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root is null and attachToRoot is false, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<EspressoLandingFooterLayoutNewBinding>inflateInternal(inflater, R.layout.espresso_landing_footer_layout_new, null, false, component);
  }

  public static EspressoLandingFooterLayoutNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EspressoLandingFooterLayoutNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from espresso_landing_footer_layout_new and
    // casts it to this type.
    return (EspressoLandingFooterLayoutNewBinding)bind(component, view, R.layout.espresso_landing_footer_layout_new);
  }
}
