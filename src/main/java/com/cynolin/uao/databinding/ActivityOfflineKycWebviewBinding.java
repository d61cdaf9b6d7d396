/*
 * Holds the single WebView of the activity_offline_kyc_webview layout and provides static helpers
 * that either inflate that layout or bind to an already inflated view. The inflate helpers end in
 * ViewDataBinding.inflateInternal and the bind helpers in ViewDataBinding.bind, each with the
 * layout's resource id, and the library supplies the concrete binding. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOfflineKycWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Called by the concrete binding with the WebView it found in the layout.
   */
  public ActivityOfflineKycWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityOfflineKycWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfflineKycWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineKycWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without attaching: the parent is null and attachToRoot is false.
    return (ActivityOfflineKycWebviewBinding)ViewDataBinding.inflateInternal(inflater, com.cynolin.uao.R.layout.activity_offline_kyc_webview, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineKycWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root.
    return (ActivityOfflineKycWebviewBinding)ViewDataBinding.inflateInternal(inflater, com.cynolin.uao.R.layout.activity_offline_kyc_webview, root, attachToRoot, component);
  }

  public static ActivityOfflineKycWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineKycWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind takes the component first, then the view and the layout id.
    return (ActivityOfflineKycWebviewBinding)bind(component, view, com.cynolin.uao.R.layout.activity_offline_kyc_webview);
  }
}
