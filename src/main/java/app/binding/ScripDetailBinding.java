/*
 * Binds the scrip detail screen. Twenty ids map to slots 1 to 20, mapBindings fills a 21-slot
 * array, and the private constructor passes 17 views to ScripDetailBaseBinding. Slots 1, 5 and 6
 * (includeHeader, divider, scrollView) are located but not forwarded. State is one dirty flag, and
 * executeBindings clears it without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class ScripDetailBinding extends ScripDetailBaseBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.includeHeader, 1);
        VIEW_IDS.put(R.id.ivBackArrow, 2);
        VIEW_IDS.put(R.id.tvScripName, 3);
        VIEW_IDS.put(R.id.tvOrderType, 4);
        VIEW_IDS.put(R.id.divider, 5);
        // The scrollView id comes from com.cynolin.uao.R, while every other id here comes from the
        // imported R. Both are int resource ids and serve as keys in the same way.
        VIEW_IDS.put(com.cynolin.uao.R.id.scrollView, 6);
        VIEW_IDS.put(R.id.tvLTP, 7);
        VIEW_IDS.put(R.id.tvChangeRs, 8);
        VIEW_IDS.put(R.id.tvChangePer, 9);
        VIEW_IDS.put(R.id.tvOpen, 10);
        VIEW_IDS.put(R.id.tvHigh, 11);
        VIEW_IDS.put(R.id.tvLow, 12);
        VIEW_IDS.put(R.id.tvPreviousClose, 13);
        VIEW_IDS.put(R.id.tvOI, 14);
        VIEW_IDS.put(R.id.tvOIChange, 15);
        VIEW_IDS.put(R.id.tvPerOIChange, 16);
        VIEW_IDS.put(R.id.tvTurnOver, 17);
        VIEW_IDS.put(R.id.tvRollOver, 18);
        VIEW_IDS.put(R.id.tvPremiumDiscount, 19);
        VIEW_IDS.put(R.id.tvPerformance, 20);
    }

    public ScripDetailBinding(DataBindingComponent bindingComponent, View view) {
        // 21 is the 20 mapped ids plus slot 0 for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, (IncludedLayouts) null, VIEW_IDS));
    }
    private ScripDetailBinding(DataBindingComponent bindingComponent, View view,  Object[] bindings) {
        // Only ivBackArrow (slot 2) is an ImageView; the other 16 arguments are CustomTextViews in
        // superclass order. For example, tvChangePer (9) comes before tvChangeRs (8), so swapping
        // two of them compiles but binds the wrong text view.
        super(bindingComponent, view, (android.widget.ImageView) bindings[2]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[9]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[8]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[11]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[7]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[12]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[14]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[15]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[10]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[16]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[20]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[19]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[13]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[18]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[3]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[17]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root must be a RelativeLayout for the cast above. Its plain tag is cleared before
        // setRootTag stores this binding on it.
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough because this binding tracks no variables or fields separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable is accepted and ignored, so callers get true even though no view changes.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so field changes never request a rebind.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
