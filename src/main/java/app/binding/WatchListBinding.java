/*
 * Binds a watch list layout whose root RelativeLayout is passed to RootRelativeBinding as its
 * single view field. separatorview and tvAddWatchList are found through viewIds in slots 1 and 2
 * of a 3-slot array. There are no variables or observed fields; dirtyFlags is set to 1 by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class WatchListBinding extends RootRelativeBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.separatorview, 1);
        viewIds.put(R.id.tvAddWatchList, 2);
    }

    public long dirtyFlags = -1L;

    public WatchListBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is slot 2, tvAddWatchList, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private WatchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so the superclass field and the root view are the same
        // RelativeLayout.
        super(bindingComponent, root
            , (RelativeLayout) bindings[0]
          );
        // The cast to View accepts any view class under the separatorview id, while slot 2 must
        // hold a CustomTextView.
        View separatorview = (View) bindings[1];
        CustomTextView tvAddWatchList = (CustomTextView) bindings[2];

        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, so the constructor ends with a pending pass.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
