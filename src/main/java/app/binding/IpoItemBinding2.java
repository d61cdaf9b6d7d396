/*
 * Declares the views a card-style IPO row binding exposes: six text views and the card, each
 * stored once as a final field in the constructor. It also declares a model field and an abstract
 * setter that a concrete subclass implements to bind a model.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.ipo.model.IpoModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class IpoItemBinding2 extends ViewDataBinding {
    public final CustomTextView symbolText;
    public final CustomTextView priceText;
    public final CustomTextView changeText;
    public final CustomTextView timeText;
    public final CustomTextView statusText;
    public final CustomTextView detailText;
    public final CardView cardView;

    /**
     * Nothing in this class assigns it, so it stays null unless it is set from outside or by a
     * subclass.
     */
    public IpoModel ipoItem;

    /**
     * Takes the root first and the binding component last, unlike the sibling bindings. The 0
     * passed to super means no observable local fields are tracked.
     */
    public IpoItemBinding2(View root,
                                 CardView cardView,
                                 CustomTextView symbolText,
                                 CustomTextView priceText,
                                 CustomTextView changeText,
                                 CustomTextView timeText,
                                 CustomTextView statusText,
                                 CustomTextView detailText,
                                 Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.symbolText = symbolText;
        this.priceText = priceText;
        this.changeText = changeText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.cardView = cardView;
    }

    public abstract void setIpoItem(IpoModel itemModel);
}
