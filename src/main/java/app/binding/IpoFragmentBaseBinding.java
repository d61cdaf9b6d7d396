/*
 * Holds the views of the current IPO screen for data binding, passed in once by a concrete
 * subclass and kept in final fields. Two parts arrive as included bindings: options as a
 * ScrollRefreshListBinding and openPortfolio as a DualRadioBinding. The rest are one container and
 * four texts.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the current IPO screen: the refreshable list, the dashboard and report options, and the
 * current, upcoming and new listing titles.
 */
public abstract class IpoFragmentBaseBinding extends ViewDataBinding {

    public final ScrollRefreshListBinding options;

    public final DualRadioBinding openPortfolio;

    public final LinearLayout currentContainer;

    public final CustomTextView currentButton;

    public final CustomTextView newListingButton;

    public final CustomTextView reportContainer;

    public final CustomTextView upcomingButton;

    public IpoFragmentBaseBinding(Object bindingComponent, View root,
            ScrollRefreshListBinding options, DualRadioBinding openPortfolio,
            LinearLayout currentContainer, CustomTextView currentButton,
            CustomTextView newListingButton, CustomTextView reportContainer,
            CustomTextView upcomingButton) {
        // A local field count of 2 gives one observed slot for each included binding, options and
        // openPortfolio.
        super(bindingComponent, root, 2);
        this.options = options;
        this.openPortfolio = openPortfolio;
        this.currentContainer = currentContainer;
        this.currentButton = currentButton;
        this.newListingButton = newListingButton;
        this.reportContainer = reportContainer;
        this.upcomingButton = upcomingButton;
    }
}
