/*
 * Abstract binding base that holds one HorizontalScrollView as a final field and passes zero
 * observed fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class OiChangeChartClickListener extends ViewDataBinding {
    public final HorizontalScrollView scrollView;

    public OiChangeChartClickListener(Object obj, View view, HorizontalScrollView horizontalScrollView) {
        super(obj, view, 0);
        this.scrollView = horizontalScrollView;
    }
}
