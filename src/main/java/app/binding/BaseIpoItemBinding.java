/*
 * Holds one IPO application row's views as final fields, plus a mutable report field that
 * setReport is there to feed. The constructor stores the views once after handing the root to
 * ViewDataBinding, and setReport is abstract, so the concrete subclass decides how the report
 * reaches the texts.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.ipo.model.IpoReportModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of one IPO application row: the texts the report fills in, the expandable details and the
 * modify and cancel buttons.
 */
public abstract class BaseIpoItemBinding extends ViewDataBinding {

    public final CardView cardView;

    public final ImageButton cancelButton;

    public final ImageButton modifyButton;

    public final ImageView arrowIcon;

    public final LinearLayout headerLayout;

    public final LinearLayout detailsLayout;

    public final CustomTextView amountText;

    public final CustomTextView descriptionText;

    public final CustomTextView clientIdText;

    public final CustomTextView expiryDateText;

    public final CustomTextView categoryText;

    public final CustomTextView viewDetailsText;

    public final CustomTextView lotSizeText;

    public final CustomTextView titleText;

    public final CustomTextView orderIdText;

    public final CustomTextView priceText;

    public final CustomTextView productText;

    public final CustomTextView updatedTimeText;

    public final CustomTextView toggleText;

    /**
     * Six containers, buttons and icons come first, then thirteen CustomTextViews in a fixed
     * order. The call must match that order, because swapping two of the texts still compiles.
     */
    public BaseIpoItemBinding(Object bindingComponent, View root, CardView cardView,
            ImageButton cancelButton, ImageButton modifyButton, ImageView arrowIcon,
            LinearLayout headerLayout, LinearLayout detailsLayout, CustomTextView amountText,
            CustomTextView descriptionText, CustomTextView clientIdText,
            CustomTextView expiryDateText, CustomTextView categoryText,
            CustomTextView viewDetailsText, CustomTextView lotSizeText, CustomTextView titleText,
            CustomTextView orderIdText, CustomTextView priceText, CustomTextView productText,
            CustomTextView updatedTimeText, CustomTextView toggleText) {
        // Passing zero as the local field count means this binding watches no observable fields.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.cancelButton = cancelButton;
        this.modifyButton = modifyButton;
        this.arrowIcon = arrowIcon;
        this.headerLayout = headerLayout;
        this.detailsLayout = detailsLayout;
        this.amountText = amountText;
        this.descriptionText = descriptionText;
        this.clientIdText = clientIdText;
        this.expiryDateText = expiryDateText;
        this.categoryText = categoryText;
        this.viewDetailsText = viewDetailsText;
        this.lotSizeText = lotSizeText;
        this.titleText = titleText;
        this.orderIdText = orderIdText;
        this.priceText = priceText;
        this.productText = productText;
        this.updatedTimeText = updatedTimeText;
        this.toggleText = toggleText;
    }

    /** The application shown in the row. */
    public IpoReportModel mReport;

    /**
     * The mReport field above is public, not final and not set by the constructor, so it stays
     * null until something assigns it. How setReport stores the report and fills the views belongs
     * to the concrete subclass, so each row should be given its report through this method.
     */
    public abstract void setReport(IpoReportModel report);
}
