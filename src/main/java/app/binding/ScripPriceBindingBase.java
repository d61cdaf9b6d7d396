package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the LTP strip: symbol, description, last price and change, with the cash
 * price row.
 */
public abstract class ScripPriceBindingBase extends ViewDataBinding {
    public final RelativeLayout layoutInCash;
    public final RelativeLayout rootLayout;
    public final CustomTextView tvCashChange;
    public final CustomTextView tvCashLtp;
    public final CustomTextView changeText;
    public final CustomTextView descriptionText;
    public final CustomTextView ltpText;
    public final CustomTextView symbolText;

    public ScripPriceBindingBase(Object bindingComponent, View root, RelativeLayout layoutInCash,
            RelativeLayout rootLayout, CustomTextView tvCashChange, CustomTextView tvCashLtp,
            CustomTextView changeText, CustomTextView descriptionText, CustomTextView ltpText,
            CustomTextView symbolText) {
        super(bindingComponent, root, 0);
        this.layoutInCash = layoutInCash;
        this.rootLayout = rootLayout;
        this.tvCashChange = tvCashChange;
        this.tvCashLtp = tvCashLtp;
        this.changeText = changeText;
        this.descriptionText = descriptionText;
        this.ltpText = ltpText;
        this.symbolText = symbolText;
    }
}
