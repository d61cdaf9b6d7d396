/*
 * Abstract typed holder for a footer layout with a single AppCompatButton, offering static inflate
 * and bind factories that all resolve to the same layout resource. The component-free overloads
 * pass a null component to the deprecated ones, which call ViewDataBinding.inflateInternal or
 * bind. A subclass locates the button and passes it to the constructor.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

public abstract class EspressoLandingFooterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton openAccountEsp;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register.
   */
  public EspressoLandingFooterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton openAccountEsp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openAccountEsp = openAccountEsp;
  }

  @NonNull
  public static EspressoLandingFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    final DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // A null component funnels every call into one inflation path.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static EspressoLandingFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses whether root becomes the parent; if false, root only supplies layout
    // params.
    return ViewDataBinding
        .<EspressoLandingFooterLayoutBinding>inflateInternal(inflater, R.layout.espresso_landing_footer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EspressoLandingFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    final DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static EspressoLandingFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<EspressoLandingFooterLayoutBinding>inflateInternal(inflater, R.layout.espresso_landing_footer_layout, null, false, component);
  }

  public static EspressoLandingFooterLayoutBinding bind(@NonNull View view) {
    final DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static EspressoLandingFooterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the shared bind helper returns a general binding for the layout
    // id; the view must come from this layout.
    return (EspressoLandingFooterLayoutBinding)bind(component, view, R.layout.espresso_landing_footer_layout);
  }
}
