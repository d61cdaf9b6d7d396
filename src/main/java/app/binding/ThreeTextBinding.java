/*
 * Holds three CustomTextView references, stored once by the constructor; the 0 given to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class ThreeTextBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView firstText;

  @NonNull
  public final CustomTextView secondText;

  @NonNull
  public final CustomTextView thirdText;

  public ThreeTextBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      CustomTextView firstText, CustomTextView secondText, CustomTextView thirdText) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
