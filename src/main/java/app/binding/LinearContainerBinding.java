/*
 * Abstract binding base that exposes a single LinearLayout container and observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {

    public final LinearLayout container;

    /**
     * This wider constructor takes extra icon, group and summary views but stores only container.
     * Code that needs the other views must keep its own references to them.
     */
    public LinearContainerBinding(Object _bindingComponent, View _root, AppCompatImageView ivCiDownload, AppCompatImageView ivCiArrow, AppCompatImageView ivDiDownload, AppCompatImageView ivDiArrow, RelativeLayout groupChargesInfo, LinearLayout container, View viewSummary) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }

    public LinearContainerBinding(Object _bindingComponent, View _root, LinearLayout container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
