/*
 * Holds the views of a card that shows one tender offer: an arrow icon, a details section, a
 * view-more section and nine text views. The model lives in mTenderOffer, and subclasses decide
 * through setOffer how its values reach the text views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.ipo.model.TenderOfferModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class TenderOfferBinding3 extends ViewDataBinding {
  public final CardView cardView;

  public final ImageView ivArrow;

  public final LinearLayout detailsLayout;

  public final LinearLayout viewMoreLayout;

  public final CustomTextView label1;

  public final CustomTextView tvLastTradedPrice;

  public final CustomTextView label3;

  public final CustomTextView tvOfferType;

  public final CustomTextView tvPriceLabel;

  public final CustomTextView label6;

  public final CustomTextView label7;

  public final CustomTextView label8;

  public final CustomTextView tvViewMore;

  /**
   * The variable bound to the layout; setOffer sets it.
   */
  public TenderOfferModel mTenderOffer;

  public TenderOfferBinding3(Object _bindingComponent, View _root,
      CardView cardView, ImageView ivArrow, LinearLayout detailsLayout,
      LinearLayout viewMoreLayout, CustomTextView label1, CustomTextView tvLastTradedPrice,
      CustomTextView label3, CustomTextView tvOfferType, CustomTextView tvPriceLabel, CustomTextView label6,
      CustomTextView label7, CustomTextView label8, CustomTextView tvViewMore) {
    // Declares zero observable local fields to the base.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.ivArrow = ivArrow;
    this.detailsLayout = detailsLayout;
    this.viewMoreLayout = viewMoreLayout;
    this.label1 = label1;
    this.tvLastTradedPrice = tvLastTradedPrice;
    this.label3 = label3;
    this.tvOfferType = tvOfferType;
    this.tvPriceLabel = tvPriceLabel;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.tvViewMore = tvViewMore;
  }

  /**
   * Left to subclasses; nothing in this class reads mTenderOffer.
   */
  public abstract void setOffer(TenderOfferModel tenderOffer);
}
