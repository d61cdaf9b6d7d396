/*
 * Holds public references to the thirteen views of a row layout: a card, a cancel button, an arrow
 * icon, a details layout, a view-more layout and eight text views. A subclass locates the views
 * and passes them to the constructor, which stores each in a final field, so the references stay
 * fixed for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Field names need not match layout ids; the subclass decides which view fills which field.
 */
public abstract class OrderItemBaseBinding2 extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RelativeLayout viewMoreButton;

  @NonNull
  public final CustomTextView bondNameText;

  @NonNull
  public final CustomTextView priceText;

  @NonNull
  public final CustomTextView quantityText;

  @NonNull
  public final CustomTextView amountText;

  @NonNull
  public final CustomTextView orderTimeText;

  @NonNull
  public final CustomTextView orderNumberText;

  @NonNull
  public final CustomTextView statusText;

  @NonNull
  public final CustomTextView viewMoreText;

  public OrderItemBaseBinding2(@NonNull final Object _bindingComponent,
      @NonNull final View _root, final CardView cardView, final ImageButton cancelButton,
      final ImageView arrowIcon, final LinearLayout detailsLayout,
      final RelativeLayout viewMoreButton, final CustomTextView bondNameText,
      final CustomTextView priceText, final CustomTextView quantityText,
      final CustomTextView amountText, final CustomTextView orderTimeText,
      final CustomTextView orderNumberText, final CustomTextView statusText,
      final CustomTextView viewMoreText) {
    // The 0 is the local field count given to ViewDataBinding, so this binding holds no slots for
    // watching observable objects.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.cancelButton = cancelButton;
    this.arrowIcon = arrowIcon;
    this.detailsLayout = detailsLayout;
    this.viewMoreButton = viewMoreButton;
    this.bondNameText = bondNameText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.amountText = amountText;
    this.orderTimeText = orderTimeText;
    this.orderNumberText = orderNumberText;
    this.statusText = statusText;
    this.viewMoreText = viewMoreText;
  }
}
