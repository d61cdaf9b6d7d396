/*
 * Holds an included alert binding called header and a divider view, and declares one observable
 * field slot to the base class.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding2 extends ViewDataBinding {
    public final View divider;
    public final FragmentSetAlertBinding header;

    public ItemHeaderBinding2(Object _bindingComponent, View _root, FragmentSetAlertBinding header2, View divider2) {
        // The 1 is the number of local observable fields ViewDataBinding reserves for this
        // binding.
        super(_bindingComponent, _root, 1);
        this.header = header2;
        this.divider = divider2;
    }
}
