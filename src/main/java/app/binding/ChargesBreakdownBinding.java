/*
 * Binds a fixed charges-breakdown layout that has no data variables. It finds the views once,
 * passes the root layout and twelve value text views to BottomSummaryBinding, and afterwards only
 * tracks whether a rebind is pending. ViewDataBinding.mapBindings uses the static idIndexMap to
 * place each view with an id into a 27-slot array. The private constructor reads that array by
 * fixed index, so the two must change together. Nothing is observed or bound, so executeBindings
 * only clears dirtyFlags.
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

public final class ChargesBreakdownBinding extends BottomSummaryBinding{

    // IDs of views without any bindings, mapped to an index within the data
    public static final SparseIntArray idIndexMap;

    static {
        // Each charge row uses a pair of slots: its layout at an odd index and its value text at
        // the next even one, for example layoutSTT at 7 and tvSTT at 8. Slots 0 and 1 are not
        // listed because mapBindings fills them from the views' binding tags.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.dragaableView, 2);
        idIndexMap.put(R.id.layoutGrossTotal, 3);
        idIndexMap.put(R.id.tvGrossTotal, 4);
        idIndexMap.put(R.id.layoutServiceTax, 5);
        idIndexMap.put(R.id.tvServiceTax, 6);
        idIndexMap.put(R.id.layoutSTT, 7);
        idIndexMap.put(R.id.tvSTT, 8);
        idIndexMap.put(R.id.layoutStamp, 9);
        idIndexMap.put(R.id.tvStamp, 10);
        idIndexMap.put(R.id.layoutTOCharges, 11);
        idIndexMap.put(R.id.tvTOCharges, 12);
        idIndexMap.put(R.id.layoutDpCharges, 13);
        idIndexMap.put(R.id.tvDpCharges, 14);
        idIndexMap.put(R.id.layoutIGST, 15);
        idIndexMap.put(R.id.tvIGST, 16);
        idIndexMap.put(R.id.layoutSGST, 17);
        idIndexMap.put(R.id.tvSGST, 18);
        idIndexMap.put(R.id.layoutCGST, 19);
        idIndexMap.put(R.id.tvCGST, 20);
        idIndexMap.put(R.id.layoutUTT, 21);
        idIndexMap.put(R.id.tvUTT, 22);
        idIndexMap.put(R.id.layoutSebiFees, 23);
        idIndexMap.put(R.id.tvSebiFees, 24);
        idIndexMap.put(R.id.layoutNetCrDrAmt, 25);
        idIndexMap.put(R.id.tvNetCrDrAmt, 26);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1; any nonzero value
     * means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    public ChargesBreakdownBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 27 must stay above the largest index in idIndexMap, which is 26.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root,
                27, null, idIndexMap));
    }

    private ChargesBreakdownBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // Only slot 0 and the even-numbered value texts go to the superclass. The order of this
        // list follows the superclass parameters, not the slot numbers.
        super(bindingComponent, root, (RelativeLayout) binds[0], (CustomTextView) binds[20], (CustomTextView) binds[14],
                (CustomTextView) binds[4], (CustomTextView) binds[16], (CustomTextView) binds[26],
                (CustomTextView) binds[18], (CustomTextView) binds[8], (CustomTextView) binds[24],
                (CustomTextView) binds[6], (CustomTextView) binds[10], (CustomTextView) binds[12],
                (CustomTextView) binds[22]);

        // The row layouts and the drag view are looked up but kept only as locals, so this binding
        // exposes no field for them.
        final View dragaableView = (View) binds[2];
        final RelativeLayout layoutCGST = (RelativeLayout) binds[19];
        final RelativeLayout layoutDpCharges = (RelativeLayout) binds[13];
        final RelativeLayout layoutGrossTotal = (RelativeLayout) binds[3];
        final RelativeLayout layoutIGST = (RelativeLayout) binds[15];
        final RelativeLayout layoutNetCrDrAmt = (RelativeLayout) binds[25];
        final RelativeLayout layoutSGST = (RelativeLayout) binds[17];
        final RelativeLayout layoutSTT = (RelativeLayout) binds[7];
        final RelativeLayout layoutSebiFees = (RelativeLayout) binds[23];
        final RelativeLayout layoutServiceTax = (RelativeLayout) binds[5];
        final RelativeLayout layoutStamp = (RelativeLayout) binds[9];
        final RelativeLayout layoutTOCharges = (RelativeLayout) binds[11];
        final RelativeLayout layoutUTT = (RelativeLayout) binds[21];

        ((RelativeLayout) binds[0]).setTag(null);
        ((CardView) binds[1]).setTag(null);
        // After the binding tags on slots 0 and 1 are cleared, the root is tagged with this
        // binding so it can later be found from the view.
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, because it has no child bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for any id and value; nothing is stored or rebound.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing to do as there are no variable.
        return true;
    }


    /**
     * Writes nothing to the views. Resetting dirtyFlags to 0 is its only effect, so
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
