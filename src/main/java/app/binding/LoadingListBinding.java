/*
 * Abstract binding for a list screen with a progress bar, a content container, a nested quote
 * binding and ten text views. The constructor stores each reference as a final field. Unlike its
 * sibling bindings, it reserves one observable local field slot in ViewDataBinding, and only a
 * subclass can register that slot and react to it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class LoadingListBinding extends ViewDataBinding {

    /**
     * A child binding for an included layout, so the included layout's views are reached through
     * this object rather than directly on this class.
     */
    public final BaseQuoteBinding includedLayout;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final CustomTextView titleText2;
    public final CustomTextView subtitleText2;
    public final CustomTextView valueText2;

    public final CustomTextView labelText;
    public final CustomTextView infoText;
    public final CustomTextView detailText;
    public final CustomTextView noteText;
    public final CustomTextView footerText;

    public final CustomTextView amountText;
    public final CustomTextView totalText;

    public LoadingListBinding(Object object, View view, BaseQuoteBinding includedLayout, LinearLayout contentLayout,
                              ProgressBar progressBar,
                              CustomTextView titleText2,
                              CustomTextView subtitleText2,
                              CustomTextView valueText2, CustomTextView labelText,
                              CustomTextView infoText,
                              CustomTextView detailText,
                              CustomTextView noteText,
                              CustomTextView footerText,
                              CustomTextView amountText,
                              CustomTextView totalText) {
        // Reserves one local field slot; if a subclass registers nothing there, no field change
        // ever reaches it.
        super(object, view, 1);
        this.includedLayout = includedLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.titleText2 = titleText2;
        this.subtitleText2 = subtitleText2;
        this.valueText2 = valueText2;
        this.labelText = labelText;
        this.infoText = infoText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.amountText = amountText;
        this.totalText = totalText;
    }
}
