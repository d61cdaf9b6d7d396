/*
 * Binds a layout whose only view is an ImageView that is also its root. The constructor finds it
 * with mapBindings, hands it to the base class, clears its tag, tags the root with this binding
 * and requests a first bind. The dirty-flag methods share one long under this object's lock, and a
 * bind pass only clears it, leaving the image unchanged.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class SingleImageBinding extends ImageBinding {

    public long mDirtyFlags = -1L;

    public SingleImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A null id table and size 1 mean only slot 0, the tagged ImageView, is filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private SingleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[0]
            );
        imageView.setTag(null);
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
