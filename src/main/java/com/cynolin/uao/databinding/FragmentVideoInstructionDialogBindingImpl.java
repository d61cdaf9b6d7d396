/*
 * Concrete binding for the video-instruction dialog. The constructor maps nine views into slots,
 * passes six of them to the superclass, and wires in the included header binding. Dirty bits are
 * set by invalidateAll and by change callbacks, all under the object's lock. executeBindings then
 * loads the logo image, chosen by DIY.getInstance().isEspresso(), and afterwards runs the header
 * binding's own pass. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the
 * header as well, so the nested binding stays in step with this one.
 */
package com.cynolin.uao.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynolin.uao.BR;
import com.cynolin.uao.DIY;
import com.cynolin.uao.R;

import compat.BindingUtils;

public class FragmentVideoInstructionDialogBindingImpl extends FragmentVideoInstructionDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root, 1 logo, 2 body, 3 included header binding, and 4 to 8 for the views
        // listed in the id table below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The header_ipv_listview include sits inside the view in slot 2, and its binding object
        // is stored in slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"header_ipv_listview"},
            new int[] {3},
            new int[] {com.cynolin.uao.R.layout.header_ipv_listview});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.cancel_icon, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.instruction_steps, 7);
        sViewsWithIds.put(R.id.record_button, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView logoImage;
    @NonNull
    private final android.widget.LinearLayout bodyLayout;

    public FragmentVideoInstructionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentVideoInstructionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves id 0 for the item and id 1 for the header, which are
        // the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.cynolin.uao.databinding.HeaderIpvListviewBinding) bindings[3]
            , (android.widget.ExpandableListView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Registers the header as a nested binding of this one, so that changes in it can come
        // back here as local field 1.
        setContainedBinding(this.headerLayout);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The logo is not in the id table; it gets its own slot because executeBindings sets its
        // drawable.
        this.logoImage = (android.widget.ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[2];
        this.bodyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that makes executeBindings reload the logo, and the
                // constructor's call sets it, so the first pass always loads the image.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full refresh also redraws the included layout.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the header counts as well, even when this binding's own mask is zero.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.ChooseImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.ChooseImageViewModel Item) {
        this.mItem = Item;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the header's lifecycle-aware values follow the same owner as this
        // binding.
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.ChooseImageViewModel) object, fieldId);
            case 1 :
                return onChangeHeaderLayout((com.cynolin.uao.databinding.HeaderIpvListviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.ChooseImageViewModel Item, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; a single-property change returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.cynolin.uao.databinding.HeaderIpvListviewBinding HeaderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so bits raised while the views are
            // being updated survive into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable logoDrawable = null;

        // Example: right after construction the mask is 0x4, so the logo is chosen and set. After
        // only onChangeItem the mask is 0x1, so the logo is left as it is and only the header pass
        // runs.
        if ((dirtyFlags & 0x4L) != 0) {
            boolean espresso = DIY.getInstance().isEspresso();
            if ((dirtyFlags & 0x4L) != 0) {
                dirtyFlags |= espresso ? 0x10L : 0x8L;
            }
            // the logo depends on which brand the app is running as
            logoDrawable = BindingUtils.getDrawable(logoImage.getContext(), espresso ? R.drawable.ic_espresso_logo : R.drawable.sharekhan_logo);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.logoImage.setImageDrawable(logoDrawable);
        }
        // This runs on every pass, whatever bits were set, after this binding's own views are
        // updated.
        executeBindingsOn(headerLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): headerLayout
        flag 2 (0x4L): null
        flag 3 (0x8L): espresso logo condition false
        flag 4 (0x10L): espresso logo condition true
    flag mapping end*/
}
