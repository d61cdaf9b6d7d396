/*
 * Binds a layout of six views found by id plus its root, passing two image views and the root
 * RelativeLayout to the base class. With no variables, executeBindings only resets the flag bit
 * that invalidateAll set, and hasPendingBindings reports true until that first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class TooltipBinding extends BaseButtonsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlPopupView, 1);
        sViewsWithIds.put(R.id.rl, 2);
        // This id is taken from a different R class than the other five entries.
        sViewsWithIds.put(com.cynolin.uao.R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvGotIt, 4);
        sViewsWithIds.put(R.id.ivMelneTor, 5);
        sViewsWithIds.put(R.id.dialogArrow, 6);
    }

    public long mDirtyFlags = -1L;

    public TooltipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TooltipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the sibling bindings, slot 0 is handed to the base class rather than untagged
        // here; the base constructor's parameter order decides which fields slots 6 and 5 land in.
        super(bindingComponent, root, (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
        );
        RelativeLayout rl = (RelativeLayout) bindings[2];
        RelativeLayout rlPopupView = (RelativeLayout) bindings[1];
        CustomTextView tvGotIt = (CustomTextView) bindings[4];
        CustomTextView tvTitle = (CustomTextView) bindings[3];
        // bottomView is a base-class field; its plain tag is cleared before setRootTag records
        // this binding on the root.
        this.bottomView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
