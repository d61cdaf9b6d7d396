/*
 * Holds the basket screen's views as final fields, filled once through the constructor and passed
 * with the root to ViewDataBinding. It has no bindable variables, so the owning screen sets every
 * value and listener itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the basket list screen: the basket list, the add, note, refresh and more buttons, the
 * brokerage note and the execute and reset buttons with their layouts.
 */
public abstract class BaseBasketBinding extends ViewDataBinding {

    public final ImageView footerMoreOption;

    public final ImageView ivAddScrip;

    public final ImageView ivNote;

    public final ImageView ivRefresh;

    public final RelativeLayout executeLayout;

    public final RelativeLayout resetLayout;

    /**
     * The list shows nothing until the caller gives it a layout manager and an adapter.
     */
    public final RecyclerView rvBaskets;

    public final CustomTextView tvBrokerageNote;

    public final CustomTextView tvExecute;

    public final CustomTextView tvReset;

    /**
     * Four ImageViews and three CustomTextViews come in adjacent runs, so an argument out of order
     * still compiles but stores the wrong view.
     */
    public BaseBasketBinding(Object bindingComponent, View root, ImageView footerMoreOption,
            ImageView ivAddScrip, ImageView ivNote, ImageView ivRefresh,
            RelativeLayout executeLayout, RelativeLayout resetLayout, RecyclerView rvBaskets,
            CustomTextView tvBrokerageNote, CustomTextView tvExecute, CustomTextView tvReset) {
        // A local field count of zero means there are no observable fields and no automatic
        // rebinding.
        super(bindingComponent, root, 0);
        this.footerMoreOption = footerMoreOption;
        this.ivAddScrip = ivAddScrip;
        this.ivNote = ivNote;
        this.ivRefresh = ivRefresh;
        this.executeLayout = executeLayout;
        this.resetLayout = resetLayout;
        this.rvBaskets = rvBaskets;
        this.tvBrokerageNote = tvBrokerageNote;
        this.tvExecute = tvExecute;
        this.tvReset = tvReset;
    }
}
