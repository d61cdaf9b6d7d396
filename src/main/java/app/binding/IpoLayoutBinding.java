/*
 * Binds a layout with a header, a filter row and two included layouts, and keeps the two child
 * bindings in step with itself. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding first and then forward to ipoOptions and
 * layoutRefreshIpo. onFieldChange turns a whole-object change reported by either child into one of
 * its own dirty bits. It has no variables of its own, so a binding pass only clears its flags and
 * then flushes the children.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public final class IpoLayoutBinding extends FragmentIpoOfsBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has seven slots. Entry 0 says the root in slot 0 includes ipo_options into
        // slot 1 and layout_refresh_ipo into slot 2, so mapBindings puts child bindings, not plain
        // views, in those two slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"ipo_options", "layout_refresh_ipo"},
            new int[] {1, 2},
            new int[] {com.renbevel.espressomobile.R.layout.ipo_options, com.renbevel.espressomobile.R.layout.layout_refresh_ipo});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 3 to 6, after the two include slots.
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutHeaderAndFilter, 3);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvCurrentOfs, 4);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.llFilter, 5);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvFilter, 6);
    }

    public IpoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IpoLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the slot map: slots 1 and 2 are the child bindings, then slots 3 and 5
        // the two linear layouts and slots 4 and 6 the two text views.
        super(bindingComponent, root
            , (app.binding.DualRadioBinding) bindings[1]
            , (app.binding.ScrollRefreshListBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[6]
            );
        // Makes this binding the parent of each child, so a child's own rebind request is routed
        // up through this binding.
        setContainedBinding(this.ipoOptions);
        setContainedBinding(this.layoutRefreshIpo);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only the full-rebind bit. The two child
                // bits are left for onFieldChange to set.
                mDirtyFlags = 0x4L;
        }
        ipoOptions.invalidateAll();
        layoutRefreshIpo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flags
        // are clear.
        if (ipoOptions.hasPendingBindings()) {
            return true;
        }
        if (layoutRefreshIpo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both children observe the same lifecycle as this binding.
        ipoOptions.setLifecycleOwner(lifecycleOwner);
        layoutRefreshIpo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 is ipoOptions and local field 0 is layoutRefreshIpo, the reverse of their
        // include-slot order.
        switch (localFieldId) {
            case 1 :
                return onChangeIpoOptions((app.binding.DualRadioBinding) object, fieldId);
            case 0 :
                return onChangeLayoutRefreshIpo((app.binding.ScrollRefreshListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutRefreshIpo(app.binding.ScrollRefreshListBinding binding, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to the whole child. Any other field id is ignored and
            // returns false, so no rebind follows from it.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIpoOptions(app.binding.DualRadioBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because this layout has no expressions of
            // its own. executeBindingsOn then runs each child's pending bindings in turn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(ipoOptions);
        executeBindingsOn(layoutRefreshIpo);
    }
    // bit 0: layoutRefreshIpo changed, bit 1: ipoOptions changed, bit 2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
