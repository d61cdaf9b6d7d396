/*
 * Binds the option chain screen's header and bar chart without data expressions. The public
 * constructor maps 20 ids onto a 21-slot array. The private one casts fourteen of those slots into
 * BaseOptionChainBinding in its parameter order, clears the root tag and schedules a first pass.
 * All state is one dirty flag, set by invalidateAll and cleared by executeBindings, which touches
 * no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.eod.portfoliochartengine.BarChart;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OptionChainBinding extends BaseOptionChainBinding {
    /**
     * Index 0 is reserved for the root RelativeLayout, so ids start at 1; an id absent from the
     * inflated layout leaves its slot null, and the matching base field then holds null.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.layoutToolBar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(com.cynolin.uao.R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.layoutExpiry, 4);
        sViewsWithIds.put(R.id.tvScripName, 5);
        sViewsWithIds.put(R.id.tvExpiryDate, 6);
        sViewsWithIds.put(R.id.imgDropDown, 7);
        sViewsWithIds.put(R.id.layoutPcr, 8);
        sViewsWithIds.put(R.id.labelPcrOi, 9);
        sViewsWithIds.put(R.id.tvPcrOi, 10);
        sViewsWithIds.put(R.id.labelPcrVol, 11);
        sViewsWithIds.put(R.id.tvPcrVol, 12);
        sViewsWithIds.put(R.id.layoutOiLegends, 13);
        sViewsWithIds.put(R.id.dotCallOi, 14);
        sViewsWithIds.put(R.id.tvCallOi, 15);
        sViewsWithIds.put(R.id.dotPutOi, 16);
        sViewsWithIds.put(R.id.tvPutOi, 17);
        sViewsWithIds.put(R.id.ivCollapse, 18);
        sViewsWithIds.put(R.id.tvLabelLakhs, 19);
        sViewsWithIds.put(R.id.barChart, 20);
    }

    public OptionChainBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 21, null, sViewsWithIds));
    }

    private OptionChainBinding(DataBindingComponent dataBindingComponent, View view, Object[] allBindings) {
        // Argument order follows the base constructor, not slot order: the bar chart from slot 20
        // comes first and the title text from slot 3 comes last.
        super(dataBindingComponent, view,
                (BarChart) allBindings[20],
                (CustomTextView) allBindings[14],
                (CustomTextView) allBindings[16],
                (ImageView) allBindings[2],
                (ImageView) allBindings[18],
                (CustomTextView) allBindings[9],
                (CustomTextView) allBindings[11],
                (LinearLayout) allBindings[4],
                (CustomTextView) allBindings[6],
                (CustomTextView) allBindings[19],
                (CustomTextView) allBindings[10],
                (CustomTextView) allBindings[12],
                (CustomTextView) allBindings[5],
                (CustomTextView) allBindings[3]);

        ((RelativeLayout) allBindings[0]).setTag(null);

        this.setRootTag(view);

        // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until the
        // scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if ((this.mDirtyFlags != 0L)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int object, Object localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing the value, so setting a variable has no visible effect.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
