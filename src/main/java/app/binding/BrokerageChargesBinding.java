/*
 * Binds a layout of ten charge rows inside a card. A static table maps view ids to slots 2 to 20,
 * and the public constructor collects the views by that table. The private constructor hands the
 * root and the ten row texts to BrokerageBindingBase, then clears tags and registers this binding
 * on the root. No variable exists, so binding only resets dirtyFlags, which invalidateAll sets and
 * hasPendingBindings checks under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class BrokerageChargesBinding extends BrokerageBindingBase {
    /**
     * Slots start at 2 because slot 0 is the root and slot 1 is the card. Neither has an entry
     * here, so mapBindings has to place those two from the views' own binding tags.
     */
    public static final SparseIntArray viewIds;
    /**
     * Pending-rebind marker: -1 during construction, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.dragaableView, 2);
        viewIds.put(R.id.layoutBrokerage, 3);
        viewIds.put(R.id.tvBrokerage, 4);
        viewIds.put(R.id.layoutSTT, 5);
        viewIds.put(R.id.tvSTT, 6);
        viewIds.put(R.id.layoutStamp, 7);
        viewIds.put(R.id.tvStamp, 8);
        viewIds.put(R.id.layoutSGST, 9);
        viewIds.put(R.id.tvSGST, 10);
        viewIds.put(R.id.layoutIGST, 11);
        viewIds.put(R.id.tvIGST, 12);
        viewIds.put(R.id.layoutCGST, 13);
        viewIds.put(R.id.tvCGST, 14);
        viewIds.put(R.id.layoutUGST, 15);
        viewIds.put(R.id.tvUGST, 16);
        viewIds.put(R.id.layoutToChange, 17);
        viewIds.put(R.id.tvToChange, 18);
        viewIds.put(R.id.layoutSebiFees, 19);
        viewIds.put(R.id.tvSebiFees, 20);
    }

    public BrokerageChargesBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds 21 entries, one more than the highest slot in viewIds (20).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private BrokerageChargesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The row texts follow the base constructor's parameter order, not slot order: slot 4,
        // then 14, 12, 10, 6, 20, 8, 18, 16. A mistake here assigns a text to the wrong row
        // without any error, because all ten share one type.
        super(bindingComponent, root, (RelativeLayout) bindings[0], (CustomTextView) bindings[4], (CustomTextView) bindings[14], (CustomTextView) bindings[12], (CustomTextView) bindings[10], (CustomTextView) bindings[6], (CustomTextView) bindings[20], (CustomTextView) bindings[8], (CustomTextView) bindings[18], (CustomTextView) bindings[16]);
        // These views are cast to locals only. The casts still check each view's type when the
        // binding is created.
        View dragView = (View) bindings[2];
        RelativeLayout layoutBrokerage = (RelativeLayout) bindings[3];
        RelativeLayout layoutCgst = (RelativeLayout) bindings[13];
        RelativeLayout layoutIgst = (RelativeLayout) bindings[11];
        RelativeLayout layoutSgst = (RelativeLayout) bindings[9];
        RelativeLayout layoutStt = (RelativeLayout) bindings[5];
        RelativeLayout layoutSebiFees = (RelativeLayout) bindings[19];
        RelativeLayout layoutStamp = (RelativeLayout) bindings[7];
        RelativeLayout layoutToChange = (RelativeLayout) bindings[17];
        RelativeLayout layoutUgst = (RelativeLayout) bindings[15];
        this.dirtyFlags = -1L;
        // rootLayout is filled by super from slot 0, so this line must come after the super call.
        this.rootLayout.setTag((Object) null);
        ((CardView) bindings[1]).setTag((Object) null);
        setRootTag(root);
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Asks the binding framework to schedule executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps no value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
