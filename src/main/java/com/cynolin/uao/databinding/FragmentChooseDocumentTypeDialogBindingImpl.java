/*
 * Binds the document-type dialog. The constructor collects the root and thirteen id-bearing views
 * in one tree pass and passes them to the parent. Nothing else is bound, because the binding holds
 * no variable and watches no observable. The dirty-flag handling still runs: invalidateAll sets
 * the single 0x1 flag and schedules executeBindings, which only takes and clears the flags. After
 * that pass, hasPendingBindings reports false.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

/**
 * Binding of fragment_choose_document_type_dialog: the document types to choose from, in the
 * income, other and additional groups that the dialog shows or hides.
 */
public class FragmentChooseDocumentTypeDialogBindingImpl extends FragmentChooseDocumentTypeDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 are assigned here, and slot 0 is left for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cross, 1);
        sViewsWithIds.put(R.id.income_prof_layout, 2);
        sViewsWithIds.put(R.id.form16, 3);
        sViewsWithIds.put(R.id.salary_slip, 4);
        sViewsWithIds.put(R.id.it_return, 5);
        sViewsWithIds.put(R.id.networth_certification, 6);
        sViewsWithIds.put(R.id.or_layout, 7);
        sViewsWithIds.put(R.id.other_doc_lay, 8);
        sViewsWithIds.put(R.id.bank_statement, 9);
        sViewsWithIds.put(R.id.bank_proof, 10);
        sViewsWithIds.put(R.id.additional_doc_lay, 11);
        sViewsWithIds.put(R.id.address_proof, 12);
        sViewsWithIds.put(R.id.identity_proof, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChooseDocumentTypeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the array size: the root plus thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentChooseDocumentTypeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // bindings[11], the additional_doc_lay view, comes first as additionalDocLay. The 0 means
        // no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then stores this binding on root so it can be looked up
        // from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines, standing for the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no variables or child bindings to check, so the flag word alone decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding declares no variable. The id and value are not stored, and true is returned
        // for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notice can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock leaves the flags at zero, so hasPendingBindings
            // turns false once the pass has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
