/*
 * Fills four ImageViews in the profile-picture dialog with one bullet drawable, chosen by
 * DIY.getInstance().isEspresso(). The constructor maps the ten layout views once. It passes five
 * of them to the superclass as named fields, keeps the other five privately, and marks the binding
 * dirty. executeBindings then reads and clears the dirty flags under the object lock and, when bit
 * 0x1 is set, loads and assigns the drawables. No layout variables or observed fields are
 * declared, so invalidateAll is what sets bit 0x1 again and refreshes the icons.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.DIY;
import com.cynolin.uao.R;

public class FragmentProfilepictureDialogBindingImpl extends FragmentProfilepictureDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expression are placed in bindings slots 5 to 9 through
     * this table, so mapBindings can find them; slots 0 to 4 hold the root and the four bound
     * icons.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel_icon, 5);
        sViewsWithIds.put(R.id.liner_new_content, 6);
        sViewsWithIds.put(R.id.liner_old_instruction, 7);
        sViewsWithIds.put(R.id.relative_button_content, 8);
        sViewsWithIds.put(R.id.capture_button, 9);
    }

    /**
     * Starting at -1 makes hasPendingBindings report true before the constructor's invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public FragmentProfilepictureDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array: the five bound views in slots 0 to 4 and the
        // five ids above in slots 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentProfilepictureDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; nothing here is registered for change
        // callbacks.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served to locate the view during mapBindings, so it is cleared once the
        // view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Marks the root with this binding, so a later bind on the same root can return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is assigned rather than ORed because it is the only bit executeBindings acts
            // on.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means an invalidateAll that runs during this
            // pass sets a fresh flag for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable espressoMboundView1Src = null;
        android.graphics.drawable.Drawable espressoMboundView2Src = null;
        android.graphics.drawable.Drawable espressoMboundView3Src = null;
        android.graphics.drawable.Drawable espressoMboundView4Src = null;

        // isEspresso() is read again on every pass rather than cached, so after the flag changes
        // an invalidateAll picks up the new drawable; when true every icon uses ic_esp_bullet,
        // otherwise ic_sk_bullet.
        if ((dirtyFlags & 0x1L) != 0) {
            // read DIY.getInstance().isEspresso()
            boolean espresso = DIY.getInstance().isEspresso();
            if ((dirtyFlags & 0x1L) != 0) {
                if (espresso) {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x2L;
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            // espresso ? @drawable/ic_esp_bullet : @drawable/ic_sk_bullet
            espressoMboundView1Src = compat.BindingUtils.loadDrawable(mboundView1.getContext(), espresso ? R.drawable.ic_esp_bullet : R.drawable.ic_sk_bullet);
            espressoMboundView3Src = compat.BindingUtils.loadDrawable(mboundView3.getContext(), espresso ? R.drawable.ic_esp_bullet : R.drawable.ic_sk_bullet);
            espressoMboundView4Src = compat.BindingUtils.loadDrawable(mboundView4.getContext(), espresso ? R.drawable.ic_esp_bullet : R.drawable.ic_sk_bullet);
            espressoMboundView2Src = compat.BindingUtils.loadDrawable(mboundView2.getContext(), espresso ? R.drawable.ic_esp_bullet : R.drawable.ic_sk_bullet);
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            // The drawables are assigned only after all four loads finish, under the same bit.
            // When the bit is clear, the views keep their current images instead of being set to
            // null.
            this.mboundView1.setImageDrawable(espressoMboundView1Src);
            this.mboundView2.setImageDrawable(espressoMboundView2Src);
            this.mboundView3.setImageDrawable(espressoMboundView3Src);
            this.mboundView4.setImageDrawable(espressoMboundView4Src);
        }
    }
}
