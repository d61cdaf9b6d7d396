/*
 * Binds the arrow dialog layout's views to the fields of MoreMenuBinding, and holds no variables
 * or observed fields. The public constructor has mapBindings walk the root and fill a 10-slot
 * array: slot 0 holds the root FrameLayout and slots 1 to 9 hold the views listed in viewIds. The
 * private constructor casts those slots into the superclass fields. invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags under the object's lock; invalidateAll
 * sets it to 1 and asks for a rebind, and executeBindings clears it to 0 without writing to any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class ArrowDialogBinding extends MoreMenuBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is kept for the root, so
     * numbering starts at 1, and the size passed below is the highest slot plus one (9 + 1 = 10).
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.linearlayout, 1);
        viewIds.put(R.id.tvTitle0, 2);
        viewIds.put(R.id.tvTitle1, 3);
        viewIds.put(R.id.tvTitle2, 4);
        viewIds.put(R.id.tvTitle3, 5);
        viewIds.put(R.id.tvTitle4, 6);
        viewIds.put(R.id.dialogArrowRight, 7);
        viewIds.put(R.id.dialogArrow, 8);
        viewIds.put(R.id.dialogArrowBottomRight, 9);
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ArrowDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private ArrowDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 8 comes first;
        // reordering them would hand views to the wrong fields.
        super (bindingComponent, root
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[1]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[6]
          );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, although this binding keeps no variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so hasPendingBindings turns false until the next
            // invalidateAll.
            dirtyFlags = 0;
        }
    }
}
