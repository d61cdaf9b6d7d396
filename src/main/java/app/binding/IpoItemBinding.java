/*
 * Abstract data binding for one IPO list item. It holds eleven views and an IpoModel that concrete
 * subclasses bind through setIpoModel. The subclass constructor supplies every view, and each is
 * kept in a final field for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.ipo.model.IpoModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class IpoItemBinding extends ViewDataBinding {
  /**
   * Public and not final. This class never reads it, so what it holds depends on how subclasses
   * implement setIpoModel.
   */
  public IpoModel ipoModel;

  @NonNull
  public final CustomTextView nameText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CustomTextView priceText;

  @NonNull
  public final CustomTextView qtyText;

  @NonNull
  public final CustomTextView dateText;

  @NonNull
  public final CustomTextView statusText;

  @NonNull
  public final CustomTextView rateText;

  @NonNull
  public final CustomTextView amountText;

  @NonNull
  public final CustomTextView remarkText;

  public IpoItemBinding(Object _bindingComponent, View _root,
      CustomTextView nameText, CardView cardView, RelativeLayout topLayout,
      RelativeLayout bottomLayout, CustomTextView priceText, CustomTextView qtyText,
      CustomTextView dateText, CustomTextView statusText, CustomTextView rateText,
      CustomTextView amountText, CustomTextView remarkText) {
    // The count of zero means this binding tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.cardView = cardView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.priceText = priceText;
    this.qtyText = qtyText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.rateText = rateText;
    this.amountText = amountText;
    this.remarkText = remarkText;
  }

  /**
   * The parameter is nullable, so every implementation must cope with having no model to show.
   */
  public abstract void setIpoModel(@Nullable IpoModel model);
}
