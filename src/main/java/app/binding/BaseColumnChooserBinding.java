/*
 * Keeps final references to the filter sheet's apply control, its cancel view and three radio
 * buttons, set once by the constructor with no observable fields. The caller reads which option is
 * checked and wires both clicks.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the position filter: all, open and closed positions, apply, and the area outside the
 * sheet that cancels.
 */
public abstract class BaseColumnChooserBinding extends ViewDataBinding {

    public final CustomTextView applyButton;

    /**
     * Typed as a plain View, so it offers only generic View calls such as click listeners.
     */
    public final View cancelButton;

    public final CustomRadioButton allRadio;

    public final CustomRadioButton closeRadio;

    public final CustomRadioButton openRadio;

    public BaseColumnChooserBinding(Object bindingComponent, View root, CustomTextView applyButton,
            View cancelButton, CustomRadioButton allRadio, CustomRadioButton closeRadio,
            CustomRadioButton openRadio) {
        super(bindingComponent, root, 0);
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.allRadio = allRadio;
        this.closeRadio = closeRadio;
        this.openRadio = openRadio;
    }
}
