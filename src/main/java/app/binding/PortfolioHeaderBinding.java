/*
 * Abstract binding for a portfolio header layout. It combines a nested BaseQuoteBinding with an
 * arrow icon, two layouts and twenty text views covering address, bank, contact, identity and
 * order fields. The subclass constructor supplies every one of these objects, and each is kept in
 * a final field. Unlike the other abstract bindings in this package, it reserves one observable
 * local field slot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class PortfolioHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  /**
   * A binding rather than a view. It has its own dirty flags and rebind cycle, separate from those
   * of this binding.
   */
  @NonNull
  public final BaseQuoteBinding header;

  /**
   * A layout that groups further details. Showing or hiding it is left to whatever code uses this
   * binding.
   */
  @NonNull
  public final LinearLayout moreDetailsLayout;

  /**
   * A layout that holds the DP id row, separate from dpIdText itself.
   */
  @NonNull
  public final RelativeLayout dpIdLayout;

  /**
   * The address is split across three fields: addressLine1Text, addressLine2Text and
   * addressLine3Text. The third is declared further down, after emailText.
   */
  @NonNull
  public final CustomTextView addressLine1Text;

  @NonNull
  public final CustomTextView addressLine2Text;

  /**
   * Two bank account fields are kept, and each is filled independently.
   */
  @NonNull
  public final CustomTextView bankAccount1Text;

  @NonNull
  public final CustomTextView bankAccount2Text;

  @NonNull
  public final CustomTextView cityText;

  @NonNull
  public final CustomTextView bondNameText;

  @NonNull
  public final CustomTextView confirmButton;

  @NonNull
  public final CustomTextView customerIdText;

  @NonNull
  public final CustomTextView dpIdText;

  @NonNull
  public final CustomTextView emailText;

  @NonNull
  public final CustomTextView addressLine3Text;

  /**
   * priceText, quantityText and orderValueText sit alongside the customer details in the same
   * header.
   */
  @NonNull
  public final CustomTextView priceText;

  @NonNull
  public final CustomTextView quantityText;

  @NonNull
  public final CustomTextView orderValueText;

  @NonNull
  public final CustomTextView panText;

  @NonNull
  public final CustomTextView pinCodeText;

  @NonNull
  public final CustomTextView stateText;

  @NonNull
  public final CustomTextView mobileText;

  @NonNull
  public final CustomTextView countryText;

  @NonNull
  public final CustomTextView viewMoreText;

  /**
   * The parameter order matches the field order and must match what the generated subclass passes.
   * Swapping two views of the same CustomTextView type would still compile, but it would bind the
   * wrong views.
   */
  public PortfolioHeaderBinding(Object _bindingComponent, View _root,
      ImageView arrowIcon, BaseQuoteBinding header, LinearLayout moreDetailsLayout,
      RelativeLayout dpIdLayout, CustomTextView addressLine1Text, CustomTextView addressLine2Text,
      CustomTextView bankAccount1Text, CustomTextView bankAccount2Text, CustomTextView cityText,
      CustomTextView bondNameText, CustomTextView confirmButton, CustomTextView customerIdText,
      CustomTextView dpIdText, CustomTextView emailText, CustomTextView addressLine3Text,
      CustomTextView priceText, CustomTextView quantityText, CustomTextView orderValueText,
      CustomTextView panText, CustomTextView pinCodeText, CustomTextView stateText,
      CustomTextView mobileText, CustomTextView countryText, CustomTextView viewMoreText) {
    // ViewDataBinding sizes its field observers from this count. Here it is one, whereas every
    // other abstract binding in this package uses zero.
    super(_bindingComponent, _root, 1);
    this.arrowIcon = arrowIcon;
    // Keeps the included binding so that callers can reach its views through header.
    this.header = header;
    this.moreDetailsLayout = moreDetailsLayout;
    this.dpIdLayout = dpIdLayout;
    this.addressLine1Text = addressLine1Text;
    this.addressLine2Text = addressLine2Text;
    this.bankAccount1Text = bankAccount1Text;
    this.bankAccount2Text = bankAccount2Text;
    this.cityText = cityText;
    this.bondNameText = bondNameText;
    this.confirmButton = confirmButton;
    this.customerIdText = customerIdText;
    this.dpIdText = dpIdText;
    this.emailText = emailText;
    this.addressLine3Text = addressLine3Text;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.orderValueText = orderValueText;
    this.panText = panText;
    this.pinCodeText = pinCodeText;
    this.stateText = stateText;
    this.mobileText = mobileText;
    this.countryText = countryText;
    this.viewMoreText = viewMoreText;
  }
}
