/*
 * Binds a layout with a RelativeLayout root that holds one image view, and hands that image to the
 * ImageOnlyBinding base. No expressions are evaluated, so the only state is a dirty flag.
 * Construction maps the views, tags the root and schedules a first pass. invalidateAll sets the
 * flag, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;

public final class BannerImageBinding extends ImageOnlyBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public BannerImageBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 2 is one more than the largest index in viewIds (1). Slot 1 receives the
        // bannerImage view and slot 0 the root.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private BannerImageBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] views) {
        super(bindingComponent, root, (ImageView) views[1]);
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Index 1 matches the views[1] slot that the private constructor casts to ImageView.
        viewIds.put(R.id.bannerImage, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
