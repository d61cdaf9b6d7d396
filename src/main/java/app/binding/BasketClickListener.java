/*
 * Binding for a layout with no variables: the constructor maps eight id-tagged views plus the root
 * into a nine-slot array, and the dirty-flag methods only track whether a rebind is due, since
 * executeBindings writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class BasketClickListener extends PlainBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is the root, so the
     * slots here run 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.layoutAddToW, 2);
        sViewsWithIds.put(R.id.ivArrow, 3);
        sViewsWithIds.put(com.cynolin.uao.R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.layoutMenu1, 5);
        sViewsWithIds.put(R.id.ivArrow1, 6);
        sViewsWithIds.put(R.id.tvTitle1, 7);
        sViewsWithIds.put(R.id.dialogArrow, 8);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public BasketClickListener(DataBindingComponent bindingComponent, View root) {
        // Nine is the root plus the eight ids above; the mapped array goes straight to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private BasketClickListener(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // views that the base binding does not keep
        ImageView dialogArrow = (ImageView) bindings[8];
        ImageView ivArrow = (ImageView) bindings[3];
        ImageView ivArrow1 = (ImageView) bindings[6];
        LinearLayout layoutAddToW = (LinearLayout) bindings[2];
        LinearLayout layoutMenu1 = (LinearLayout) bindings[5];
        RelativeLayout rl = (RelativeLayout) bindings[1];
        CustomTextView tvTitle = (CustomTextView) bindings[4];
        CustomTextView tvTitle1 = (CustomTextView) bindings[7];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones starting value with
        // 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // Reports success for any variable id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no case labels, every local field id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole binding pass; hasPendingBindings then reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
