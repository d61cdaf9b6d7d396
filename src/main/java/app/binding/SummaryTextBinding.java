/*
 * Abstract binding base for a layout of six text views fed from one ScripPosition model; the views
 * are fixed at construction and subclasses implement setModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ScripPosition;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class SummaryTextBinding extends ViewDataBinding {
    public SummaryTextBinding(Object bindingComponent, View root, CustomTextView firstText,
        CustomTextView secondText,
        CustomTextView thirdText,
        CustomTextView fourthText,
        CustomTextView fifthText,
        CustomTextView sixthText) {
        // Zero tells ViewDataBinding that no observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }
    public abstract void setModel(ScripPosition model);

    public final CustomTextView firstText;
    public final CustomTextView secondText;
    public final CustomTextView thirdText;
    public final CustomTextView fourthText;
    public final CustomTextView fifthText;
    public final CustomTextView sixthText;
    /**
     * Not final, unlike the views, and left for setModel implementations to assign.
     */
    public ScripPosition model;
}
