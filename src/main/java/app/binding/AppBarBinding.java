/*
 * Binds an app-bar layout that has no variables: the public constructor maps the root and two id'd
 * views, the private one passes the framelayout view up and tags the root, and a single dirty flag
 * tracks whether a rebind is pending until executeBindings clears it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;

public final class AppBarBinding extends SingleViewBinding  {
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Values are slots in the array mapBindings returns; slot 0 is not listed here and is
        // filled from the tagged root view.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.app_bar, 1);
        viewIdMap.put(R.id.framelayout, 2);
    }

    public AppBarBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: slot 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // The views are mapped once and handed to the base class from this constructor.
    private AppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    public final boolean setVariable(int variableId, Object variable) {
        return true;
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

    /**
     * Field initializers run after the super call, so the constructor's invalidateAll replaces
     * this all-ones start value with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
