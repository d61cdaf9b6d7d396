/*
 * Abstract binding for an IPO details card that exposes nine views as final fields, plus one
 * mutable model reference. The constructor only stores the views and observes no local fields.
 * Applying a model is left to a subclass's setIpoModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.ipo.model.IpoModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class IpoDetailsBinding extends ViewDataBinding {
    public final CustomTextView titleText;
    public final CardView cardView;
    public final CustomTextView symbolText;
    public final CustomTextView priceText;
    public final CustomTextView quantityText;
    public final CustomTextView dateText;
    public final CustomTextView statusText;
    public final CustomTextView amountText;
    public final CustomTextView descriptionText;

    /**
     * This field is public and non-final and starts null; nothing here writes it.
     */
    public IpoModel mIpoModel;

    public IpoDetailsBinding(Object object, View view,
                                CustomTextView titleText,
                                CardView cardView,
                                CustomTextView symbolText,
                                CustomTextView priceText,
                                CustomTextView quantityText,
                                CustomTextView dateText,
                                CustomTextView statusText,
                                CustomTextView amountText,
                                CustomTextView descriptionText) {
        // Zero local fields means changes inside the model are not observed through this base
        // class.
        super(object, view, 0);
        this.titleText = titleText;
        this.cardView = cardView;
        this.symbolText = symbolText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.descriptionText = descriptionText;
    }

    /**
     * The parameter may be null, so an implementation must cope with a missing model.
     */
    public abstract void setIpoModel(@Nullable IpoModel ipoModel);
}
