/*
 * Holds typed references to the nineteen views of one basket order row: texts, a selection
 * checkbox, a drag handle, a more button, an info button and the layouts around them. A concrete
 * subclass passes every view to the constructor, which stores each in a final field. Callers then
 * read and write the row through these fields directly, and the references cannot change after
 * construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for a basket order row.
 */
public abstract class ScripRowBinding extends ViewDataBinding {
    /**
     * Note that the declared order here is not grouped by type; the side text comes before the
     * checkbox and layouts.
     */
    public final CustomTextView sideText;
    /**
     * The checkbox reference lets callers read or set the row's checked state directly.
     */
    public final CustomCheckbox selectCheckBox;
    public final RelativeLayout bracketContainer;
    /**
     * The drag handle and info button are separate ImageViews, so a listener set on one does not
     * cover the other.
     */
    public final ImageView dragHandle;
    public final LinearLayout moreButton;
    public final LinearLayout rootLayout;
    public final CustomTextView bookProfitText;
    public final CustomTextView editLabel;
    public final CustomTextView exchangeText;
    public final CustomTextView expiryText;
    public final CustomTextView ltpText;
    public final CustomTextView optionText;
    public final CustomTextView priceText;
    public final CustomTextView productText;
    public final CustomTextView quantityText;
    public final CustomTextView addedOnText;
    public final CustomTextView symbolText;
    public final CustomTextView stopLossText;
    public final ImageView infoButton;

    /**
     * The arguments map to the fields in declared order. Thirteen of them are CustomTextView and
     * two are ImageView, so a swap between same-typed arguments compiles but binds the wrong view.
     */
    public ScripRowBinding(Object bindingComponent, View root, CustomTextView sideText,
            CustomCheckbox selectCheckBox, RelativeLayout bracketContainer, ImageView dragHandle,
            LinearLayout moreButton, LinearLayout rootLayout, CustomTextView bookProfitText,
            CustomTextView editLabel, CustomTextView exchangeText, CustomTextView expiryText,
            CustomTextView ltpText, CustomTextView optionText, CustomTextView priceText,
            CustomTextView productText, CustomTextView quantityText, CustomTextView addedOnText,
            CustomTextView symbolText, CustomTextView stopLossText, ImageView infoButton) {
        // A local field count of 0 means this row tracks no observable data fields.
        super(bindingComponent, root, 0);
        this.sideText = sideText;
        this.selectCheckBox = selectCheckBox;
        this.bracketContainer = bracketContainer;
        this.dragHandle = dragHandle;
        this.moreButton = moreButton;
        this.rootLayout = rootLayout;
        this.bookProfitText = bookProfitText;
        this.editLabel = editLabel;
        this.exchangeText = exchangeText;
        this.expiryText = expiryText;
        this.ltpText = ltpText;
        this.optionText = optionText;
        this.priceText = priceText;
        this.productText = productText;
        this.quantityText = quantityText;
        this.addedOnText = addedOnText;
        this.symbolText = symbolText;
        this.stopLossText = stopLossText;
        this.infoButton = infoButton;
    }
}
