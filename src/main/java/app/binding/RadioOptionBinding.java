/*
 * Holds final references to an option row's icon, container layout, radio button and text, filled
 * in by a subclass that maps them from a layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class RadioOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final CustomRadioButton optionRadio;

  @NonNull
  public final CustomTextView optionText;

  /**
   * Views are stored as passed; none is checked here.
   */
  public RadioOptionBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      ImageView iconImage, LinearLayout optionLayout, CustomRadioButton optionRadio,
      CustomTextView optionText) {
    // Zero local fields, so no observable objects are tracked.
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.optionLayout = optionLayout;
    this.optionRadio = optionRadio;
    this.optionText = optionText;
  }
}
