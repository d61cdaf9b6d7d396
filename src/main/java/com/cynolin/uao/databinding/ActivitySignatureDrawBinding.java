/*
 * Holds the signature drawing screen's views (a cancel image, a close text, the CanvasDraw surface
 * and a message text) and a bindable SignatureDrawViewModel. Static factories inflate
 * R.layout.activity_signature_draw or wrap an existing view of it. The concrete subclass supplies
 * setVm, observes the view model and routes the screen's clicks to it.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.canvas.CanvasDraw;
import com.cynolin.uao.viewmodel.SignatureDrawViewModel;

public abstract class ActivitySignatureDrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView ivClose;

  /**
   * The custom drawing view from the canvas package is passed in like the others; the shown
   * subclass sets no listener on it.
   */
  @NonNull
  public final CanvasDraw signatureDraw;

  @NonNull
  public final TextView txtMsg;

  /**
   * Read by getVm and, at click time, by the subclass; a direct write skips the registration and
   * rebind done in setVm.
   */
  @Bindable
  public SignatureDrawViewModel mVm;

  public ActivitySignatureDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancel, TextView ivClose, CanvasDraw signatureDraw, TextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.ivClose = ivClose;
    this.signatureDraw = signatureDraw;
    this.txtMsg = txtMsg;
  }

  public abstract void setVm(@Nullable SignatureDrawViewModel vm);

  @Nullable
  public SignatureDrawViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySignatureDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignatureDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the views are added to root or root only lends its layout
    // parameters.
    return ViewDataBinding.<ActivitySignatureDrawBinding>inflateInternal(inflater, R.layout.activity_signature_draw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignatureDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignatureDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignatureDrawBinding>inflateInternal(inflater, R.layout.activity_signature_draw, null, false, component);
  }

  public static ActivitySignatureDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignatureDrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_signature_draw layout for the cast to succeed.
    return (ActivitySignatureDrawBinding)bind(component, view, R.layout.activity_signature_draw);
  }
}
