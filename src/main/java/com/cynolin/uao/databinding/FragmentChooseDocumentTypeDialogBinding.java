/*
 * Exposes thirteen views of fragment_choose_document_type_dialog as public final fields: four
 * LinearLayout groups, eight MaterialButton choices and a cross ImageView. This binding has no
 * item variable, so no model value flows into these views; a caller acts on the fields directly,
 * for example to set listeners or change a group's visibility. Instances come from the inflate and
 * bind factories, which pass the layout id to ViewDataBinding or DataBindingUtil. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

/**
 * Binding of fragment_choose_document_type_dialog: the document types to choose from, in the
income, other and additional groups that the dialog shows or hides.
 */
public abstract class FragmentChooseDocumentTypeDialogBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is set once in the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.LinearLayout additionalDocLay;

  @NonNull
  public final com.google.android.material.button.MaterialButton addressProof;

  @NonNull
  public final com.google.android.material.button.MaterialButton bankProof;

  @NonNull
  public final com.google.android.material.button.MaterialButton bankStatement;

  @NonNull
  public final android.widget.ImageView cross;

  @NonNull
  public final com.google.android.material.button.MaterialButton form16;

  @NonNull
  public final com.google.android.material.button.MaterialButton identityProof;

  @NonNull
  public final android.widget.LinearLayout incomeProfLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton itReturn;

  @NonNull
  public final com.google.android.material.button.MaterialButton networthCertification;

  @NonNull
  public final android.widget.LinearLayout orLayout;

  @NonNull
  public final android.widget.LinearLayout otherDocLay;

  @NonNull
  public final com.google.android.material.button.MaterialButton salarySlip;

  /**
   * Parameters come in the same alphabetical order as the fields. The subclass picks each argument
   * from its bindings array by slot, so reordering the parameters here requires the same
   * reordering there.
   */
  protected FragmentChooseDocumentTypeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout additionalDocLay,
      com.google.android.material.button.MaterialButton addressProof,
      com.google.android.material.button.MaterialButton bankProof,
      com.google.android.material.button.MaterialButton bankStatement,
      android.widget.ImageView cross,
      com.google.android.material.button.MaterialButton form16,
      com.google.android.material.button.MaterialButton identityProof,
      android.widget.LinearLayout incomeProfLayout,
      com.google.android.material.button.MaterialButton itReturn,
      com.google.android.material.button.MaterialButton networthCertification,
      android.widget.LinearLayout orLayout,
      android.widget.LinearLayout otherDocLay,
      com.google.android.material.button.MaterialButton salarySlip) {
    // The subclass passes 0 for _localFieldCount because it watches no observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalDocLay = additionalDocLay;
    this.addressProof = addressProof;
    this.bankProof = bankProof;
    this.bankStatement = bankStatement;
    this.cross = cross;
    this.form16 = form16;
    this.identityProof = identityProof;
    this.incomeProfLayout = incomeProfLayout;
    this.itReturn = itReturn;
    this.networthCertification = networthCertification;
    this.orLayout = orLayout;
    this.otherDocLay = otherDocLay;
    this.salarySlip = salarySlip;
  }

  @NonNull
  public static FragmentChooseDocumentTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is looked up on every call. With attachToRoot true the inflated layout
    // is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseDocumentTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding to return.
    return ViewDataBinding.<FragmentChooseDocumentTypeDialogBinding>inflateInternal(inflater, R.layout.fragment_choose_document_type_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseDocumentTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and its root layout parameters are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseDocumentTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This is the same as the overload above with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentChooseDocumentTypeDialogBinding>inflateInternal(inflater, R.layout.fragment_choose_document_type_dialog, null, false, component);
  }

  public static FragmentChooseDocumentTypeDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseDocumentTypeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from fragment_choose_document_type_dialog.
    return (FragmentChooseDocumentTypeDialogBinding)bind(component, view, R.layout.fragment_choose_document_type_dialog);
  }
}
