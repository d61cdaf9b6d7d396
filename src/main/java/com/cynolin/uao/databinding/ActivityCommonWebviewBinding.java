/*
 * Declares the typed view fields for the activity_common_webview layout: a progress container, a
 * progress bar, the included toolbar's binding and a WebView. It also offers static inflate and
 * bind factories. Overloads without a binding component fill in
 * DataBindingUtil.getDefaultComponent(), and all of them resolve to
 * R.layout.activity_common_webview.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

public abstract class ActivityCommonWebviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the binding object of the included toolbar layout, not a plain view, so its own fields
   * and lifecycle are reached through it.
   */
  @NonNull
  public final LayoutToolBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Receives views already pulled from the binding slots by the concrete subclass.
   * _localFieldCount sizes the observer slots in the base class.
   */
  public ActivityCommonWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutProgress, ProgressBar progressBar, LayoutToolBinding toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // window or container itself.
    return ViewDataBinding.<ActivityCommonWebviewBinding>inflateInternal(layoutInflater, R.layout.activity_common_webview, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a parent and attachToRoot false, the parent supplies layout params but the view is not
    // added.
    return ViewDataBinding.<ActivityCommonWebviewBinding>inflateInternal(layoutInflater, R.layout.activity_common_webview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCommonWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds to a view that is already inflated. The view must come from activity_common_webview,
    // or the cast would not fit.
    return (ActivityCommonWebviewBinding)bind(bindingComponent, view, R.layout.activity_common_webview);
  }
}
