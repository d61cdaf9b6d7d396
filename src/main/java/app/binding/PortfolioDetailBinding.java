/*
 * Abstract holder for 41 views of one screen, mixing texts, images, layouts, a list, a scroll
 * view, two recycler views, a swipe-refresh view and a synchronized horizontal scroller. It
 * declares no variables and passes 0 observable fields up, so it only gives callers typed access
 * to views. A concrete subclass finds the views and passes them to the single constructor, which
 * stores each into its final field in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.SyncHorizontalScrollView;

public abstract class PortfolioDetailBinding extends ViewDataBinding {

  /**
   * The numbered names say nothing about which layout view each holds; the view a subclass passes
   * in the matching constructor slot decides it.
   */
  public final CustomTextView text1;

  public final CustomTextView text2;

  public final CustomTextView text3;

  public final CustomTextView text4;

  public final CustomTextView text5;

  public final CustomTextView text6;

  public final ImageView image1;

  /**
   * Declared as the custom SyncHorizontalScrollView type, so a subclass must supply that class or
   * a subtype, not a plain HorizontalScrollView.
   */
  public final SyncHorizontalScrollView scrollSync;

  public final LinearLayout layout1;

  public final ImageView image2;

  public final ImageView image3;

  public final CardView card;

  /**
   * Typed as plain View, so any view class fits this slot without a cast failing.
   */
  public final View divider;

  public final RelativeLayout layout2;

  public final RelativeLayout layout3;

  public final LinearLayout layout4;

  public final LinearLayout layout5;

  public final CustomTextView text7;

  public final CustomTextView text8;

  public final CustomTextView text9;

  public final ListView list;

  public final ScrollView scroll;

  public final CustomTextView text10;

  public final CustomTextView text11;

  public final CustomSwipeRefresh swipeRefresh;

  public final CustomTextView text12;

  public final RecyclerView recycler1;

  public final RecyclerView recycler2;

  public final ImageView image4;

  public final ImageView image5;

  public final ImageView image6;

  public final CustomTextView text13;

  public final CustomTextView text14;

  public final ImageView image7;

  public final CustomTextView text15;

  public final CustomTextView text16;

  public final CustomTextView text17;

  public final CustomTextView text18;

  public final CustomTextView text19;

  public final CustomTextView text20;

  public final CustomTextView text21;

  /**
   * Parameters are positional and many share a type, so passing two CustomTextView or ImageView
   * arguments in swapped order still compiles but exposes each view under the other's field name;
   * check every call site against this order when adding or moving a parameter.
   */
  public PortfolioDetailBinding(Object _bindingComponent, View _root,
      CustomTextView text1, CustomTextView text2, CustomTextView text3, CustomTextView text4,
      CustomTextView text5, CustomTextView text6, ImageView image1,
      SyncHorizontalScrollView scrollSync, LinearLayout layout1, ImageView image2, ImageView image3,
      CardView card, View divider, RelativeLayout layout2, RelativeLayout layout3,
      LinearLayout layout4, LinearLayout layout5, CustomTextView text7, CustomTextView text8,
      CustomTextView text9, ListView list, ScrollView scroll, CustomTextView text10,
      CustomTextView text11, CustomSwipeRefresh swipeRefresh, CustomTextView text12,
      RecyclerView recycler1, RecyclerView recycler2, ImageView image4, ImageView image5,
      ImageView image6, CustomTextView text13, CustomTextView text14, ImageView image7,
      CustomTextView text15, CustomTextView text16, CustomTextView text17, CustomTextView text18,
      CustomTextView text19, CustomTextView text20, CustomTextView text21) {
    // The 0 is the count of observable local fields; this class registers none, so no field-change
    // callback is routed through it.
    super(_bindingComponent, _root, 0);
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.image1 = image1;
    this.scrollSync = scrollSync;
    this.layout1 = layout1;
    this.image2 = image2;
    this.image3 = image3;
    this.card = card;
    this.divider = divider;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.list = list;
    this.scroll = scroll;
    this.text10 = text10;
    this.text11 = text11;
    this.swipeRefresh = swipeRefresh;
    this.text12 = text12;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.text13 = text13;
    this.text14 = text14;
    this.image7 = image7;
    this.text15 = text15;
    this.text16 = text16;
    this.text17 = text17;
    this.text18 = text18;
    this.text19 = text19;
    this.text20 = text20;
    this.text21 = text21;
  }
}
