/*
 * Binds a dialog layout's close icon, radio option container, one radio button and confirm text
 * into the superclass fields, with no data variables. The constructor maps ten view slots, clears
 * the root's tag, tags the root with this binding and calls invalidateAll. executeBindings only
 * clears the dirty bits, since nothing is written into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class DialogSqOffAllPositionsReportBinding extends RadioOptionBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids come from two resource classes: the close icon uses this package's R, and the rest
        // use the shared module's R.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.nestedScrollView, 2);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.ll, 3);

        sViewsWithIds.put(com.renbevel.espressomobile.R.id.llRadioGroup, 4);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.divider, 5);

        sViewsWithIds.put(com.renbevel.espressomobile.R.id.radioGroup, 6);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.rbSqOffBse, 7);

        sViewsWithIds.put(com.renbevel.espressomobile.R.id.rbSqOffNse, 8);

        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvSqOffConfirm, 9);
    }

    public long dirtyFlags = -1;

    public DialogSqOffAllPositionsReportBinding(DataBindingComponent component, View root) {
        // Ten slots: the root at 0 and the nine id-mapped views at 1 to 9.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private DialogSqOffAllPositionsReportBinding(DataBindingComponent component, View root, Object[] raw) {
        // Slots 1, 4, 7 and 9 fill the superclass fields in its constructor's order.
        super(component, root,
                (ImageView) raw[1],
                (LinearLayout) raw[4],
                (CustomRadioButton) raw[7],
                (CustomTextView) raw[9]);
        ((RelativeLayout) raw[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        {
            return true;
        }
    }

    /**
     * Field changes never mark anything dirty here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
