/*
 * Abstract binding whose only exposed view is the root RelativeLayout, supplied by the subclass.
 * It reserves no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  public RelativeBinding(Object _bindingComponent, View _root,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
