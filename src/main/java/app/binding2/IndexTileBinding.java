/*
 * Binds an index tile layout that has no binding expressions. The public constructor gathers the
 * tile's views by id through mapBindings and viewIdMap, and the private one checks their classes
 * and tags the root. From then on the class only tracks dirtyFlags: invalidateAll sets it to 1 and
 * schedules a rebind, and executeBindings clears it to 0. No view is ever updated from data.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BaseScreenBinding;
import app.resources2.IdRes;

import com.renbevel.genericmodule.customViews.CustomTextView;

public final class IndexTileBinding extends BaseScreenBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so slots
     * for ids start at 1.
     */
    public static final  SparseIntArray viewIdMap = new  SparseIntArray();

    static {
        viewIdMap.put(IdRes.rl_index, 1);
        viewIdMap.put(IdRes.txt_index_name, 2);
        viewIdMap.put(IdRes.txt_open_status, 3);
        viewIdMap.put(IdRes.txt_index_ltp, 4);
        viewIdMap.put(IdRes.ltp_layout, 5);
        viewIdMap.put(IdRes.txt_index_change, 6);
        viewIdMap.put(IdRes.txt_index_change_percent, 7);
        viewIdMap.put(IdRes.img_movmnt, 8);

    }

    /**
     * Starts with every bit set (-1), so the binding reports pending work until the constructor's
     * invalidateAll sets it to 1 and a rebind clears it.
     */
    public long dirtyFlags = -1;

    public IndexTileBinding(final DataBindingComponent bindingComponent, final View root) {
        // Asks for 9 slots: the highest mapped slot is 8, plus slot 0 for the root, and null means
        // no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    /**
     * Casts each slot to its expected class and discards the result: a view of the wrong class
     * throws ClassCastException here, while an id absent from the layout leaves a null slot that
     * casts without error.
     */
    private IndexTileBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        // type checks for the bound views
        ImageView imgMovmnt = (ImageView) bindings[8];
        LinearLayout ltpLayout = (LinearLayout) bindings[5];
        RelativeLayout rlIndex = (RelativeLayout) bindings[1];
        CustomTextView txtIndexChange = (CustomTextView) bindings[6];
        CustomTextView txtIndexChangePercent = (CustomTextView) bindings[7];
        CustomTextView txtIndexLtp = (CustomTextView) bindings[4];
        CustomTextView txtIndexName = (CustomTextView) bindings[2];
        CustomTextView txtOpenStatus = (CustomTextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing to evaluate, so a rebind only resets the flag, under the same lock the readers
        // use.
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings, which clears the flag just set.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

}
