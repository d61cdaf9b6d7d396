/*
 * Holds the views of one pay-when-you-profit trade row as final fields, set once by a concrete
 * subclass through the constructor. Five layout fields sit beside an arrow image and sixteen text
 * views: buyIndicator, sellIndicator, expandButton, detailsContainer and rootLayout. The texts
 * include three badges: freeBadge, newPositionBadge and existingPositionBadge. No included binding
 * is present, so nothing beyond the binding itself is observed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for a pay-when-you-profit trade row: scrip, buy and sell legs, brokerage,
 * profit or loss and an expandable details panel.
 */
public abstract class OrderItemBaseBinding extends ViewDataBinding {
    public final ImageView expandArrow;
    /**
     * buyIndicator and sellIndicator are RelativeLayouts, not texts. The buy and sell values go to
     * buyText and sellText.
     */
    public final RelativeLayout buyIndicator;
    public final LinearLayout detailsContainer;
    public final RelativeLayout sellIndicator;
    public final RelativeLayout expandButton;
    public final LinearLayout rootLayout;
    public final CustomTextView brokerageText;
    public final CustomTextView brokerageSavedText;
    public final CustomTextView buyText;
    public final CustomTextView exchangeText;
    public final CustomTextView freeBadge;
    public final CustomTextView netText;
    public final CustomTextView newPositionBadge;
    public final CustomTextView orderIdText;
    public final CustomTextView productTypeText;
    public final CustomTextView plAmountText;
    public final CustomTextView remarksText;
    public final CustomTextView scripNameText;
    public final CustomTextView sellText;
    /**
     * existingPositionBadge comes after sellText in the constructor, apart from newPositionBadge,
     * so check its position when passing arguments.
     */
    public final CustomTextView existingPositionBadge;
    public final CustomTextView firstTradeTimeText;
    public final CustomTextView viewToggleText;

    /**
     * The constructor takes twenty-two views after root, with sixteen CustomTextView arguments
     * among them. The compiler cannot catch two swapped ones, so callers must keep exactly this
     * order.
     */
    public OrderItemBaseBinding(Object bindingComponent, View root, ImageView expandArrow,
            RelativeLayout buyIndicator, LinearLayout detailsContainer,
            RelativeLayout sellIndicator, RelativeLayout expandButton, LinearLayout rootLayout,
            CustomTextView brokerageText, CustomTextView brokerageSavedText,
            CustomTextView buyText, CustomTextView exchangeText, CustomTextView freeBadge,
            CustomTextView netText, CustomTextView newPositionBadge, CustomTextView orderIdText,
            CustomTextView productTypeText, CustomTextView plAmountText,
            CustomTextView remarksText, CustomTextView scripNameText, CustomTextView sellText,
            CustomTextView existingPositionBadge, CustomTextView firstTradeTimeText,
            CustomTextView viewToggleText) {
        // The local field count is 0 because every field is a plain view.
        super(bindingComponent, root, 0);
        this.expandArrow = expandArrow;
        this.buyIndicator = buyIndicator;
        this.detailsContainer = detailsContainer;
        this.sellIndicator = sellIndicator;
        this.expandButton = expandButton;
        this.rootLayout = rootLayout;
        this.brokerageText = brokerageText;
        this.brokerageSavedText = brokerageSavedText;
        this.buyText = buyText;
        this.exchangeText = exchangeText;
        this.freeBadge = freeBadge;
        this.netText = netText;
        this.newPositionBadge = newPositionBadge;
        this.orderIdText = orderIdText;
        this.productTypeText = productTypeText;
        this.plAmountText = plAmountText;
        this.remarksText = remarksText;
        this.scripNameText = scripNameText;
        this.sellText = sellText;
        this.existingPositionBadge = existingPositionBadge;
        this.firstTradeTimeText = firstTradeTimeText;
        this.viewToggleText = viewToggleText;
    }
}
