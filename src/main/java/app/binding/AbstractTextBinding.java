/*
 * Holds the views of a data-binding layout with five text views and a ScripHolding model.
 * Subclasses do the view lookup and implement setViewModel to store the model and schedule a
 * rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;
import app.model.ScripHolding;

public abstract class AbstractTextBinding
  extends ViewDataBinding
{
  public ScripHolding viewModel;
  public final CustomTextView titleView;
  public final CustomTextView exchangeView;
  public final CustomTextView priceView;
  public final CustomTextView dateView;
  public final CustomTextView statusView;
  
  public AbstractTextBinding(Object bindingComponent, View root, CustomTextView titleView, CustomTextView exchangeView, CustomTextView priceView, CustomTextView dateView, CustomTextView statusView)
  {
    // The zero tells ViewDataBinding that there are no observable local fields, so changes inside
    // the model are not watched.
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.exchangeView = exchangeView;
    this.priceView = priceView;
    this.dateView = dateView;
    this.statusView = statusView;
  }
  
  public abstract void setViewModel(ScripHolding viewModel);
}
