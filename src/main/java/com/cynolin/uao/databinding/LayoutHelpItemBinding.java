/*
 * Exposes the help item layout's title and subtitle TextViews as typed fields. Inflate overloads
 * create R.layout.layout_help_item through ViewDataBinding.inflateInternal, and bind overloads
 * wrap a view already inflated from it. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take one.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

public abstract class LayoutHelpItemBinding extends ViewDataBinding {
  /**
   * Both TextViews are final and assigned once by the constructor, after the superclass is built.
   */
  @NonNull
  public final TextView helpSubtitle;

  @NonNull
  public final TextView helpTitle;

  public LayoutHelpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView helpSubtitle, TextView helpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpSubtitle = helpSubtitle;
    this.helpTitle = helpTitle;
  }

  @NonNull
  public static LayoutHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; with attachToRoot true the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHelpItemBinding>inflateInternal(inflater, R.layout.layout_help_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a container itself.
    return ViewDataBinding.<LayoutHelpItemBinding>inflateInternal(inflater, R.layout.layout_help_item, null, false, component);
  }

  public static LayoutHelpItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHelpItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for this view; the cast assumes the view was inflated from
    // layout_help_item.
    return (LayoutHelpItemBinding)bind(component, view, R.layout.layout_help_item);
  }
}
