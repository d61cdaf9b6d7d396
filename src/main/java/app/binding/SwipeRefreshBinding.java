/*
 * Abstract binding that keeps an included InvestmentValueBase header, a RelativeLayout, a
 * CustomSwipeRefresh and seven text views as final fields. Subclasses map a layout and pass these
 * views in.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class SwipeRefreshBinding extends ViewDataBinding {
 public final InvestmentValueBase header;
 public final RelativeLayout contentLayout;
 public final CustomSwipeRefresh swipeRefresh;
 public final CustomTextView titleText;
 public final CustomTextView subtitleText;
 public final CustomTextView valueText;
 public final CustomTextView changeText;
 public final CustomTextView statusText;
 public final CustomTextView footerText;
 public final CustomTextView emptyText;

 public SwipeRefreshBinding(Object _bindingComponent, View _root
  , InvestmentValueBase header
  , RelativeLayout contentLayout
  , CustomSwipeRefresh swipeRefresh
  , CustomTextView titleText
  , CustomTextView subtitleText
  , CustomTextView valueText
  , CustomTextView changeText
  , CustomTextView statusText
  , CustomTextView footerText
  , CustomTextView emptyText
 ) {
  // The 1 reserves one local field slot for observation, which a subclass can use for the included
  // header under id 0.
  super(_bindingComponent, _root, 1);
  this.header = header;
  this.contentLayout = contentLayout;
  this.swipeRefresh = swipeRefresh;
  this.titleText = titleText;
  this.subtitleText = subtitleText;
  this.valueText = valueText;
  this.changeText = changeText;
  this.statusText = statusText;
  this.footerText = footerText;
  this.emptyText = emptyText;
 }
}
