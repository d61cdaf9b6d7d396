/*
 * Binds layout_terms_condition and chooses which of its two term panels to show from
 * DIY.getInstance().isEspresso(). The panels, cancel image and agree button are found by id into
 * slots 2 to 5, and the root plus an inner LinearLayout are found by tag in slots 0 and 1.
 * invalidateAll sets bit 0x1, and executeBindings reads that flag, computes both visibilities and
 * applies them. Later passes do nothing until another invalidateAll, so a change in the isEspresso
 * result is not picked up on its own.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.DIY;
import com.cynolin.uao.R;

public class LayoutTermsConditionBindingImpl extends LayoutTermsConditionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 follow the two tagged LinearLayouts in slots 0 and 1.
        sViewsWithIds.put(R.id.sk_pan_terncondition, 2);
        sViewsWithIds.put(R.id.esp_pan_terncondition, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.agree, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Inner LinearLayout in slot 1, kept here so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LayoutTermsConditionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 and 1 by tag, 2 to 5 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTermsConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order (agree, cancel, esp panel, sk panel), which reverses
        // the slot order 5, 4, 3, 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first pass applies the panel visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit that starts a pass; no variable or field sets any other.
                mDirtyFlags = 0x1L;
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
            // Returns true for any id and stores nothing, since no variable fields exist.
            return variableSet;
    }







    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so isEspresso changes never trigger a rebind from here.
        return false;
    }



    @Override
    public void executeBindings() {
        // Takes and zeroes the flags under the lock so that a request raised during this pass is
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolin.uao.DIY DIYgetInstance = null;
        boolean DIYgetInstanceIsEspresso = false;
        // visibility of espPanTerncondition
        int espPanTerncondition = 0;
        // visibility of skPanTerncondition
        int skPanTerncondition1 = 0;

        // Runs only after invalidateAll, and DIY.getInstance() is called again on each such pass.
        if ((dirtyFlags & 0x1L) != 0) {

                    // To getInstance()
            DIYgetInstance = DIY.getInstance();
                    // To isEspresso()
            DIYgetInstanceIsEspresso = DIYgetInstance.isEspresso();
                if((dirtyFlags & 0x1L) != 0) {
                    if(DIYgetInstanceIsEspresso) {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x2L;
                            dirtyFlags |= 0x8L;
                    }
                }


                // To espPanTerncondition
            espPanTerncondition = ((DIYgetInstanceIsEspresso) ? (0) : (8));


                // To skPanTerncondition
            skPanTerncondition1 = ((DIYgetInstanceIsEspresso) ? (8) : (0));
        }
        // Both visibilities are applied in the same pass, so after it the panels are never both
        // shown or both hidden.
        if ((dirtyFlags & 0x1L) != 0) {

            // The this. prefix is required because the local int espPanTerncondition shadows the
            // view field of the same name.
            this.espPanTerncondition.setVisibility(espPanTerncondition);
            this.skPanTerncondition.setVisibility(skPanTerncondition1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
