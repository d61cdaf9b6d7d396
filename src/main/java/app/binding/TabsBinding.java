package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbevel.genericmodule.customLibrary.smarttablayout.SmartTabLayout;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Holds a header, tab strip and pager; no variables or observables are tracked.
 */
public abstract class TabsBinding extends ViewDataBinding {

  public final CustomTextView headerText;

  public final SmartTabLayout tabLayout;

  public final ViewPager viewPager;

  public TabsBinding(Object _bindingComponent, View _root,
      CustomTextView headerText, SmartTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.headerText = headerText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
