/*
 * Binds a layout of ledger download rows under a LinearLayout root. A static table maps nine view
 * ids to slots 1 to 9, and the public constructor gathers a ten-slot array from them. Only the
 * root goes to LinearContainerBinding; the other views are cast into locals and not kept. After
 * clearing the root tag and registering this binding, it marks itself dirty, and executeBindings
 * then only resets that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class EquityLedgerBinding extends LinearContainerBinding {
    /**
     * The root takes slot 0, so nine entries here produce the size 10 in mapBindings.
     */
    public static final SparseIntArray viewIds;
    /**
     * Nonzero means a rebind is pending. Access is always synchronized on this instance.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.layoutEquityLedger, 1);
        viewIds.put(R.id.ivDownloadEquityLedger, 2);
        viewIds.put(R.id.layoutCommLedger, 3);
        viewIds.put(R.id.ivDownloadCommLedger, 4);
        viewIds.put(R.id.viewComm, 5);
        viewIds.put(R.id.layoutCurrencyLedger, 6);
        viewIds.put(R.id.ivDownloadCurrencyLedger, 7);
        viewIds.put(R.id.layoutConsolidateLedger, 8);
        viewIds.put(R.id.ivConsolidateLedger, 9);
    }

    public EquityLedgerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private EquityLedgerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root becomes a field, through container in the base class.
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        // These casts run when the binding is built, so a layout whose view at slot 9 is not an
        // AppCompatImageView fails right away with ClassCastException.
        AppCompatImageView ivConsolidateLedger = (AppCompatImageView) bindings[9];
        AppCompatImageView ivDownloadCommLedger = (AppCompatImageView) bindings[4];
        AppCompatImageView ivDownloadCurrencyLedger = (AppCompatImageView) bindings[7];
        AppCompatImageView ivDownloadEquityLedger = (AppCompatImageView) bindings[2];
        RelativeLayout layoutCommLedger = (RelativeLayout) bindings[3];
        RelativeLayout layoutConsolidateLedger = (RelativeLayout) bindings[8];
        RelativeLayout layoutCurrencyLedger = (RelativeLayout) bindings[6];
        RelativeLayout layoutEquityLedger = (RelativeLayout) bindings[1];
        View viewComm = (View) bindings[5];
        this.dirtyFlags = -1L;
        // Must come after super, which sets container from bindings[0].
        this.container.setTag((Object) null);
        setRootTag(root);
        // Moves dirtyFlags from -1 to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so clearing the flag is the whole bind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and no value is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
