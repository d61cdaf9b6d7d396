/*
 * Abstract typed holder for a tooltip layout with nine views (two navigation images, a cancel
 * icon, a button, three text views and two containers) plus one bindable TooltipWindow variable.
 * Static inflate and bind overloads all resolve to the same layout resource through
 * ViewDataBinding helpers, the component-free forms passing a null component. The variable sits in
 * the public mToolTip field, read by getToolTip and written through the abstract setToolTip that a
 * subclass implements.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.controls.TooltipWindow;

public abstract class BottomTooltipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final Button gotitBut;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tooltipLayout;

  @NonNull
  public final LinearLayout tooltipLinear;

  @NonNull
  public final ImageView tooltipNavDown;

  @NonNull
  public final ImageView tooltipNavUp;

  /**
   * Stores the views in the order the subclass passes them; this parameter order is the contract
   * the subclass's slot casts must follow.
   */
  public BottomTooltipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelIcon, Button gotitBut, TextView headline, TextView messageText,
      TextView title, LinearLayout tooltipLayout, LinearLayout tooltipLinear,
      ImageView tooltipNavDown, ImageView tooltipNavUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIcon = cancelIcon;
    this.gotitBut = gotitBut;
    this.headline = headline;
    this.messageText = messageText;
    this.title = title;
    this.tooltipLayout = tooltipLayout;
    this.tooltipLinear = tooltipLinear;
    this.tooltipNavDown = tooltipNavDown;
    this.tooltipNavUp = tooltipNavUp;
  }

  @NonNull
  public static BottomTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    final DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Defaults the component to null and funnels into the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static BottomTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when false, root only
    // shapes the layout params.
    return ViewDataBinding
        .<BottomTooltipLayoutBinding>inflateInternal(inflater, R.layout.bottom_tooltip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    final DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static BottomTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<BottomTooltipLayoutBinding>inflateInternal(inflater, R.layout.bottom_tooltip_layout, null, false, component);
  }

  public static BottomTooltipLayoutBinding bind(@NonNull View view) {
    final DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static BottomTooltipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared helper returns a general binding for this layout id.
    return (BottomTooltipLayoutBinding)bind(component, view, R.layout.bottom_tooltip_layout);
  }

  @Nullable
  public TooltipWindow getToolTip() {
    // Returns null until setToolTip or setVariable has stored a window.
    return mToolTip;
  }

  /**
   * The subclass decides whether storing the window triggers any rebinding.
   */
  public abstract void setToolTip(@Nullable TooltipWindow toolTip);

  /**
   * Public so the subclass setter can assign it; the getter reads it directly.
   */
  @Nullable
  public TooltipWindow mToolTip;
}
