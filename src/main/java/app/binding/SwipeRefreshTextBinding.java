/*
 * Holds typed references to a SwipeRefreshLayout and eleven CustomTextViews, each assigned once in
 * the constructor, for subclasses that resolve them from a layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class SwipeRefreshTextBinding extends ViewDataBinding {
  public final SwipeRefreshLayout swipeRefresh;
  public final CustomTextView textView1;
  public final CustomTextView textView2;
  public final CustomTextView textView3;
  public final CustomTextView textView4;
  public final CustomTextView textView5;
  public final CustomTextView textView6;
  public final CustomTextView textView7;
  public final CustomTextView textView8;
  public final CustomTextView textView9;
  public final CustomTextView textView10;
  public final CustomTextView textView11;


  /**
   * Parameters arrive in field order and are stored unchanged; a subclass passes the views it
   * resolved, and none is checked for null here.
   */
  public SwipeRefreshTextBinding(Object _bindingComponent, View _root,
      SwipeRefreshLayout swipeRefresh, CustomTextView textView1,
      CustomTextView textView2, CustomTextView textView3, CustomTextView textView4,
      CustomTextView textView5, CustomTextView textView6, CustomTextView textView7,
      CustomTextView textView8, CustomTextView textView9, CustomTextView textView10,
      CustomTextView textView11) {
    // 0 local fields means this base binding observes no data on its own.
    super(_bindingComponent, _root, 0);
    this.swipeRefresh = swipeRefresh;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
  }
}
