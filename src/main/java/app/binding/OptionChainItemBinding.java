/*
 * Declares the view references for one option chain row: 21 FontTextViews, 5 LinearLayouts and 2
 * ImageViews, each stored as a final field in the constructor. A concrete subclass supplies
 * setOptionItem to push an OptionListModel into these views. The base itself tracks no observable
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.detailquote.model.optionchain.OptionListModel;
import com.renbevel.genericmodule.customViews.FontTextView;

public abstract class OptionChainItemBinding extends ViewDataBinding {
    /**
     * The bid and ask price and quantity texts are passed together with depthLayout at the start
     * of the constructor.
     */
    public final FontTextView bidPriceText;
    public final FontTextView bidQtyText;
    public final FontTextView askPriceText;
    public final FontTextView askQtyText;
    public final LinearLayout depthLayout;
    /**
     * Row-level texts, passed after depthLayout and before the two icons.
     */
    public final FontTextView ltpText;
    public final FontTextView oiText;
    public final FontTextView volumeText;
    public final FontTextView changeText;
    public final FontTextView changePercentText;
    /**
     * The call and put icons and rows come next in the constructor, followed by actionsLayout and
     * then the four call and put texts.
     */
    public final ImageView callIcon;
    public final ImageView putIcon;
    public final LinearLayout callRowLayout;
    public final LinearLayout putRowLayout;
    public final LinearLayout actionsLayout;
    public final FontTextView callLtpText;
    public final FontTextView callOiText;
    public final FontTextView putLtpText;
    public final FontTextView putOiText;
    /**
     * strikeLayout, strikeText and the seven texts after them close the argument list, in field
     * order.
     */
    public final LinearLayout strikeLayout;
    public final FontTextView strikeText;
    public final FontTextView ivText;
    public final FontTextView deltaText;
    public final FontTextView gammaText;
    public final FontTextView thetaText;
    public final FontTextView vegaText;
    public final FontTextView rhoText;
    public final FontTextView breakEvenText;

    public OptionListModel optionItem;

    /**
     * Parameters follow the field declaration order exactly. Since 21 of them share the
     * FontTextView type and 5 share LinearLayout, putting two in the wrong place still compiles
     * and silently swaps which view each field holds.
     */
    public OptionChainItemBinding(Object bindingComponent, View root,
                                     FontTextView bidPriceText,
                                     FontTextView bidQtyText,
                                     FontTextView askPriceText,
                                     FontTextView askQtyText,
                                     LinearLayout depthLayout,
                                     FontTextView ltpText,
                                     FontTextView oiText,
                                     FontTextView volumeText,
                                     FontTextView changeText,
                                     FontTextView changePercentText,
                                     ImageView callIcon,
                                     ImageView putIcon,
                                     LinearLayout callRowLayout,
                                     LinearLayout putRowLayout,
                                     LinearLayout actionsLayout,
                                     FontTextView callLtpText,
                                     FontTextView callOiText,
                                     FontTextView putLtpText,
                                     FontTextView putOiText,
                                     LinearLayout strikeLayout,
                                     FontTextView strikeText,
                                     FontTextView ivText,
                                     FontTextView deltaText,
                                     FontTextView gammaText,
                                     FontTextView thetaText,
                                     FontTextView vegaText,
                                     FontTextView rhoText,
                                     FontTextView breakEvenText) {
        // 0 is the local field count: this binding registers no observable fields of its own.
        super(bindingComponent, root, 0);
        this.bidPriceText = bidPriceText;
        this.bidQtyText = bidQtyText;
        this.askPriceText = askPriceText;
        this.askQtyText = askQtyText;
        this.depthLayout = depthLayout;
        this.ltpText = ltpText;
        this.oiText = oiText;
        this.volumeText = volumeText;
        this.changeText = changeText;
        this.changePercentText = changePercentText;
        this.callIcon = callIcon;
        this.putIcon = putIcon;
        this.callRowLayout = callRowLayout;
        this.putRowLayout = putRowLayout;
        this.actionsLayout = actionsLayout;
        this.callLtpText = callLtpText;
        this.callOiText = callOiText;
        this.putLtpText = putLtpText;
        this.putOiText = putOiText;
        this.strikeLayout = strikeLayout;
        this.strikeText = strikeText;
        this.ivText = ivText;
        this.deltaText = deltaText;
        this.gammaText = gammaText;
        this.thetaText = thetaText;
        this.vegaText = vegaText;
        this.rhoText = rhoText;
        this.breakEvenText = breakEvenText;
    }

    /**
     * Abstract, so each subclass decides how the model's values reach the views and whether it
     * also stores the model in optionItem.
     */
    public abstract void setOptionItem(OptionListModel optionItem);
}
