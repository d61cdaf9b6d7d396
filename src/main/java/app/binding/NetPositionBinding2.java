/*
 * Abstract holder for a net-position view: the constructor stores three nested bindings, three
 * section layouts, five rows and seventeen labels in final public fields, and a concrete subclass
 * supplies setModel to attach a ReportNetPositionModel after construction. Callers read the views
 * straight from these fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.reports.model.ReportNetPositionModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class NetPositionBinding2 extends ViewDataBinding {
    /**
     * Not final and not set in the constructor, so it is null until setModel runs.
     */
    public ReportNetPositionModel netPositionModel;
    /**
     * Nested bindings of other generated classes; their views are reached through these objects
     * rather than directly.
     */
    public final app.binding.BaseQuoteBinding header;
    public final app.binding.TextQuadBinding netPositionSummary;
    public final app.binding.DialogFooterBinding2 netPositionList;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    /**
     * Rows, sections and labels are kept only as references; nothing here sets text or visibility
     * on them.
     */
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowFour;
    public final RelativeLayout rowFive;
    public final CustomTextView labelOne;
    public final CustomTextView labelTwo;
    public final CustomTextView labelThree;
    public final CustomTextView labelFour;
    public final CustomTextView labelFive;
    public final CustomTextView labelSix;
    public final CustomTextView labelSeven;
    public final CustomTextView labelEight;
    public final CustomTextView labelNine;
    public final CustomTextView labelTen;
    public final CustomTextView labelEleven;
    public final CustomTextView labelTwelve;
    public final CustomTextView labelThirteen;
    public final CustomTextView labelFourteen;
    public final CustomTextView labelFifteen;
    public final CustomTextView labelSixteen;
    public final CustomTextView labelSeventeen;

    public NetPositionBinding2(Object _bindingComponent, View _root, app.binding.BaseQuoteBinding header, app.binding.TextQuadBinding netPositionSummary, app.binding.DialogFooterBinding2 netPositionList, LinearLayout sectionOne, LinearLayout sectionTwo, LinearLayout sectionThree, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour, RelativeLayout rowFive, CustomTextView labelOne, CustomTextView labelTwo, CustomTextView labelThree, CustomTextView labelFour, CustomTextView labelFive, CustomTextView labelSix, CustomTextView labelSeven, CustomTextView labelEight, CustomTextView labelNine, CustomTextView labelTen, CustomTextView labelEleven, CustomTextView labelTwelve, CustomTextView labelThirteen, CustomTextView labelFourteen, CustomTextView labelFifteen, CustomTextView labelSixteen, CustomTextView labelSeventeen) {
        // Passes 3 as the local field count, the number of observable slots the base tracks; it
        // matches the three nested bindings in number.
        super(_bindingComponent, _root, 3);
        // Assignments are plain copies of the arguments with no null checks, so a null view stays
        // null in its field.
        this.header = header;
        this.netPositionSummary = netPositionSummary;
        this.netPositionList = netPositionList;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.labelFifteen = labelFifteen;
        this.labelSixteen = labelSixteen;
        this.labelSeventeen = labelSeventeen;
    }

    /**
     * Only entry point for the model; the body, and whether it also requests a rebind, belongs to
     * the subclass.
     */
    public abstract void setModel(ReportNetPositionModel netPositionModel);

}
