/*
 * Abstract base that keeps a title view, a content LinearLayout and a ViewPager from the inflated
 * layout in final fields; it observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class TabPagerBinding extends ViewDataBinding {

   public final LinearLayout contentLayout;
   public final ViewPager pager;
   public final CustomTextView titleText;

   /**
    * The title comes first here, though it is declared last among the fields.
    */
   public TabPagerBinding(Object _bindingComponent, View _root, CustomTextView titleText, LinearLayout contentLayout, ViewPager pager) {
      super(_bindingComponent, _root, 0);
      this.titleText = titleText;
      this.contentLayout = contentLayout;
      this.pager = pager;
   }
}
