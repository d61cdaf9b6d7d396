/*
 * Concrete binding for the image cropper layout, which contains one included layout bound through
 * its own LayoutToolBinding. mapBindings fills a seven-slot array, with the root at 0, the include
 * at 1 and the five id'd views at 2 to 6, and the constructor registers the include as a contained
 * binding. Invalidation, the pending check, execution and the lifecycle owner are all passed on to
 * that child, so the include rebinds whenever this binding does.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.cynolin.uao.R;

public class ActivityImageCropperBindingImpl extends ActivityImageCropperBinding  {

    @Nullable

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 is the slot count; setIncludes says the view at index 0 contains the include tagged
        // layout_tool, which is stored at index 1 and inflated from R.layout.layout_tool.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"layout_tool"}
            , new int[] {1}
            , new int[] {R.layout.layout_tool});
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's index in bindings and matches the index the constructor casts.
        sViewsWithIds.put(R.id.cropImageView, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.buttonRotateLeft, 4);
        sViewsWithIds.put(R.id.buttonRotateRight, 5);
        sViewsWithIds.put(R.id.iv_next, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LayoutToolBinding layoutTool;

    public ActivityImageCropperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityImageCropperBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 0 observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (com.theartofdev.edmodo.cropper.CropImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        this.layoutTool = (LayoutToolBinding) bindings[1];
        // Registers the include so the base class treats it as a child of this binding.
        setContainedBinding(this.layoutTool);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the include dirty too, so the rebind requested next also refreshes it.
        layoutTool.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (layoutTool.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        // Runs the include's pending bindings after this binding's flags are cleared.
        executeBindingsOn(layoutTool);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        this.layoutTool.setLifecycleOwner(lifecycleOwner);
    }

}
