/*
 * Declares the typed access to the activity_cust_aadhaar layout. It exposes two image views, two
 * linear layouts and a bindable CustAadharViewModel item. Static inflate and bind factories create
 * it, with DataBindingUtil.getDefaultComponent() filled in when no component is given. The
 * concrete subclass implements setItem, which is where the item is stored and a rebind requested;
 * getItem simply returns whatever was last stored.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.CustAadharViewModel;

public abstract class ActivityCustAadhaarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewScanAadharCard;

  @NonNull
  public final ImageView imageViewUploadAadharCard;

  @NonNull
  public final LinearLayout layoutAadharScan;

  @NonNull
  public final LinearLayout layoutUploadAadhar;

  @Bindable
  public CustAadharViewModel mItem;

  /**
   * The views arrive already resolved from the subclass's slot array. _localFieldCount sizes the
   * base class's observer slots.
   */
  public ActivityCustAadhaarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewScanAadharCard, ImageView imageViewUploadAadharCard,
      LinearLayout layoutAadharScan, LinearLayout layoutUploadAadhar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewScanAadharCard = imageViewScanAadharCard;
    this.imageViewUploadAadharCard = imageViewUploadAadharCard;
    this.layoutAadharScan = layoutAadharScan;
    this.layoutUploadAadhar = layoutUploadAadhar;
  }

  @NonNull
  public static ActivityCustAadhaarBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustAadhaarBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and does not attach, so the caller adds the root to its container
    // or window.
    return ViewDataBinding.<ActivityCustAadhaarBinding>inflateInternal(layoutInflater, R.layout.activity_cust_aadhaar, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCustAadhaarBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustAadhaarBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A parent, when given, supplies layout params. The view joins it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityCustAadhaarBinding>inflateInternal(layoutInflater, R.layout.activity_cust_aadhaar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCustAadhaarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustAadhaarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view that is already inflated. The view is expected to come from
    // activity_cust_aadhaar.
    return (ActivityCustAadhaarBinding)bind(bindingComponent, view, R.layout.activity_cust_aadhaar);
  }

  @Nullable
  public CustAadharViewModel getItem() {
    // Returns the last item passed to setItem, which may be null.
    return mItem;
  }

  /**
   * The implementation must store the item in mItem and schedule a rebind so the layout reflects
   * it.
   */
  public abstract void setItem(@Nullable CustAadharViewModel Item);
}
