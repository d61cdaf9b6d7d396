/*
 * Abstract binding base holding four CustomRadioButtons, a separator View, left and right arrow
 * ImageViews, a RadioGroup and three CustomTextViews as final public fields. Each field is set
 * once from the constructor in parameter order. The four radio buttons and three labels share a
 * type, so a subclass passing them out of order compiles but binds the wrong views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class SegmentFilterBinding2 extends ViewDataBinding {
    public final CustomRadioButton radioFirst;
    public final CustomRadioButton radioSecond;
    public final CustomRadioButton radioThird;
    public final CustomRadioButton radioFourth;
    public final View separatorView;
    public final ImageView arrowLeft;
    public final ImageView arrowRight;
    public final RadioGroup filterGroup;
    public final CustomTextView labelOne;
    public final CustomTextView labelTwo;
    public final CustomTextView labelThree;

    public SegmentFilterBinding2(Object bindingComponent, View root,
          CustomRadioButton radioFirst, CustomRadioButton radioSecond,
          CustomRadioButton radioThird, CustomRadioButton radioFourth,
          View separatorView, ImageView arrowLeft, ImageView arrowRight, RadioGroup filterGroup,
          CustomTextView labelOne, CustomTextView labelTwo, CustomTextView labelThree) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(bindingComponent, root, 0);

        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.radioFourth = radioFourth;
        // separatorView is typed only as View, so any view class under that id can be passed.
        this.separatorView = separatorView;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.filterGroup = filterGroup;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
}
