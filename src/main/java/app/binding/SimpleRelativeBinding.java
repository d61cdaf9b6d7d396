/*
 * Keeps a single RelativeLayout, supplied by a subclass constructor, in contentLayout, with no
 * observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleRelativeBinding extends ViewDataBinding {

	public final RelativeLayout contentLayout;

	public SimpleRelativeBinding(Object bindingComponent, View rootContainer, RelativeLayout container) {
		super(bindingComponent, rootContainer, 0);
		this.contentLayout = container;
	}

}
