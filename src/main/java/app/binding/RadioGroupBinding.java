/*
 * Keeps a single RadioGroup, supplied by a subclass constructor, in filterGroup, with no observed
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {

	public final RadioGroup filterGroup;

	public RadioGroupBinding(Object bindingComponent, View rootContainer, RadioGroup filterGroup) {
		super(bindingComponent, rootContainer, 0);
		this.filterGroup = filterGroup;
	}

}
