/*
 * Holds two included bindings, a BaseQuoteBinding toolbar and a DialogFooterBinding2 content, and
 * asks ViewDataBinding for two local-field slots instead of zero.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

	public final BaseQuoteBinding toolbar;
	public final DialogFooterBinding2 content;

	public ToolbarBinding(Object bindingComponent, View rootContainer, BaseQuoteBinding toolbar, DialogFooterBinding2 content) {
		super(bindingComponent, rootContainer, 2);
		this.toolbar = toolbar;
		this.content = content;
	}

}
