/*
 * Base binding for a single row layout that keeps the row's container, a primary and a secondary
 * custom text view, and a divider view in public final fields set once by the constructor; super
 * receives 0, so no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class BaseRowBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final CustomTextView primaryText;
    public final CustomTextView secondaryText;
    public final View divider;

    public BaseRowBinding(Object object, View view,
                          RelativeLayout container,
                          CustomTextView primaryText,
                          CustomTextView secondaryText,
                          View divider) {
        super(object, view, 0);

        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
    }
}
