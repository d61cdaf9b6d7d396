/*
 * Exposes the web view, the accept layout and the accept button of activity_uao_web_view as final
 * fields, with no data variables to set. Each inflate overload and bind hands
 * R.layout.activity_uao_web_view to ViewDataBinding, so the library creates the matching concrete
 * binding. The overloads without a component use DataBindingUtil.getDefaultComponent().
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

/**
 * Binding of activity_uao_web_view: the page and the accept button below it.
 */
public abstract class ActivityUaoWebViewBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton acceptButton;

  @NonNull
  public final android.widget.LinearLayout acceptLayout;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * The subclass supplies the three views from the array it mapped out of the layout, and passes 0
   * for the local field count because it observes nothing.
   */
  protected ActivityUaoWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton acceptButton,
      android.widget.LinearLayout acceptLayout,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.acceptLayout = acceptLayout;
    this.webView = webView;
  }

  @NonNull
  public static ActivityUaoWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUaoWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and with attachToRoot true the inflated layout is also added to
    // it.
    return ViewDataBinding.<ActivityUaoWebViewBinding>inflateInternal(inflater, R.layout.activity_uao_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUaoWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUaoWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached and without a parent, so the caller places getRoot() in the hierarchy
    // itself.
    return ViewDataBinding.<ActivityUaoWebViewBinding>inflateInternal(inflater, R.layout.activity_uao_web_view, null, false, component);
  }

  public static ActivityUaoWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUaoWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the layout id picks the binding to create.
    return (ActivityUaoWebViewBinding)bind(component, view, R.layout.activity_uao_web_view);
  }
}
