/*
 * Wraps the address_item_view layout. It exposes the proof image, the header and expand
 * containers, the RelativeLayout root and three text views, plus the bindable UploadDocModel held
 * in mUploadDocModel. Subclasses implement setUploadDocModel. getUploadDocModel only reads the
 * field, which is null until a setter call. The inflate overloads fill in DataBindingUtil's
 * default component and end in inflateInternal with R.layout.address_item_view. bind wraps a view
 * of that layout that is already inflated.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.model.UploadDocModel;

public abstract class AddressItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUploadAddressProof;

  @NonNull
  public final LinearLayout llExpandAreaBeforeUpload;

  @NonNull
  public final LinearLayout llHeaderAreaBeforeUpload;

  @NonNull
  public final RelativeLayout llUploadAddress;

  @NonNull
  public final TextView tvHeaderProofName;

  @NonNull
  public final TextView tvHeaderProofStatus;

  @NonNull
  public final TextView tvProofName;

  /**
   * Public, but writing it directly skips the dirty flag and rebind that setUploadDocModel
   * performs in AddressItemViewBindingImpl.
   */
  @Bindable
  public UploadDocModel mUploadDocModel;

  /**
   * View references come in already cast by the subclass from its mapped bindings array.
   */
  public AddressItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUploadAddressProof, LinearLayout llExpandAreaBeforeUpload,
      LinearLayout llHeaderAreaBeforeUpload, RelativeLayout llUploadAddress,
      TextView tvHeaderProofName, TextView tvHeaderProofStatus, TextView tvProofName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUploadAddressProof = ivUploadAddressProof;
    this.llExpandAreaBeforeUpload = llExpandAreaBeforeUpload;
    this.llHeaderAreaBeforeUpload = llHeaderAreaBeforeUpload;
    this.llUploadAddress = llUploadAddress;
    this.tvHeaderProofName = tvHeaderProofName;
    this.tvHeaderProofStatus = tvHeaderProofStatus;
    this.tvProofName = tvProofName;
  }

  /**
   * Implementations store the model and schedule a rebind of the text views.
   */
  public abstract void setUploadDocModel(@Nullable UploadDocModel uploadDocModel);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public UploadDocModel getUploadDocModel() {
    return mUploadDocModel;
  }

  /**
   * A non-null root supplies layout params; attachToRoot true also adds the view to root.
   */
  @NonNull
  public static AddressItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent; the caller must attach the returned root.
   */
  @NonNull
  public static AddressItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.address_item_view and returns the binding cast to this
    // type.
    return ViewDataBinding.<AddressItemViewBinding>inflateInternal(inflater, R.layout.address_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddressItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddressItemViewBinding>inflateInternal(inflater, R.layout.address_item_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated address_item_view layout.
   */
  public static AddressItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding belongs to address_item_view.
    return (AddressItemViewBinding)bind(component, view, R.layout.address_item_view);
  }
}
