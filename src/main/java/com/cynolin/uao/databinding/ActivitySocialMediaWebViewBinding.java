/*
 * Holds the views of the social media web view screen: a progress container with its ProgressBar,
 * a WebView, and the toolbar object. It declares no bindable variables. The inflate overloads
 * create views from R.layout.activity_social_media_web_view and the bind overloads wrap an
 * existing view of it. Each returns the library's concrete subclass.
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

public abstract class ActivitySocialMediaWebViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as LayoutToolBinding rather than as a view, so the toolbar's contents are reached
   * through that object.
   */
  @NonNull
  public final LayoutToolBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * The arguments are stored unchanged; the subclass supplies the local field count.
   */
  public ActivitySocialMediaWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutProgress, ProgressBar progressBar,
      LayoutToolBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivitySocialMediaWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialMediaWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the views are
    // added to it.
    return ViewDataBinding.<ActivitySocialMediaWebViewBinding>inflateInternal(inflater, R.layout.activity_social_media_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySocialMediaWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialMediaWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the result detached.
    return ViewDataBinding.<ActivitySocialMediaWebViewBinding>inflateInternal(inflater, R.layout.activity_social_media_web_view, null, false, component);
  }

  public static ActivitySocialMediaWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocialMediaWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an activity_social_media_web_view layout.
    return (ActivitySocialMediaWebViewBinding)bind(component, view, R.layout.activity_social_media_web_view);
  }
}
