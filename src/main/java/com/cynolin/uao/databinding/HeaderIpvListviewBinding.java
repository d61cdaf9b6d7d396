/*
 * Declares the view fields and factory methods for the header_ipv_listview layout: a card view,
 * the root LinearLayout, a VideoView and an optional CustIPVGuideViewModel item. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the layout id, using
 * DataBindingUtil's default component when none is given. The concrete subclass supplies setItem.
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
import com.cynolin.uao.viewmodel.CustIPVGuideViewModel;

public abstract class HeaderIpvListviewBinding extends ViewDataBinding {

  @NonNull
  public final androidx.cardview.widget.CardView ipvCardview;
  @NonNull
  public final LinearLayout layout;
  @NonNull
  public final android.widget.VideoView sampleVideo;
  /**
   * This is set only through the subclass's setItem; getItem returns it as stored, possibly null.
   */
  @Nullable
  public  CustIPVGuideViewModel mItem;

  public HeaderIpvListviewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.cardview.widget.CardView ipvCardview
      , LinearLayout layout
      , android.widget.VideoView sampleVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ipvCardview = ipvCardview;
    this.layout = layout;
    this.sampleVideo = sampleVideo;
  }
  public abstract void setItem(@Nullable com.cynolin.uao.viewmodel.CustIPVGuideViewModel Item);
  @Nullable
  public com.cynolin.uao.viewmodel.CustIPVGuideViewModel getItem() {
    return mItem;
  }
  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only informs the
   * layout parameters.
   */
  @NonNull
  public static HeaderIpvListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HeaderIpvListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and the
   * caller must add it to a parent.
   */
  @NonNull
  @Deprecated
  public static HeaderIpvListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HeaderIpvListviewBinding>inflateInternal(inflater, R.layout.header_ipv_listview, null, false, component);
  }
  @NonNull
  @Deprecated
  public static HeaderIpvListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderIpvListviewBinding>inflateInternal(inflater, R.layout.header_ipv_listview, root, attachToRoot, component);
  }
  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static HeaderIpvListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static HeaderIpvListviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderIpvListviewBinding)bind(component, view, R.layout.header_ipv_listview);
  }
}
