/*
 * Holds a typed reference to a ViewPager for a data-bound layout; it passes 0 local fields, so it
 * observes nothing.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBinding extends ViewDataBinding {
  public final ViewPager viewPager;

  public PagerBinding(Object _bindingComponent, View _root, ViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.viewPager = viewPager;
  }
}
