/*
 * Abstract base whose only held view is a pager that can lock swiping. It tracks no observable
 * fields, hence the 0.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomSwipeLockViewPager;

public abstract class ViewPagerBinding2 extends ViewDataBinding {

  @NonNull
  public final CustomSwipeLockViewPager viewPager;

  public ViewPagerBinding2(Object _bindingComponent, View _root,
      CustomSwipeLockViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.viewPager = viewPager;
  }
}
