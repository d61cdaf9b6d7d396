/*
 * Implements the help dialog binding, whose one bound view is the TextView at index 1. On the
 * initial pass, executeBindings asks DIY.getInstance().isEspresso() which support string to show
 * and sets it through BindingAdapters.setText. The item is stored, but no view reads it. Pending
 * work is tracked as bits in mDirtyFlags under the instance lock, and executeBindings takes and
 * clears them before acting.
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
import com.cynolin.uao.viewmodel.HelpDialogViewModel;

import adapters.BindingAdapters;

public class FragmentHelpDialogBindingImpl extends FragmentHelpDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id at indices 2 to 5. Index 1 is the bound text view and
        // index 0 is the root.
        sViewsWithIds.put(R.id.help_title, 2);
        sViewsWithIds.put(R.id.help_subtitle, 3);
        sViewsWithIds.put(R.id.faq_list, 4);
        sViewsWithIds.put(R.id.btn_scapped, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentHelpDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the bound text view at 1, and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHelpDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the item.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-binding bit, the one bit that executeBindings acts on.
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
        if (BR.item == variableId) {
            setItem((HelpDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HelpDialogViewModel Item) {
        // Stores the model without setting a dirty bit, registering it or requesting a rebind, so
        // a new item alone causes no view update.
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((HelpDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(HelpDialogViewModel Item, int fieldId) {
        // Bit 0x1 marks a whole-object change of the item. executeBindings checks only 0x2, so
        // this bit changes no view, though it keeps hasPendingBindings true until the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        java.lang.String javaLangStringAddressEspresso = null;

        // The DIY check runs on the initial binding, so a later change in its result does not show
        // until invalidateAll runs again.
        if ((dirtyFlags & 0x2L) != 0) {

                // read com.cynolin.uao.DIY.getInstance().isEspresso()
                boolean diyInstanceEspresso = com.cynolin.uao.DIY.getInstance().isEspresso();

            if((dirtyFlags & 0x2L) != 0) {
                if(diyInstanceEspresso) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: when isEspresso() returns true the text is
                // R.string.lang_contact_espresso_support, otherwise R.string.lang_contact_support.
                // Both are read from mboundView1's resources.
                if (diyInstanceEspresso) {

                    javaLangStringAddressEspresso = mboundView1.getResources().getString(R.string.lang_contact_espresso_support);
                }
                else {

                    javaLangStringAddressEspresso = mboundView1.getResources().getString(R.string.lang_contact_support);
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setText(this.mboundView1, javaLangStringAddressEspresso);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): initial binding
        flag 2 (0x4L): DIY espresso mode off
        flag 3 (0x8L): DIY espresso mode on
    flag mapping end*/
}
