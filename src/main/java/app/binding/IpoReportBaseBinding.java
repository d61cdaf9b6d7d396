/*
 * Holds the views of one OFS application row together with the application shown in it. The
 * constructor stores every view in a final field. The application sits in the public, non-final
 * report field. setReport is left abstract, so a concrete subclass decides how a new application
 * reaches that field and the texts. The card, the expand button with its arrow icon, the details
 * layout and the modify and cancel buttons sit beside eleven text views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.ipo.model.IpoReportModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of one OFS application row: the texts the report fills in, the expandable details and the
 * modify and cancel buttons.
 */
public abstract class IpoReportBaseBinding extends ViewDataBinding {

    public final CardView cardView;

    public final ImageButton cancelButton;

    public final ImageButton modifyButton;

    public final ImageView arrowIcon;

    public final LinearLayout expandButton;

    public final LinearLayout detailsLayout;

    public final CustomTextView filledQuantityView;

    public final CustomTextView lotSizeView;

    public final CustomTextView marginView;

    public final CustomTextView noteView;

    public final CustomTextView priceView;

    public final CustomTextView productView;

    public final CustomTextView ratioView;

    public final CustomTextView referenceNoView;

    public final CustomTextView updatedTimeView;

    public final CustomTextView valueView;

    public final CustomTextView viewMoreText;

    public IpoReportBaseBinding(Object bindingComponent, View root, CardView cardView,
            ImageButton cancelButton, ImageButton modifyButton, ImageView arrowIcon,
            LinearLayout expandButton, LinearLayout detailsLayout,
            CustomTextView filledQuantityView, CustomTextView lotSizeView,
            CustomTextView marginView, CustomTextView noteView, CustomTextView priceView,
            CustomTextView productView, CustomTextView ratioView, CustomTextView referenceNoView,
            CustomTextView updatedTimeView, CustomTextView valueView, CustomTextView viewMoreText) {
        // The local field count is 0 because there is no included binding. The report field is an
        // ordinary Java field, not an observed slot.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.cancelButton = cancelButton;
        this.modifyButton = modifyButton;
        this.arrowIcon = arrowIcon;
        this.expandButton = expandButton;
        this.detailsLayout = detailsLayout;
        this.filledQuantityView = filledQuantityView;
        this.lotSizeView = lotSizeView;
        this.marginView = marginView;
        this.noteView = noteView;
        this.priceView = priceView;
        this.productView = productView;
        this.ratioView = ratioView;
        this.referenceNoView = referenceNoView;
        this.updatedTimeView = updatedTimeView;
        this.valueView = valueView;
        this.viewMoreText = viewMoreText;
    }

    /** The application shown in the row. */
    public IpoReportModel report;

    public abstract void setReport(@Nullable IpoReportModel report);
}
