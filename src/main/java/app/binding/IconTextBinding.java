/*
 * Abstract holder pairing an image view with a text view, supplied by a subclass constructor; it
 * tracks no observable fields (the 0 passed up) and declares no variables.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class IconTextBinding extends ViewDataBinding {

  public final AppCompatImageView icon;

  public final CustomTextView label;

  public IconTextBinding(Object _bindingComponent, View _root,
      androidx.appcompat.widget.AppCompatImageView icon, CustomTextView label) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.label = label;
  }
}
