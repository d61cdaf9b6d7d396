/*
 * Typed handle for the video-instruction dialog. It exposes six references, among them
 * headerLayout, a nested binding for an included header layout rather than a plain view, plus a
 * bindable ChooseImageViewModel that a concrete subclass sets. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_video_instruction_dialog, and the bind overloads wrap an
 * existing tree of that layout, so the fields always refer to views of that layout.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.ChooseImageViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentVideoInstructionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final LinearLayout container;

  /**
   * Because this is a binding object, the header's own views are reached through its fields, and
   * its rebinds are run by the subclass's executeBindings.
   */
  @NonNull
  public final HeaderIpvListviewBinding headerLayout;

  @NonNull
  public final ExpandableListView instructionSteps;

  @NonNull
  public final MaterialButton recordButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setItem is called; getItem returns whatever the subclass last stored.
   */
  @Bindable
  public ChooseImageViewModel mItem;

  public FragmentVideoInstructionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancelIcon, LinearLayout container,
      HeaderIpvListviewBinding headerLayout, ExpandableListView instructionSteps,
      MaterialButton recordButton, Toolbar toolbar) {
    // _localFieldCount is the number of observable values the subclass tracks; the references are
    // stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIcon = cancelIcon;
    this.container = container;
    this.headerLayout = headerLayout;
    this.instructionSteps = instructionSteps;
    this.recordButton = recordButton;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so that the subclass decides what a new item marks dirty.
   */
  public abstract void setItem(@Nullable ChooseImageViewModel item);

  @Nullable
  public ChooseImageViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentVideoInstructionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoInstructionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoInstructionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_instruction_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoInstructionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_instruction_dialog, null, false, component);
  }

  public static FragmentVideoInstructionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoInstructionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_video_instruction_dialog.
    return (FragmentVideoInstructionDialogBinding)bind(component, view, R.layout.fragment_video_instruction_dialog);
  }
}
