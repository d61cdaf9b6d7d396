/*
 * Abstract holder for one ImageView handed in by a subclass; it tracks no observable fields and
 * binds no variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {

  public final ImageView imageView;

  public ImageOnlyBinding(Object _bindingComponent, View _root, ImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }
}
