/*
 * Abstract binding for a script detail layout that stores 24 views as final fields: an action
 * button, an icon, three relative layouts, an info layout, fifteen text views and three dividers.
 * A concrete subclass takes them from an inflated layout and passes them to this constructor once;
 * the fields never change afterwards, and no variables or setters are declared here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class ScriptDetailBinding extends ViewDataBinding {
    public final CustomButton actionButton;
    public final ImageView iconImage;
    public final CustomTextView labelEighth;
    public final CustomTextView labelEleventh;
    public final CustomTextView labelFifteenth;
    public final CustomTextView labelFifth;
    public final CustomTextView labelFirst;
    public final CustomTextView labelFourteenth;
    public final CustomTextView labelFourth;
    public final CustomTextView labelNinth;
    public final CustomTextView labelSecond;
    public final CustomTextView labelSeventh;
    public final CustomTextView labelSixth;
    public final CustomTextView labelTenth;
    public final CustomTextView labelThird;
    public final CustomTextView labelThirteenth;
    public final CustomTextView labelTwelfth;
    public final View dividerFirst;
    public final View dividerSecond;
    public final View dividerThird;
    public final LinearLayout layoutInfo;
    public final RelativeLayout layoutBottom;
    public final RelativeLayout layoutMiddle;
    public final RelativeLayout layoutTop;

    /**
     * The 26 parameters follow layout order, not field declaration order: layoutInfo comes between
     * labelThird and labelFourth, and the three dividers come last. Swapping two arguments of the
     * same type compiles but binds the wrong view.
     */
    public ScriptDetailBinding(Object bindingComponent, View root, CustomButton actionButton,
                               ImageView iconImage, RelativeLayout layoutTop, RelativeLayout layoutMiddle,
                               RelativeLayout layoutBottom, CustomTextView labelFirst, CustomTextView labelSecond,
                               CustomTextView labelThird, LinearLayout layoutInfo, CustomTextView labelFourth,
                               CustomTextView labelFifth, CustomTextView labelSixth, CustomTextView labelSeventh,
                               CustomTextView labelEighth, CustomTextView labelNinth, CustomTextView labelTenth,
                               CustomTextView labelEleventh, CustomTextView labelTwelfth, CustomTextView labelThirteenth,
                               CustomTextView labelFourteenth, CustomTextView labelFifteenth, View dividerFirst,
                               View dividerSecond, View dividerThird) {
        // The 0 means the base class tracks no observable local fields for this binding.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.layoutInfo = layoutInfo;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
        this.labelEighth = labelEighth;
        this.labelNinth = labelNinth;
        this.labelTenth = labelTenth;
        this.labelEleventh = labelEleventh;
        this.labelTwelfth = labelTwelfth;
        this.labelThirteenth = labelThirteenth;
        this.labelFourteenth = labelFourteenth;
        this.labelFifteenth = labelFifteenth;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
    }
}
