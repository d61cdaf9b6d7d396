/*
 * Abstract binding that exposes one LinearLayout and passes 0 to the superclass, so it observes no
 * local fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBinding extends ViewDataBinding {
 public final LinearLayout linearLayout;

 public SingleLayoutBinding(Object _bindingComponent, View _root
  , LinearLayout linearLayout) {
  super(_bindingComponent, _root, 0);
  this.linearLayout = linearLayout;
 }
}
