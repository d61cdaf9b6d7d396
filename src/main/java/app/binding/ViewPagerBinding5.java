package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Layout mapping class for layout that contains a view pager
 */

public abstract class ViewPagerBinding5 extends ViewDataBinding {

    public final ViewPager viewPager;

    /**
     * The base gets 0 observed fields, since this only holds the pager view.
     */
    public ViewPagerBinding5(Object bindingComponent, View root, ViewPager viewPager) {
        super(bindingComponent, root, 0);

        this.viewPager = viewPager;
    }
}
