/*
 * Concrete binding for one application row. A static table places status in slot 1 and modified_on
 * in slot 2, and the constructor maps the tree and passes card, modifiedOn and status to the
 * parent. Two dirty bits track the item (0x1) and a full refresh (0x2). setItem, reached directly
 * or through setVariable(BR.item, …), stores the item, sets 0x1, notifies BR.item observers and
 * requests a rebind, and executeBindings then clears every bit under the object lock.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

/**
 * Binding of list_item_account_application, one row of the application list; the adapter sets its
 * texts.
 */
public class ListItemAccountApplicationBindingImpl extends ListItemAccountApplicationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: R.id.status goes to 1 and R.id.modified_on
        // goes to 2, and slot 0 is kept for the card root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status, 1);
        sViewsWithIds.put(R.id.modified_on, 2);
    }
    // views

    public ListItemAccountApplicationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 covers the root plus two views with ids. It has to be larger than the highest slot
        // in the table, which is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemAccountApplicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent parameters run card, modifiedOn, status, while the table put status at 1 and
        // modified_on at 2. That is why bindings[2] comes before bindings[1] here: swapping them
        // would point status at the date view.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The card is itself the root, so its layout tag is cleared through the inherited field
        // rather than through a separate root field. setRootTag then records this binding on it.
        this.cardAcApplication.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh-all bit, and 0x1 belongs to item. So invalidateAll sets only
                // 0x2, and setItem ORs in 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted, and any other id returns false. A value that is not an
        // AccountApplication (null aside) makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.model.AccountApplication) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.model.AccountApplication Item) {
        // The item is stored before the bit is set, so a rebind triggered by the notification or
        // by requestRebind reads the new value. A null item is accepted.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and zeroed under the lock shared with setItem, invalidateAll
        // and hasPendingBindings, so a bit set concurrently is either in the snapshot or left for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolin.uao.model.AccountApplication item = mItem;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
