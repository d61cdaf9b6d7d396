/*
 * Binds a popup row layout that has no variables and keeps no child views as fields; only the root
 * LinearLayout is mapped. Binding passes just clear the dirty bits.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RowPortfolioHoldingsPopupBinding extends PlainBinding {
    public long dirtyFlags = -1;
    public RowPortfolioHoldingsPopupBinding(DataBindingComponent component, View root) {
        // One slot, holding the root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private RowPortfolioHoldingsPopupBinding(DataBindingComponent component, View root, Object[] raw) {
        // The superclass receives only the component and root.
        super(component, root);
        ((LinearLayout) raw[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing to write, so a pass only resets the bits.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts any id and ignores the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        {
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
