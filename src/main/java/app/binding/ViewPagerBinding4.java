/*
 * Keeps the one ViewPager of a layout, set once by the constructor; the 0 passed up means no
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBinding4 extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  public ViewPagerBinding4(@NonNull Object _bindingComponent, @NonNull View _root,
      ViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.viewPager = viewPager;
  }
}
