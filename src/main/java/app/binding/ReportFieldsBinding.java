/*
 * Abstract holder for a report row: a checkbox, a LinearLayout container and nine report text
 * views, stored in final public fields by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.FontTextViewReport;

public abstract class ReportFieldsBinding extends ViewDataBinding {
    /**
     * Final fields, so each reference is fixed for the binding's life, while the views themselves
     * stay mutable.
     */
    public final CustomCheckbox checkBox;
    public final LinearLayout container;
    public final FontTextViewReport titleText;
    public final FontTextViewReport subtitleText;
    public final FontTextViewReport valueText;
    public final FontTextViewReport changeText;
    public final FontTextViewReport percentText;
    public final FontTextViewReport amountText;
    public final FontTextViewReport dateText;
    public final FontTextViewReport noteText;
    public final FontTextViewReport statusText;

    public ReportFieldsBinding(Object _bindingComponent, View _root, CustomCheckbox checkBox, LinearLayout container, FontTextViewReport titleText, FontTextViewReport subtitleText, FontTextViewReport valueText, FontTextViewReport changeText, FontTextViewReport percentText, FontTextViewReport amountText, FontTextViewReport dateText, FontTextViewReport noteText, FontTextViewReport statusText) {
        // 0 local fields means no observable values are tracked; each view argument is copied into
        // its field as given, null included.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.changeText = changeText;
        this.percentText = percentText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.noteText = noteText;
        this.statusText = statusText;
    }

}
