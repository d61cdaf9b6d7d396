/*
 * Holds typed references to the views of the address-type selection screen and a bindable
 * SelectAddressViewModel, with static factories that create it. The inflate overloads inflate
 * R.layout.activity_select_address_type, and the bind overloads wrap an already inflated view of
 * that layout. Each returns the concrete subclass picked by the data binding library, and that
 * subclass fills the final view fields through the constructor. A caller then passes a view model
 * to setItem, whose implementation registers for its changes and schedules a rebind.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.SelectAddressViewModel;

/**
 * Abstract so that the concrete subclass can supply setItem, the dirty-flag bookkeeping and
 * executeBindings.
 */
public abstract class ActivitySelectAddressTypeBinding extends ViewDataBinding {
  @NonNull
  public final CardView aadharCardview;

  @NonNull
  public final TextView aadharTitle;

  @NonNull
  public final ImageView adharNext;

  @NonNull
  public final CardView drivingCardview;

  @NonNull
  public final ImageView drivingLicNext;

  @NonNull
  public final TextView drivingTitle;

  @NonNull
  public final CardView electionCardview;

  @NonNull
  public final ImageView electionCrdNext;

  @NonNull
  public final TextView electionTitle;

  @NonNull
  public final ImageView offlineKycNext;

  @NonNull
  public final TextView offlineKycTitle;

  @NonNull
  public final CardView oflineKycCardview;

  @NonNull
  public final CardView passportCardview;

  @NonNull
  public final ImageView passportNext;

  @NonNull
  public final TextView passportTitle;

  @NonNull
  public final TextView tvText;

  /**
   * Read by getItem and, at click time, by the subclass; assigning it directly skips the observer
   * registration and rebind that setItem performs.
   */
  @Bindable
  public SelectAddressViewModel mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
   * arrive already cast from the subclass's bindings array and are stored unchanged.
   */
  public ActivitySelectAddressTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView aadharCardview, TextView aadharTitle, ImageView adharNext,
      CardView drivingCardview, ImageView drivingLicNext, TextView drivingTitle,
      CardView electionCardview, ImageView electionCrdNext, TextView electionTitle,
      ImageView offlineKycNext, TextView offlineKycTitle, CardView oflineKycCardview,
      CardView passportCardview, ImageView passportNext, TextView passportTitle,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aadharCardview = aadharCardview;
    this.aadharTitle = aadharTitle;
    this.adharNext = adharNext;
    this.drivingCardview = drivingCardview;
    this.drivingLicNext = drivingLicNext;
    this.drivingTitle = drivingTitle;
    this.electionCardview = electionCardview;
    this.electionCrdNext = electionCrdNext;
    this.electionTitle = electionTitle;
    this.offlineKycNext = offlineKycNext;
    this.offlineKycTitle = offlineKycTitle;
    this.oflineKycCardview = oflineKycCardview;
    this.passportCardview = passportCardview;
    this.passportNext = passportNext;
    this.passportTitle = passportTitle;
    this.tvText = tvText;
  }

  /**
   * Null is accepted; with no item, clicks that would forward to the view model do nothing.
   */
  public abstract void setItem(@Nullable SelectAddressViewModel item);

  @Nullable
  public SelectAddressViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivitySelectAddressTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectAddressTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new views are added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySelectAddressTypeBinding>inflateInternal(inflater, R.layout.activity_select_address_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectAddressTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectAddressTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached anywhere and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ActivitySelectAddressTypeBinding>inflateInternal(inflater, R.layout.activity_select_address_type, null, false, component);
  }

  public static ActivitySelectAddressTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectAddressTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_select_address_type layout, since the cast
    // assumes the library returns this binding type for that layout id.
    return (ActivitySelectAddressTypeBinding)bind(component, view, R.layout.activity_select_address_type);
  }
}
