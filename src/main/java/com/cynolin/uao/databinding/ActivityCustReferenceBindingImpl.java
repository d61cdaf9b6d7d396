/*
 * Keeps the reference screen in sync with a CustReferenceViewModel. It hands item.referenceOne and
 * item.referenceTwo to two nested bindings of the included reference item layout. When a nested
 * binding reports a BR.item change, its item is copied back into the view model. The lifecycle
 * owner, invalidation, pending-binding checks and binding passes are all forwarded to both nested
 * bindings, so the screen and its includes act as one unit. A click on btnDone goes through
 * mCallback71 to item.submitReference.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class ActivityCustReferenceBindingImpl extends ActivityCustReferenceBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 is the size of the bindings array. Each setIncludes call states that the included
        // layout inside the container at index 1 (or 2) gets its binding stored at index 5 (or 6).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_reference_include_item"},
            new int[] {5},
            new int[] {R.layout.layout_reference_include_item});
        sIncludes.setIncludes(2, 
            new String[] {"layout_reference_include_item"},
            new int[] {6},
            new int[] {R.layout.layout_reference_include_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and the skip text are found by id and stored in slots 4 and 7. Slots 0 to 3
        // hold the root, the two include containers and the done button.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.txt_skip, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    // variables
    private final android.view.View.OnClickListener mCallback71;
    // listeners
    private androidx.databinding.InverseBindingListener mOldEventInclude1 = null;
    private androidx.databinding.InverseBindingListener mOldEventInclude2 = null;
    // variable inverse listener instances
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener include1item = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.item) {
        @Override
        public void onChange() {

            // Inverse of item.referenceOne
            //         is item.setReferenceOne((com.cynolin.uao.model.CustReferenceModel) include1.getItem())
            com.cynolin.uao.model.CustReferenceModel includeItem = include1.getItem();
            // item
            com.cynolin.uao.viewmodel.CustReferenceViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                item.setReferenceOne(((com.cynolin.uao.model.CustReferenceModel) (includeItem)));
            }
        }
    };
    /**
     * Does the same as include1item for include2, writing through setReferenceTwo.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener include2item = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.item) {
        @Override
        public void onChange() {

            // Inverse of item.referenceTwo
            //         is item.setReferenceTwo((com.cynolin.uao.model.CustReferenceModel) include2.getItem())
            com.cynolin.uao.model.CustReferenceModel includeItem = include2.getItem();
            // item
            com.cynolin.uao.viewmodel.CustReferenceViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                item.setReferenceTwo(((com.cynolin.uao.model.CustReferenceModel) (includeItem)));
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): include1
        flag 2 (0x4L): include2
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityCustReferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Allocates 8 slots, indices 0 to 7, as declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCustReferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for item, 1 for include1 and 2 for include2,
        // matching onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.cynolin.uao.databinding.LayoutReferenceIncludeItemBinding) bindings[5]
            , (com.cynolin.uao.databinding.LayoutReferenceIncludeItemBinding) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.btnDone.setTag(null);
        // Registers both includes as children of this binding.
        setContainedBinding(this.include1);
        setContainedBinding(this.include2);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // Starts with only the full-rebind flag, so the first pass attaches the click and inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidation cascades, so both includes also rebind fully, not just this layout.
        include1.invalidateAll();
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either include has some, even when this binding's own flags are
        // clear.
        if (include1.hasPendingBindings()) {
            return true;
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than BR.item.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.CustReferenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.cynolin.uao.viewmodel.CustReferenceViewModel Item) {
        // Moves the slot-0 observer to the new view model before storing it and setting flag 0x1.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the includes the same lifecycle owner as this screen.
        include1.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.CustReferenceViewModel) object, fieldId);
            case 1 :
                return onChangeInclude1((com.cynolin.uao.databinding.LayoutReferenceIncludeItemBinding) object, fieldId);
            case 2 :
                return onChangeInclude2((com.cynolin.uao.databinding.LayoutReferenceIncludeItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.CustReferenceViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all sets flag 0x2. executeBindings tests no mask that contains 0x2 or 0x4, so such
     * a change leads only to the executeBindingsOn calls at the end of that method.
     */
    private boolean onChangeInclude1(com.cynolin.uao.databinding.LayoutReferenceIncludeItemBinding Include1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude2(com.cynolin.uao.databinding.LayoutReferenceIncludeItemBinding Include2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolin.uao.viewmodel.CustReferenceViewModel item = mItem;
        com.cynolin.uao.model.CustReferenceModel itemReferenceTwo = null;
        com.cynolin.uao.model.CustReferenceModel itemReferenceOne = null;

        // Mask 0x9 means item or invalidate-all. For example, the 0x1 set by setItem passes this
        // test but not the 0x8 tests, so the includes receive new items while the listeners are
        // not reattached.
        if ((dirtyFlags & 0x9L) != 0) {


            // read item.referenceOne
            itemReferenceOne = (item) != (null) ? item.getReferenceOne() : (null);
            // read item.referenceTwo
            itemReferenceTwo = (item) != (null) ? item.getReferenceTwo() : (null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnDone.setOnClickListener(mCallback71);
            // Attaches the inverse listener and removes the previous one, which is passed in as
            // the old value.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.include1, mOldEventInclude1, include1item);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.include2, mOldEventInclude2, include2item);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // Pushes the references into the includes before executeBindingsOn below, so the
                // children bind the new references in this same pass.
                this.include1.setItem(itemReferenceOne);
                this.include2.setItem(itemReferenceTwo);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // Recorded after attaching, so the next full pass removes exactly the listener
                // attached now.
                mOldEventInclude1 = include1item;
                mOldEventInclude2 = include2item;
        }
        // The children run their own pending bindings last, even when this binding had no flags
        // set.
        executeBindingsOn(include1);
        executeBindingsOn(include2);
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.cynolin.uao.viewmodel.CustReferenceViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // sourceId is ignored because mCallback71 is this class's only click callback. Without an
        // item, a click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.submitReference(callbackArg_0);
        }
    }
}
