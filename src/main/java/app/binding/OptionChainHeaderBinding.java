/*
 * Collects the fifteen id-mapped views of a header layout, plus its root RelativeLayout in slot 0,
 * into a sixteen-slot array through ViewDataBinding.mapBindings and the sViewsWithIds table. Seven
 * views go to the superclass in its parameter order, and the other eight are cast only to check
 * their types. The root's tag is cleared before setRootTag links the binding to it. With no
 * variables or observed fields, binding work is only setting mDirtyFlags in invalidateAll and
 * clearing it in executeBindings, both under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OptionChainHeaderBinding extends OptionChainBaseBinding {

    /**
     * Maps fifteen resource ids to slots 1 through 15; slot 0 is left for the root, which is why
     * mapBindings is sized 16.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static { sViewsWithIds.put(R.id.app_bar, 1);sViewsWithIds.put(R.id.scripNameLayout, 2);sViewsWithIds.put(R.id.layoutSymbol, 3);sViewsWithIds.put(R.id.layoutScrips, 4);sViewsWithIds.put(R.id.tvScripName, 5);sViewsWithIds.put(R.id.imgDropDown, 6);sViewsWithIds.put(R.id.tvExchange, 7);sViewsWithIds.put(R.id.layoutPrice, 8);sViewsWithIds.put(R.id.tvFutPriceLabel, 9);sViewsWithIds.put(R.id.tvFutPrice, 10);sViewsWithIds.put(R.id.tvSpotLabel, 11);sViewsWithIds.put(R.id.tvSpotPrice, 12);sViewsWithIds.put(R.id.btnListGraph, 13);sViewsWithIds.put(R.id.optionChainContainer, 14);sViewsWithIds.put(R.id.rvFilter, 15);
    }

    public OptionChainHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private OptionChainHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: btnListGraph (13),
        // layoutScrips (4), rvFilter (15), tvExchange (7), tvFutPrice (10), tvScripName (5),
        // tvSpotPrice (12). Swapping two of the CustomTextView slots would still compile but would
        // hand over the wrong view.
        super(bindingComponent, root, (ImageView) bindings[13],
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[15],
                (CustomTextView) bindings[7],
                (CustomTextView) bindings[10],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[12]);
        // Minus one sets every bit; invalidateAll below narrows it to 0x1 and requests a rebind.
        this.mDirtyFlags = -1L;
        // Views that are bound but not kept; the casts only check their types.
        View appBar = (View) bindings[1];
        ImageView imgDropDown = (ImageView) bindings[6];
        LinearLayout layoutPrice = (LinearLayout) bindings[8];
        LinearLayout layoutSymbol = (LinearLayout) bindings[3];
        FrameLayout optionChainContainer = (FrameLayout) bindings[14];
        RelativeLayout scripNameLayout = (RelativeLayout) bindings[2];
        CustomTextView tvFutPriceLabel = (CustomTextView) bindings[9];
        CustomTextView tvSpotLabel = (CustomTextView) bindings[11];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
