/*
 * Holds the views of a screen with an included toolbar binding, a progress bar, a RecyclerView and
 * two text views; subclasses pass in the views they find.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {
  /**
   * A binding of an included layout rather than a plain view, so the toolbar's own views are
   * reached through it.
   */
  public final BaseQuoteBinding toolbar;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final CustomTextView firstText;

  public final CustomTextView secondText;

  public ProgressRecyclerBinding(Object _bindingComponent, View _root,
      BaseQuoteBinding toolbar, ProgressBar progressBar, RecyclerView recyclerView,
      CustomTextView firstText, CustomTextView secondText) {
    // The 1 reserves one observable local field slot, where the other bases here pass 0.
    super(_bindingComponent, _root, 1);
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
