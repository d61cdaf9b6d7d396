/*
 * Declares the typed view handles and the view model slot for the statement camera layout, and
 * leaves the binding logic to a subclass. The static inflate and bind methods create an instance
 * for R.layout.activity_statement_camera. The overloads that take no component pass null and
 * delegate to the @Deprecated ones, which call the library's inflateInternal or bind with that
 * layout id. getItem returns the stored view model, while setItem is abstract so that an
 * implementation can register observers and schedule a rebind.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.cynolin.uao.viewmodel.CustStatementCameraViewModel;

public abstract class ActivityStatementCameraBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeNotification;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final Button ivDone;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ModuleCameraPreviewBinding moduleCameraPreview;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final RelativeLayout thumbImageLayout;

  @Bindable
  public CustStatementCameraViewModel mItem;

  /**
   * _localFieldCount sizes how many observables the subclass may register. Each view argument is
   * taken from the subclass's mapped view array.
   */
  public ActivityStatementCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeNotification, ImageView ivCapture, Button ivDone, LinearLayout layout,
      ModuleCameraPreviewBinding moduleCameraPreview, ImageView thumbImage,
      RelativeLayout thumbImageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeNotification = badgeNotification;
    this.ivCapture = ivCapture;
    this.ivDone = ivDone;
    this.layout = layout;
    this.moduleCameraPreview = moduleCameraPreview;
    this.thumbImage = thumbImage;
    this.thumbImageLayout = thumbImageLayout;
  }

  @NonNull
 @Deprecated
  public static ActivityStatementCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the inflated
    // view is not added to it.
    return ViewDataBinding.<ActivityStatementCameraBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.activity_statement_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStatementCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
	DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityStatementCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<ActivityStatementCameraBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.activity_statement_camera, null, false, component);
  }

  @NonNull
  public static ActivityStatementCameraBinding inflate(@NonNull LayoutInflater inflater) {
	DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityStatementCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from activity_statement_camera, so the lookup by
    // layout id yields this binding type.
    return (ActivityStatementCameraBinding)bind(component, view, com.cynolin.uao.R.layout.activity_statement_camera);
  }

  @NonNull
  public static ActivityStatementCameraBinding bind(@NonNull View view) {
	DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Nullable
  public CustStatementCameraViewModel getItem() {
    return mItem;
  }

  /**
   * Assigning mItem directly skips the registration and rebind that the implementation performs
   * here.
   */
  public abstract void setItem(@Nullable CustStatementCameraViewModel item);
}
