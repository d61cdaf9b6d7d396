/*
 * Connects a message-selection layout to its base binding. Eight view ids get slots 1 to 8 in a
 * static table, mapBindings fills a nine-slot array from the root, and the private constructor
 * passes five cast slots to the base constructor. It then clears the root's tag, tags the root and
 * schedules a first rebind. A lock-guarded dirty flag is the only state, and no variables are
 * bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class SelectMessageBinding extends SelectMessageBase  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitle, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        // This id comes from another package's R class, so the table mixes ids from two R classes.
        sViewsWithIds.put(com.cynolin.uao.R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.layoutMsgSelection, 4);
        sViewsWithIds.put(R.id.txtPriceAbove, 5);
        sViewsWithIds.put(R.id.spSelectMessage, 6);
        sViewsWithIds.put(R.id.edMessage, 7);
        sViewsWithIds.put(R.id.btnSave, 8);
    }
    /**
     * All bits set at construction; executeBindings zeroes it and invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id and keeps nothing, as this layout declares no
            // variables.
            return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SelectMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and table entries 1 to 8, with btnSave the highest at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SelectMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnSave, slot 8, is cast to CustomTextView and passed first; spSelectMessage, slot 6, is
        // also a CustomTextView, so the layout's view types must match these casts.
        super(bindingComponent, root
            , (CustomTextView) bindings[8]
            , (CustomEdittext) bindings[7]
            , (ImageView) bindings[2]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[5]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass only after the root tag is set, so the pass runs on a fully
        // wired binding.
        invalidateAll();
    }

}
