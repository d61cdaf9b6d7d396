/*
 * Abstract binding base holding a title label, two text inputs and a submit label as final fields,
 * which subclasses fill through the constructor. The 0 passed as the third argument to super tells
 * ViewDataBinding there are no observable fields to track.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class InputFormBinding extends ViewDataBinding {

    public final CustomTextView titleLabel;
    public final CustomEdittext firstInput;
    public final CustomEdittext secondInput;
    public final CustomTextView submitLabel;

    public InputFormBinding(Object bindingComponent, View root,
                               CustomTextView titleLabel, CustomEdittext firstInput,
                               CustomEdittext secondInput, CustomTextView submitLabel) {
        super(bindingComponent, root, 0);
        this.titleLabel = titleLabel;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.submitLabel = submitLabel;
    }


}
