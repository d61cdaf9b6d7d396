/*
 * Holds the OFS screen's views, including two nested bindings, one for the option radios and one
 * for the refreshable list, through which the views inside them are reached. The constructor
 * stores each argument once in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the OFS screen: the dashboard and report options, the refreshable list, and the title
 * with its filter.
 */
public abstract class FragmentIpoOfsBinding extends ViewDataBinding {

    public final DualRadioBinding ipoOptions;

    public final ScrollRefreshListBinding layoutRefreshIpo;

    public final LinearLayout headerLayout;

    public final LinearLayout filterLayout;

    public final CustomTextView titleText;

    public final CustomTextView filterText;

    public FragmentIpoOfsBinding(Object bindingComponent, View root, DualRadioBinding ipoOptions,
            ScrollRefreshListBinding layoutRefreshIpo, LinearLayout headerLayout,
            LinearLayout filterLayout, CustomTextView titleText, CustomTextView filterText) {
        // Two observable slots are reserved, the same as the number of nested binding fields here,
        // while the other four fields are plain view references.
        super(bindingComponent, root, 2);
        this.ipoOptions = ipoOptions;
        this.layoutRefreshIpo = layoutRefreshIpo;
        this.headerLayout = headerLayout;
        this.filterLayout = filterLayout;
        this.titleText = titleText;
        this.filterText = filterText;
    }
}
