/*
 * Abstract binding base that keeps a RelativeLayout container, a CustomRadioButton and a
 * CustomTextView label as final public fields. Each is set once from the constructor argument of
 * the same role, and the 0 passed to ViewDataBinding means no observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class RadioRowBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final CustomRadioButton radioButton;
    public final CustomTextView labelView;

    public RadioRowBinding(Object bindingComponent, View root, RelativeLayout container,
          CustomRadioButton radioButton, CustomTextView labelView) {
        super(bindingComponent, root, 0);

        this.container = container;
        this.radioButton = radioButton;
        this.labelView = labelView;
    }
}
