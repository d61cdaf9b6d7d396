/*
 * Abstract binding base with two final FontTextViewReport fields, primaryText and secondaryText,
 * set once from the constructor; the 0 given to ViewDataBinding declares no observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.FontTextViewReport;

public abstract class ReportTextBinding2 extends ViewDataBinding {
    public final FontTextViewReport primaryText;
    public final FontTextViewReport secondaryText;

    public ReportTextBinding2(Object bindingComponent, View root,
          FontTextViewReport primaryText, FontTextViewReport secondaryText) {
        super(bindingComponent, root, 0);

        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
