/*
 * Provides the views NetPositionLayoutBinding declares without binding any data: the public
 * constructor has mapBindings walk the view tree once into a 17-slot array, and the private one
 * casts the needed slots into the superclass fields. The flag methods only record whether a rebind
 * is pending. executeBindings writes nothing, so the views keep whatever values other code sets on
 * them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class EmfCollectionBinding extends NetPositionLayoutBinding {
    
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the root,
     * so the highest slot, 16, gives the array size of 17. Ids come from two R classes, and a
     * clash between them would overwrite one entry and drop that view from the map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvFooter, 1);
        sViewsWithIds.put(com.cynolin.uao.R.id.cardview, 2);
        sViewsWithIds.put(R.id.llEMFCollHeader, 3);
        sViewsWithIds.put(R.id.tvScripName, 4);
        sViewsWithIds.put(R.id.tvCollQty, 5);
        sViewsWithIds.put(R.id.tvHairCutPercentage, 6);
        sViewsWithIds.put(R.id.tvPreviousClose, 7);
        sViewsWithIds.put(R.id.tvCollValue, 8);
        sViewsWithIds.put(R.id.llEMFCollFooter, 9);
        sViewsWithIds.put(R.id.tvStockColl, 10);
        sViewsWithIds.put(R.id.tvCashColl, 11);
        sViewsWithIds.put(R.id.tvTotalColl, 12);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.nestedScrollView, 15);
        sViewsWithIds.put(R.id.tvNoRecordFound, 16);
    }
    
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs; any non-zero value means a rebind is due.
     */
    public long dirtyFlags = -1L;
    
    public EmfCollectionBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private EmfCollectionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 2, 3, 7, 9 and 16 are mapped but not passed on, so this binding keeps no reference
        // to those views.
        super(bindingComponent, root,
                (NestedScrollView)bindings[15],    
                (RecyclerView)bindings[14],    
                (RecyclerView)bindings[1],    
                (SwipeRefreshLayout)bindings[13],    
                (CustomTextView)bindings[11],    
                (CustomTextView)bindings[5],    
                (CustomTextView)bindings[8],    
                (CustomTextView)bindings[6],    
                (CustomTextView)bindings[4],    
                (CustomTextView)bindings[10],    
                (CustomTextView)bindings[12]); 
        ((RelativeLayout)bindings[0]).setTag(null);    
        // Stores this binding on the root view under its own tag key so it can be fetched back
        // from the view; the root's layout tag was cleared just above.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
        invalidateAll();    
    }

    @Override
    public final void executeBindings() {
        // Only clears the flags: nothing is bound, so a pass just ends the pending state.
        synchronized(this) {
            this.dirtyFlags = 0;    
        }
    }    

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags!= 0) {
                return true;    
            }   
        }   
        return false;    
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;    
        }   
        requestRebind();    
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;    
    }

    @Override  
    public final boolean setVariable(int variableId, Object boundField) {   
        return true;    
    }
}
