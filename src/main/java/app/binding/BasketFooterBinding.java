/*
 * Binds the basket footer layout. The constructor finds seventeen id-mapped views and the tagged
 * view in slot 0 in one tree walk, hands ten of them to the base class, tags the root and requests
 * a first bind. invalidateAll, hasPendingBindings and executeBindings share one dirty-flag long
 * under this object's lock. invalidateAll sets a bit and executeBindings clears it. The binding
 * has no variables or watched fields, so a bind pass changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;

public final class BasketFooterBinding extends BaseBasketBinding {

    /**
     * Maps each layout view id to the slot that mapBindings fills in the array. Slots run 1 to 17
     * because slot 0 is kept for the view found by its tag. The checkbox entry takes its id from
     * another package's R class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlHeader, 1);
        sViewsWithIds.put(R.id.tvBrokerageNote, 2);
        sViewsWithIds.put(R.id.ivNote, 3);
        sViewsWithIds.put(R.id.ivAddScrip, 4);
        sViewsWithIds.put(R.id.ivRefresh, 5);
        sViewsWithIds.put(R.id.frameBasketMain, 6);
        sViewsWithIds.put(R.id.rlFooterMenuView, 7);
        sViewsWithIds.put(R.id.footerMoreOption, 8);
        sViewsWithIds.put(R.id.rvMenu, 9);
        sViewsWithIds.put(R.id.rlFooterBtn, 10);
        sViewsWithIds.put(R.id.rlExeDelBtnView, 11);
        sViewsWithIds.put(R.id.llFooterBtnView, 12);
        sViewsWithIds.put(com.cynolin.uao.R.id.checkbox, 13);
        sViewsWithIds.put(R.id.tvExecute, 14);
        sViewsWithIds.put(R.id.rlResetBtnView, 15);
        sViewsWithIds.put(R.id.tvReset, 16);
        sViewsWithIds.put(R.id.llDelete, 17);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind, even
     * before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public BasketFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 18 covers slots 0 through 17. For example, footerMoreOption maps to 8, so
        // bindings[8] becomes the first ImageView argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private BasketFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[14]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[16]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
