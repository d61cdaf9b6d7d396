/*
 * Gives typed, non-null access to the cross image and the four cards of
 * fragment_choose_address_type_bottom_sheet, and holds its ChooseAddressTypeViewModel item. An
 * instance comes from one of the inflate or bind factories. Each factory hands the layout id to
 * ViewDataBinding or DataBindingUtil, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass fills the view fields through the
 * constructor and stores the item through setItem.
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
 * Binding of fragment_choose_address_type_bottom_sheet: the address proofs to choose from.
 */
public abstract class FragmentChooseAddressTypeBottomSheetBinding extends ViewDataBinding {
  /**
   * The five view fields are assigned once, in the constructor, and never reassigned; the subclass
   * passes them in already cast to these types.
   */
  @NonNull
  public final androidx.cardview.widget.CardView aadharCardview;

  @NonNull
  public final android.widget.ImageView cross;

  @NonNull
  public final androidx.cardview.widget.CardView drivingLicense;

  @NonNull
  public final androidx.cardview.widget.CardView passport;

  @NonNull
  public final androidx.cardview.widget.CardView voterId;

  @Bindable
  protected com.cynolin.uao.viewmodel.ChooseAddressTypeViewModel mItem;

  protected FragmentChooseAddressTypeBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView aadharCardview,
      android.widget.ImageView cross,
      androidx.cardview.widget.CardView drivingLicense,
      androidx.cardview.widget.CardView passport,
      androidx.cardview.widget.CardView voterId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aadharCardview = aadharCardview;
    this.cross = cross;
    this.drivingLicense = drivingLicense;
    this.passport = passport;
    this.voterId = voterId;
  }

  /**
   * The implementation stores the item in mItem, marks it dirty and schedules a rebind; null is
   * accepted.
   */
  public abstract void setItem(@Nullable com.cynolin.uao.viewmodel.ChooseAddressTypeViewModel item);

  @Nullable
  public com.cynolin.uao.viewmodel.ChooseAddressTypeViewModel getItem() {
    // Returns the stored item without copying it; this is null before the first setItem.
    return mItem;
  }

  @NonNull
  public static FragmentChooseAddressTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseAddressTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding to return.
    return ViewDataBinding.<FragmentChooseAddressTypeBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_choose_address_type_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseAddressTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new view is not attached and its root layout parameters are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseAddressTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseAddressTypeBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_choose_address_type_bottom_sheet, null, false, component);
  }

  public static FragmentChooseAddressTypeBottomSheetBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseAddressTypeBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from
    // fragment_choose_address_type_bottom_sheet.
    return (FragmentChooseAddressTypeBottomSheetBinding)bind(component, view, R.layout.fragment_choose_address_type_bottom_sheet);
  }
}
