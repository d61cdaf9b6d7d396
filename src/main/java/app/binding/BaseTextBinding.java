/*
 * Abstract binding base for a row of four text views driven by one TradeRecord model, whose setter
 * is left to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.TradeRecord;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class BaseTextBinding extends ViewDataBinding {

    public final CustomTextView firstText;

    public final CustomTextView secondText;

    public final CustomTextView thirdText;

    public final CustomTextView fourthText;

    /**
     * Written by subclasses through setModel; this base never reads it itself.
     */
    public TradeRecord model;

    public BaseTextBinding(Object _bindingComponent, View _root, CustomTextView firstText,
             CustomTextView secondText, CustomTextView thirdText,
             CustomTextView fourthText) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public abstract void setModel(TradeRecord model);
}
