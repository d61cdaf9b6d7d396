/*
 * Holds two custom radio buttons for a layout binding; subclasses pass in the views they find in
 * the layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomRadioButton;

public abstract class DualRadioBinding extends ViewDataBinding {
  public final CustomRadioButton radioFirst;

  public final CustomRadioButton radioSecond;

  public DualRadioBinding(Object _bindingComponent, View _root,
      CustomRadioButton radioFirst, CustomRadioButton radioSecond) {
    // The 0 is the count of observable local fields the base tracks.
    super(_bindingComponent, _root, 0);
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
  }
}
