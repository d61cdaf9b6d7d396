/*
 * Wraps the item_network_state layout in a typed binding that exposes its progress bar. Static
 * factories either inflate that layout or attach to a view that is already inflated. The overloads
 * without a component pass the default binding component to the deprecated overloads that take
 * one. NetworkItemBindingImpl extends this class and supplies the rebind behaviour.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

public abstract class NetworkItemBinding extends ViewDataBinding {

  /**
   * Set once by the subclass constructor from the mapped layout, then fixed for the binding's
   * life.
   */
  public final ProgressBar progressBar;

  /**
   * _localFieldCount is how many observables the base class can track; the subclass passes 0
   * because nothing here is observed.
   */
  public NetworkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static NetworkItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot true the inflated view is added to root; root also supplies its layout
    // params.
    return ViewDataBinding.<NetworkItemBinding>inflateInternal(inflater, R.layout.item_network_state, root, attachToRoot, component);
  }

  @NonNull
  public static NetworkItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<NetworkItemBinding>inflateInternal(inflater, R.layout.item_network_state, null, false, component);
  }

  public static NetworkItemBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetworkItemBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The cast holds only for a view inflated from item_network_state.
    return (NetworkItemBinding) ViewDataBinding.bind(component, view, R.layout.item_network_state);
  }
}
