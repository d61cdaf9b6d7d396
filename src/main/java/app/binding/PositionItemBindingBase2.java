/*
 * Keeps final references to the five text views of one row so they can be written directly. A
 * concrete subclass passes the views in through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for an intraday utilized or released row.
 */
public abstract class PositionItemBindingBase2 extends ViewDataBinding {
    public final CustomTextView subtitleText;
    public final CustomTextView primaryText;
    public final CustomTextView tertiaryText;
    public final CustomTextView secondaryText;
    public final CustomTextView symbolText;

    /**
     * The five parameters are all CustomTextView, so their order must match the fields exactly; a
     * swap compiles without error.
     */
    public PositionItemBindingBase2(Object bindingComponent, View root,
            CustomTextView subtitleText, CustomTextView primaryText, CustomTextView tertiaryText,
            CustomTextView secondaryText, CustomTextView symbolText) {
        // Passing 0 means no observable local fields are tracked by this binding.
        super(bindingComponent, root, 0);
        this.subtitleText = subtitleText;
        this.primaryText = primaryText;
        this.tertiaryText = tertiaryText;
        this.secondaryText = secondaryText;
        this.symbolText = symbolText;
    }
}
