/*
 * Binds a limits tile whose views form three groups, each a LinearLayout container followed by a
 * name text and a value text. The public constructor collects the views through mapBindings with
 * viewIdMap, and the private one checks their classes, clears the root's layout tag and attaches
 * this binding to the root. After that, the class only cycles dirtyFlags: invalidateAll sets it to
 * 1 and requests a rebind, and executeBindings resets it to 0 without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.FolioBaseBinding;
import app.resources2.IdRes;

import com.renbevel.genericmodule.customViews.CustomTextView;

public final class LimitsTileBinding extends FolioBaseBinding  {

    /**
     * Slot 1 is the outer tile; slots 2, 5 and 8 are the group containers, each followed by its
     * two text views.
     */
    public static final  SparseIntArray viewIdMap = new  SparseIntArray();

    static {

        viewIdMap.put(IdRes.tileOne, 1);

        viewIdMap.put(IdRes.tileOneLIM, 2);
        viewIdMap.put(IdRes.txt_limit_name, 3);
        viewIdMap.put(IdRes.txt_limit_val, 4);
        viewIdMap.put(IdRes.tileOneBPL, 5);
        viewIdMap.put(IdRes.txt_bpl_name, 6);
        viewIdMap.put(IdRes.txt_bpl_val, 7);
        viewIdMap.put(IdRes.tileOneMTM, 8);
        viewIdMap.put(IdRes.txt_mtm_name, 9);
        viewIdMap.put(IdRes.txt_mtm_val, 10);
    }


    /**
     * All bits set (-1) until the constructor's invalidateAll, so hasPendingBindings is true from
     * the start.
     */
    public long dirtyFlags = -1;

    public LimitsTileBinding(final DataBindingComponent bindingComponent, final View root) {
        // 11 slots: the highest mapped slot is 10, plus slot 0 for the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private LimitsTileBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        // type checks for the bound views
        LinearLayout tileOne = (LinearLayout) bindings[1];
        LinearLayout tileOneBpl = (LinearLayout) bindings[5];
        LinearLayout tileOneLim = (LinearLayout) bindings[2];
        LinearLayout tileOneMtm = (LinearLayout) bindings[8];
        CustomTextView txtBplName = (CustomTextView) bindings[6];
        CustomTextView txtBplVal = (CustomTextView) bindings[7];
        CustomTextView txtLimitName = (CustomTextView) bindings[3];
        CustomTextView txtLimitVal = (CustomTextView) bindings[4];
        CustomTextView txtMtmName = (CustomTextView) bindings[9];
        CustomTextView txtMtmVal = (CustomTextView) bindings[10];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions, a rebind only marks the binding clean.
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
        // The scheduled rebind ends in executeBindings, which resets the flag.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because no observable field is tracked, so nothing triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Reports every variable as handled while ignoring its value.
        return true;
    }

}
