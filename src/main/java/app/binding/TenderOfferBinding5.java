/*
 * Abstract base for a tender-offer card binding. It holds the card, its title and value texts, and
 * a TenderOfferModel field, and leaves the binding passes to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.ipo.model.TenderOfferModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class TenderOfferBinding5 extends ViewDataBinding {
    public final CardView cardView;
    public final CustomTextView titleView;
    public final CustomTextView valueView;

    /**
     * Model that subclasses bind from.
     */
    public TenderOfferModel tenderOffer;

    public TenderOfferBinding5(View _root, CardView cardView, CustomTextView titleView,
                               CustomTextView valueView, Object _bindingComponent) {
        // 0 tells ViewDataBinding that no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

}
