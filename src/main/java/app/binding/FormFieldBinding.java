/*
 * Holds typed references to a form field's label, icon, text input and its TextInputLayout
 * wrapper, so subclasses and callers reach these views directly instead of looking them up by id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormFieldBinding extends ViewDataBinding {
  public final CustomTextView label;
  public final ImageView icon;
  public final CustomEdittext input;
  public final TextInputLayout inputLayout;


  public FormFieldBinding(Object _bindingComponent, View _root, CustomTextView label,
      ImageView icon, CustomEdittext input, TextInputLayout inputLayout) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    this.label = label;
    this.icon = icon;
    this.input = input;
    this.inputLayout = inputLayout;
  }
}
