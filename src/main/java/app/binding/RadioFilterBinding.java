/*
 * Holds the views of a filter layout: seven radio buttons, two checkboxes, two radio groups, a
 * separator and a label. Subclasses pass the views in constructor order, and because every field
 * is final, each reference stays fixed for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class RadioFilterBinding extends ViewDataBinding {
  public final CustomRadioButton radioFirst;

  public final CustomRadioButton radioSecond;

  public final CustomRadioButton radioThird;

  public final CustomRadioButton radioFourth;

  public final CustomRadioButton radioFifth;

  public final CustomRadioButton radioSixth;

  public final CustomRadioButton radioSeventh;

  public final CustomCheckbox checkboxFirst;

  public final CustomCheckbox checkboxSecond;

  public final View separator;

  public final RadioGroup groupPrimary;

  public final RadioGroup groupSecondary;

  public final CustomTextView labelView;

  /**
   * Parameter order matches field order; the seven buttons share one type, so the compiler cannot
   * catch a subclass passing two of them swapped, which would bind each to the other's field.
   */
  public RadioFilterBinding(Object _bindingComponent, View _root,
      CustomRadioButton radioFirst, CustomRadioButton radioSecond, CustomRadioButton radioThird,
      CustomRadioButton radioFourth, CustomRadioButton radioFifth, CustomRadioButton radioSixth,
      CustomRadioButton radioSeventh, CustomCheckbox checkboxFirst, CustomCheckbox checkboxSecond,
      View separator, RadioGroup groupPrimary, RadioGroup groupSecondary,
      CustomTextView labelView) {
    // 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.radioFourth = radioFourth;
    this.radioFifth = radioFifth;
    this.radioSixth = radioSixth;
    this.radioSeventh = radioSeventh;
    this.checkboxFirst = checkboxFirst;
    this.checkboxSecond = checkboxSecond;
    this.separator = separator;
    this.groupPrimary = groupPrimary;
    this.groupSecondary = groupSecondary;
    this.labelView = labelView;
  }
}
