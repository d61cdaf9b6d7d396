/*
 * Binds a list row layout. The constructor maps four id-bearing views and the root RelativeLayout
 * in one tree walk, then passes two image views, two relative layouts and an edit text to the base
 * class. It then clears the menuButton tag, tags the root with this binding and requests a first
 * bind. invalidateAll, hasPendingBindings and executeBindings share one dirty flag under this
 * object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;

public final class WatchListItemBinding extends BaseWatchListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlWatchList, 1);
        sViewsWithIds.put(R.id.tvWatchListName, 2);
        sViewsWithIds.put(R.id.ivDelete, 3);
        sViewsWithIds.put(R.id.ivEdit, 4);
    }
    public long mDirtyFlags = -1L;

    public WatchListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 gives slot 0 for the tagged root and slots 1 to 4 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private WatchListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.renbevel.genericmodule.customViews.CustomEdittext) bindings[2]
            );
        // Clears the tag on the base class's menuButton view once mapping has read the tags.
        menuButton.setTag(null);
        setRootTag(root);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
