/*
 * Gives typed access to the views of the activity_digilocker_webview layout: a LinearLayout named
 * layoutProgress, a ProgressBar and a WebView. The implementation's constructor passes them in
 * once, and they are held in final fields. There are no variables and no setItem, so callers work
 * on these views directly. The inflate and bind overloads either take a component or fetch
 * DataBindingUtil's default one, then pass the fixed layout id to ViewDataBinding.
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
 * Binding of activity_digilocker_webview: the DigiLocker page and its progress bar.
 */
public abstract class ActivityDigilockerWebviewBinding extends ViewDataBinding {
  /**
   * Final and marked non-null; it is assigned once, from the constructor argument.
   */
  @NonNull
  public final android.widget.LinearLayout layoutProgress;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * The views arrive already cast from the mapped binding slots and are stored as given, without
   * checks.
   */
  protected ActivityDigilockerWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutProgress,
      android.widget.ProgressBar progressBar,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityDigilockerWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigilockerWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDigilockerWebviewBinding>inflateInternal(inflater, R.layout.activity_digilocker_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDigilockerWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigilockerWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ActivityDigilockerWebviewBinding>inflateInternal(inflater, R.layout.activity_digilocker_webview, null, false, component);
  }

  public static ActivityDigilockerWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDigilockerWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_digilocker_webview.
    return (ActivityDigilockerWebviewBinding)bind(component, view, R.layout.activity_digilocker_webview);
  }
}
