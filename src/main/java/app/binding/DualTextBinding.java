/*
 * Abstract holder for two text views that a concrete binding passes in; the 0 given to
 * ViewDataBinding means it tracks no observable fields, and both fields are fixed once
 * constructed.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class DualTextBinding extends ViewDataBinding {

  public final CustomTextView firstText;

  public final CustomTextView secondText;

  public DualTextBinding(Object _bindingComponent, View _root,
      com.renbevel.genericmodule.customViews.CustomTextView firstText
      , com.renbevel.genericmodule.customViews.CustomTextView secondText
  ) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
