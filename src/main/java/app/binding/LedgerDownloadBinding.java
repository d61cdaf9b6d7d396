/*
 * Connects an inflated layout's views to the fields of an image-header base binding. A static
 * id-to-slot table guides mapBindings to fill an eight-slot array, and the private constructor
 * casts chosen slots into the base constructor. It then tags the root and requests a first rebind.
 * A 64-bit dirty flag is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock. No variables or observable fields are
 * bound, so a rebind only resets that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;

public final class LedgerDownloadBinding extends ImageHeaderBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Built once in the static initializer and shared by every instance; each key is a view
        // id, each value is its slot, here 1 to 7, with slot 0 left for the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutEqDerAsOn, 1);
        sViewsWithIds.put(R.id.ivDownloadEqFnoLedger, 2);
        sViewsWithIds.put(R.id.layoutCommAsOn, 3);
        sViewsWithIds.put(R.id.ivDownloadCommLedger, 4);
        sViewsWithIds.put(R.id.viewComm, 5);
        sViewsWithIds.put(R.id.layoutCurrencyAsOn, 6);
        sViewsWithIds.put(R.id.ivDownloadCurrentLedger, 7);
    }
    /**
     * Starting at -1L sets all 64 bits, so hasPendingBindings reports true from construction until
     * the first executeBindings clears the flag.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the flag write stays short; the scheduled pass ends in
        // executeBindings, which sets the flag back to 0.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public LedgerDownloadBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover index 0 for the root plus the seven mapped ids, so the highest value
        // in the table (7) must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LedgerDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (View) bindings[5]
            );
        // Uses the container field from the base class, set from bindings[0] in the call above,
        // instead of casting bindings[0] again.
        container.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass, so a new binding starts out pending.
        invalidateAll();
    }

}
