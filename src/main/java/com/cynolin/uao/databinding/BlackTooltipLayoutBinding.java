/*
 * Wraps the black_tooltip_layout. It exposes the message text, two tooltip containers and the
 * downward arrow image as final fields, and has no bindable variables. The inflate overloads fill
 * in DataBindingUtil's default component and call inflateInternal with
 * R.layout.black_tooltip_layout. bind wraps a view of that layout that is already inflated.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

public abstract class BlackTooltipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout tooltipLayout;

  @NonNull
  public final LinearLayout tooltipLinear;

  @NonNull
  public final ImageView tooltipNavDown;

  /**
   * View references arrive already resolved by a subclass; _localFieldCount is the number of
   * objects that subclass observes.
   */
  public BlackTooltipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, LinearLayout tooltipLayout, LinearLayout tooltipLinear,
      ImageView tooltipNavDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.tooltipLayout = tooltipLayout;
    this.tooltipLinear = tooltipLinear;
    this.tooltipNavDown = tooltipNavDown;
  }

  /**
   * A non-null root supplies layout params; attachToRoot true also adds the tooltip view to root.
   */
  @NonNull
  public static BlackTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must place the returned root, for example in a popup
   * or container.
   */
  @NonNull
  public static BlackTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlackTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.black_tooltip_layout and returns the binding cast to this
    // type.
    return ViewDataBinding.<BlackTooltipLayoutBinding>inflateInternal(inflater, R.layout.black_tooltip_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BlackTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlackTooltipLayoutBinding>inflateInternal(inflater, R.layout.black_tooltip_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated black_tooltip_layout.
   */
  public static BlackTooltipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlackTooltipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding belongs to black_tooltip_layout.
    return (BlackTooltipLayoutBinding)bind(component, view, R.layout.black_tooltip_layout);
  }
}
