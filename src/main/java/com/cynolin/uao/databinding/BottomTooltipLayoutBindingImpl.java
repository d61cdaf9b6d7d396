/*
 * Concrete binding for the tooltip layout: the constructor maps the tree into a nine-slot array
 * (root at slot 0, eight id-tagged views at 1 to 8), casts each slot into the superclass parameter
 * order and marks itself dirty. setVariable routes the toolTip id to setToolTip, which stores the
 * window without touching the dirty flags, so changing it schedules no rebind. executeBindings
 * only clears the flags.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class BottomTooltipLayoutBindingImpl extends BottomTooltipLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the indexes the constructor casts from; the array length 9 is the
        // highest slot plus one.
        sViewsWithIds.put(R.id.tooltip_nav_up, 1);
        sViewsWithIds.put(R.id.tooltip_layout, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.cancel_icon, 4);
        sViewsWithIds.put(R.id.headline, 5);
        sViewsWithIds.put(R.id.message_text, 6);
        sViewsWithIds.put(R.id.gotit_but, 7);
        sViewsWithIds.put(R.id.tooltip_nav_down, 8);
    }

    public BottomTooltipLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomTooltipLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass order: cancel icon 4, button 7, headline 5, message 6, title
        // 3, layout 2, root 0, nav down 8, nav up 1; the ImageView and TextView slots would accept
        // a wrong index silently.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            );
        this.tooltipLinear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; executeBindings clears it without reading
                // it.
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
        // Example: BR.toolTip with a window stores it and returns true; any other id leaves state
        // alone and returns false, and a non-TooltipWindow object under that id throws
        // ClassCastException.
        if (BR.toolTip == variableId) {
            setToolTip((com.cynolin.uao.controls.TooltipWindow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolTip(@Nullable com.cynolin.uao.controls.TooltipWindow ToolTip) {
        // Only stores the reference: no dirty bit, notification or rebind follows, since
        // executeBindings reads nothing from it.
        this.mToolTip = ToolTip;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change can arrive.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
