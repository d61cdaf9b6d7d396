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
 * Base for order list items. It holds the views a subclass passes in, in the order of the
 * constructor's parameters.
 */
public abstract class OrderItemBaseBinding2 extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout hiddenLayout;

  @NonNull
  public final RelativeLayout viewMoreLayout;

  @NonNull
  public final CustomTextView companyNameText;

  @NonNull
  public final CustomTextView maxPriceText;

  @NonNull
  public final CustomTextView maxQtyText;

  @NonNull
  public final CustomTextView maxValueText;

  @NonNull
  public final CustomTextView orderDateTimeText;

  @NonNull
  public final CustomTextView orderIdText;

  @NonNull
  public final CustomTextView orderStatusText;

  @NonNull
  public final CustomTextView viewMoreText;

  /**
   * The parameter order is the contract with subclasses. Several arguments share the
   * CustomTextView type, so swapping two of them still compiles but shows the wrong text.
   */
  public OrderItemBaseBinding2(@NonNull final Object _bindingComponent,
      @NonNull final View _root, final CardView cardView, final ImageButton deleteButton,
      final ImageView arrowImage, final LinearLayout hiddenLayout,
      final RelativeLayout viewMoreLayout, final CustomTextView companyNameText,
      final CustomTextView maxPriceText, final CustomTextView maxQtyText,
      final CustomTextView maxValueText, final CustomTextView orderDateTimeText,
      final CustomTextView orderIdText, final CustomTextView orderStatusText,
      final CustomTextView viewMoreText) {
    // The 0 means no observable fields are tracked for change listeners.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.deleteButton = deleteButton;
    this.arrowImage = arrowImage;
    this.hiddenLayout = hiddenLayout;
    this.viewMoreLayout = viewMoreLayout;
    this.companyNameText = companyNameText;
    this.maxPriceText = maxPriceText;
    this.maxQtyText = maxQtyText;
    this.maxValueText = maxValueText;
    this.orderDateTimeText = orderDateTimeText;
    this.orderIdText = orderIdText;
    this.orderStatusText = orderStatusText;
    this.viewMoreText = viewMoreText;
  }
}
