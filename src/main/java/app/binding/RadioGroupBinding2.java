/*
 * Abstract binding base that keeps one RadioGroup as a public final field and reserves no local
 * observable fields, passing 0 to the base.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding2 extends ViewDataBinding {

    public RadioGroupBinding2(Object bindingComponent, View container,
       final RadioGroup radioGroup) {
        super(bindingComponent, container, 0);
        this.radioGroup = radioGroup;

    }
    public final RadioGroup radioGroup;
}
