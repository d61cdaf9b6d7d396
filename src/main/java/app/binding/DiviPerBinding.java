/*
 * Binds a trade record to a text row. setModel stores the TradeRecord, marks bit 0x1 dirty and
 * schedules a rebind, and executeBindings copies its symbol into firstText and its label into
 * fourthText. Bit 0x2 stands for a full invalidation set by the constructor, so the first pass
 * writes both texts even before any model arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.renbevel.espressomobile.R;

public final class DiviPerBinding extends BaseTextBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDiviAmtDiviPer, 3);
        sViewsWithIds.put(R.id.tvRatio, 4);
    }

    public long mDirtyFlags = -1L;

    public DiviPerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DiviPerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[3]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[1]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.firstText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false, and a value for 14 that is
        // not a TradeRecord throws ClassCastException.
        if (14 == variableId) {
            setModel((app.model.TradeRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(app.model.TradeRecord Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a setModel arriving during
            // this pass sets a bit again and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLabel = null;
        java.lang.String modelSymbol = null;
        app.model.TradeRecord model = this.model;

        // Mask 0x3 covers both a new model (0x1) and a full invalidation (0x2); e.g. the
        // constructor leaves 2, setModel ORs in 1 to give 3, and 3 & 3 is nonzero, so both texts
        // are written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both locals stay null, and null is what reaches setText for
                // both views.
                if (model != null) {
                    // read model.label
                    modelLabel = model.label;
                    // read model.symbol
                    modelSymbol = model.symbol;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.firstText, modelSymbol);
            BindingAdapters.setText(this.fourthText, modelLabel);
        }
    }
}
