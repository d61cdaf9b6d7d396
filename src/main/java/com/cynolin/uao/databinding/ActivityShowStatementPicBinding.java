/*
 * Holds the four named views of the statement picture screen (a delete button, an image container,
 * and next and previous arrows) and static factories for it; it declares no bindable variables.
 * The inflate overloads create views from R.layout.activity_show_statement_pic, and the bind
 * overloads wrap an existing view of that layout. Each returns the library's concrete subclass.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

public abstract class ActivityShowStatementPicBinding extends ViewDataBinding {
  @NonNull
  public final Button delete;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView prev;

  /**
   * The views arrive already cast from the subclass's bindings array and are stored unchanged; the
   * shown subclass passes 0 as the local field count.
   */
  public ActivityShowStatementPicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button delete, RelativeLayout imageLayout, ImageView next,
      ImageView prev) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.imageLayout = imageLayout;
    this.next = next;
    this.prev = prev;
  }

  @NonNull
  public static ActivityShowStatementPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowStatementPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the views are not added to
    // it.
    return ViewDataBinding.<ActivityShowStatementPicBinding>inflateInternal(inflater, R.layout.activity_show_statement_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowStatementPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowStatementPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the result detached, with no layout parameters from a parent.
    return ViewDataBinding.<ActivityShowStatementPicBinding>inflateInternal(inflater, R.layout.activity_show_statement_pic, null, false, component);
  }

  public static ActivityShowStatementPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowStatementPicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an activity_show_statement_pic layout.
    return (ActivityShowStatementPicBinding)bind(component, view, R.layout.activity_show_statement_pic);
  }
}
