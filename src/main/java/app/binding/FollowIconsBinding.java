/*
 * Binds a row of six follow icons held in a RelativeLayout. The ids get slots 1 to 6, mapBindings
 * fills a seven-slot array, and the private constructor hands the six ImageViews to
 * FollowIconsBindingBase. A dirty flag tracks pending rebinds; nothing is bound from data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class FollowIconsBinding extends FollowIconsBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 means every bit is set, so a rebind is pending from the start.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFollowFB, 1);
        sViewsWithIds.put(R.id.ivFollowQuora, 2);
        sViewsWithIds.put(R.id.ivFollowLinkedIn, 3);
        sViewsWithIds.put(R.id.ivFollowTwitter, 4);
        sViewsWithIds.put(R.id.ivFollowYoutube, 5);
        sViewsWithIds.put(R.id.ivFollowInstagram, 6);
    }

    public FollowIconsBinding(DataBindingComponent bindingComponent, View root) {
        // 7 = six icon slots plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the base constructor from this array.
    private FollowIconsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base as 1, 6, 3, 2, 4, 5, which is alphabetical order of the ids:
        // ivFollowFB, ivFollowInstagram, ivFollowLinkedIn, ivFollowQuora, ivFollowTwitter,
        // ivFollowYoutube. All six are ImageView, so a swapped slot still compiles and runs but
        // wires the wrong icon.
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (ImageView) bindings[6],
                (ImageView) bindings[3],
                (ImageView) bindings[2],
                (ImageView) bindings[4],
                (ImageView) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled; none is kept.
        return true;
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Runs after the lock is released.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated here; only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
