/*
 * Binds a holding-row layout that has no expressions. It looks up 18 views, passes only the root
 * LinearLayout to PartialLayoutBinding, and keeps a dirty flag only so the binding lifecycle
 * works. invalidateAll sets the flag and schedules a rebind; executeBindings only clears it,
 * because no view content is written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class HoldingItemBinding2 extends PartialLayoutBinding {

    /**
     * Slots 1 to 17 are filled from these IDs. Slot 0, the root, is not listed, so mapBindings
     * finds it separately. No field receives any of slots 1 to 17.
     */
    public final static SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvScripName, 1);
        sViewsWithIds.put(R.id.tvQty, 2);
        sViewsWithIds.put(R.id.contentScrollView, 3);
        sViewsWithIds.put(R.id.layoutContent, 4);
        sViewsWithIds.put(R.id.tvNetRate, 5);
        sViewsWithIds.put(R.id.tvLtp, 6);
        sViewsWithIds.put(R.id.tvHoldValue, 7);
        sViewsWithIds.put(R.id.tvMktValue, 8);
        sViewsWithIds.put(R.id.layoutRealUnRealPl, 9);
        sViewsWithIds.put(R.id.tvUnrealPL, 10);
        sViewsWithIds.put(R.id.tvUnrealPLPercent, 11);
        sViewsWithIds.put(R.id.layoutTodaysPl, 12);
        sViewsWithIds.put(R.id.tvTodaysPL, 13);
        sViewsWithIds.put(R.id.tvTodaysPLPercent, 14);
        sViewsWithIds.put(R.id.layoutRealPl, 15);
        sViewsWithIds.put(R.id.tvRealPL, 16);
        sViewsWithIds.put(R.id.tvRealPLPercent, 17);
    }

    public long mDirtyFlags;


    public HoldingItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 must stay one more than the highest slot in sViewsWithIds, or mapBindings has no room
        // for slot 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private HoldingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[0]);
        // The value is nonzero, so a pending bind is reported even before invalidateAll runs
        // below.
        this.mDirtyFlags = -1;
        // Clears the lookup tag on the root layout, which the base class exposes as rootLayout.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable ID without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag under the lock lets hasPendingBindings report false afterwards;
        // nothing else is written.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
