/*
 * Binds a margin detail row of seven text views under a root linear layout. It has no variables,
 * so its dirty flag only marks that a first pass is pending until executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class MarginDetailsBinding extends IntradayRowBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvScripName, 1);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvExchangeProductType, 2);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvSpanMargin, 3);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvGEMargin, 4);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvDirectMargin, 5);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvPremium, 6);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvMargin, 7);
    }

    public MarginDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root linear layout in slot 0 and the seven text views in slots 1 to 7,
        // as the id map assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MarginDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base in alphabetical order of their ids (tvDirectMargin,
        // tvExchangeProductType, tvGEMargin, tvMargin, tvPremium, tvScripName, tvSpanMargin), not
        // in slot order, so slot 5 comes first and slot 3 last. All seven share one type, so any
        // reordering here would still compile and wire the wrong views.
        super(bindingComponent, root
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[5]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[7]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[6]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[1]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers, so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so true is returned for any id and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind, so the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
