/*
 * Concrete binding for activity_okyc_submit that wires the view references and keeps an included
 * layout_tool binding in step with this one. A static table describes the 23 slots of the view
 * tree: slot 0 is the root LinearLayout, slot 1 is the included layout_tool binding, and slots 2
 * to 22 are the id-bearing views. The public constructor fills that array through mapBindings, and
 * the private one hands the slots to the base class in its parameter order. It then attaches the
 * child binding and calls invalidateAll. With no variables of its own, each rebind only clears its
 * flag and runs the child's pending bindings.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;

public class ActivityOkycSubmitBindingImpl extends ActivityOkycSubmitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 is the slot count also handed to mapBindings; every index used below must stay under
        // it.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include sits inside the view at slot 0, and its binding is stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_tool"},
            new int[] {1},
            new int[] {R.layout.layout_tool});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2 through 22, right after the root and the include, so an added view
        // needs a new index and a larger slot count.
        sViewsWithIds.put(R.id.image_profile, 2);
        sViewsWithIds.put(R.id.text_name, 3);
        sViewsWithIds.put(R.id.text_created_on, 4);
        sViewsWithIds.put(R.id.text_dob, 5);
        sViewsWithIds.put(R.id.text_gender, 6);
        sViewsWithIds.put(R.id.text_reference_id, 7);
        sViewsWithIds.put(R.id.text_last4_digit, 8);
        sViewsWithIds.put(R.id.text_house, 9);
        sViewsWithIds.put(R.id.text_landmark, 10);
        sViewsWithIds.put(R.id.text_locality, 11);
        sViewsWithIds.put(R.id.text_street, 12);
        sViewsWithIds.put(R.id.text_state, 13);
        sViewsWithIds.put(R.id.text_dist, 14);
        sViewsWithIds.put(R.id.text_postal_code, 15);
        sViewsWithIds.put(R.id.text_vtc, 16);
        sViewsWithIds.put(R.id.text_country, 17);
        sViewsWithIds.put(R.id.text_sub_district, 18);
        sViewsWithIds.put(R.id.text_post_office, 19);
        sViewsWithIds.put(R.id.text_care_of, 20);
        sViewsWithIds.put(R.id.button_reset, 21);
        sViewsWithIds.put(R.id.button_select, 22);
    }
    // views
    @NonNull
    private final com.cynolin.uao.databinding.LayoutToolBinding mboundView0;
    /**
     * Root LinearLayout from slot 0; mboundView0 above is the include binding from slot 1, not the
     * root.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityOkycSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 23-element array with each view or child binding at
        // the slot given by the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityOkycSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is registered, which is why
        // onFieldChange returns false. Slots are passed out of numeric order to match the base
        // constructor; for example, buttonReset is slot 21 and imageProfile is slot 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (com.cynolin.uao.databinding.LayoutToolBinding) bindings[1];
        // Registering the include as contained ties it to this binding as a child, alongside the
        // explicit calls below that forward invalidation, the lifecycle owner and execution.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to place this view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Schedules the first bind; without it, the included layout would not run its bindings
        // until something else invalidated it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, meaning a full rebind, and it replaces the initial
                // all-ones value.
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well keeps a full rebind of this layout from leaving the
        // include stale.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if either this binding or the include has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled; any variableId is reported as set without anything being
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes LiveData with the same lifecycle owner as this
        // binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so an invalidation during
            // execution sets them again for a later pass.
            mDirtyFlags = 0;
        }
        // the included tool layout has its own bindings to run
        executeBindingsOn(mboundView0);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
