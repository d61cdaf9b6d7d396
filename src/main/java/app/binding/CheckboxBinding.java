/*
 * Abstract data binding for a layout whose only exposed view is a CustomCheckbox. The subclass
 * passes the checkbox in, and no observable local fields are reserved.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomCheckbox;

public abstract class CheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CustomCheckbox checkBox;

  public CheckboxBinding(Object _bindingComponent, View _root,
      CustomCheckbox checkBox) {
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
  }
}
