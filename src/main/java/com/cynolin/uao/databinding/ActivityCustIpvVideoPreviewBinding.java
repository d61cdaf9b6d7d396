/*
 * Declares the video holder and TextureView handles plus the bindable view model for the IPV video
 * preview screen, with setItem left to the subclass. The inflate and bind overloads all resolve to
 * the same layout resource, and the short forms supply DataBindingUtil's default component.
 * Callers get the concrete binding for that layout.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

/**
 * Binds activity_cust_ipv_video_preview to a CustIPVVideoPreviewViewModel: the recorded video and
the buttons that discard (onCancelClick) or submit it (onSubmitClick).
 */
public abstract class ActivityCustIpvVideoPreviewBinding extends ViewDataBinding {
  /**
   * Parent of the texture view; both come from id-mapped slots in the subclass.
   */
  @NonNull
  public final android.widget.RelativeLayout relativevideoholder;

  /**
   * A TextureView provides its SurfaceTexture only once it is attached to a hardware-accelerated
   * window, so video output can be routed to it only after that.
   */
  @NonNull
  public final android.view.TextureView videoView;

  /**
   * Returned by getItem; null until the subclass's setItem runs.
   */
  @Bindable
  protected com.cynolin.uao.viewmodel.CustIPVVideoPreviewViewModel mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; for this layout it is
   * one.
   */
  protected ActivityCustIpvVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout relativevideoholder,
      android.view.TextureView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativevideoholder = relativevideoholder;
    this.videoView = videoView;
  }

  public abstract void setItem(@Nullable com.cynolin.uao.viewmodel.CustIPVVideoPreviewViewModel item);

  @Nullable
  public com.cynolin.uao.viewmodel.CustIPVVideoPreviewViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityCustIpvVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustIpvVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only takes layout params from it.
    return ViewDataBinding.<ActivityCustIpvVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_cust_ipv_video_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustIpvVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustIpvVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so no container layout params apply.
    return ViewDataBinding.<ActivityCustIpvVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_cust_ipv_video_preview, null, false, component);
  }

  public static ActivityCustIpvVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustIpvVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the generic result of the base bind is cast here.
    return (ActivityCustIpvVideoPreviewBinding)bind(component, view, R.layout.activity_cust_ipv_video_preview);
  }
}
