/*
 * Binds a login options layout by gathering its views with mapBindings and handing most of them to
 * the base constructor. Slot 2 is only checked for its class and is not handed on. After the root
 * is tagged, the class only tracks a dirty flag: invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings clears it. No data reaches the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.IdRes;

import com.renbevel.genericmodule.customViews.CustomTextView;

public final class LoginOptionsBinding extends LoginOptionsBaseBinding  {


    /**
     * Slots 1 to 6 follow the ids in order; slot 0 holds the root.
     */
    public static final  SparseIntArray viewIdMap = new  SparseIntArray();

    static {
        viewIdMap.put(IdRes.leftLineView, 1);
        viewIdMap.put(IdRes.tvLoginWith, 2);
        viewIdMap.put(IdRes.rightLineView, 3);

        viewIdMap.put(IdRes.btnContainer, 4);
        viewIdMap.put(IdRes.option2, 5);
        viewIdMap.put(IdRes.option1, 6);

    }

    /**
     * Begins at -1, so pending work is reported until a rebind clears it.
     */
    public long dirtyFlags = -1;

    public LoginOptionsBinding(final DataBindingComponent bindingComponent, final View root) {
        // 7 slots: the six mapped ids plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private LoginOptionsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base receives slot 4 as a RelativeLayout, slots 1 and 3 as plain Views, slots 6 then
        // 5 as text views and slot 0, the root, as a LinearLayout; a slot of another class throws
        // ClassCastException here.
        super(bindingComponent, root, (RelativeLayout) bindings[4], (View) bindings[1], (CustomTextView) bindings[6],
                (CustomTextView) bindings[5], (LinearLayout) bindings[0], (View) bindings[3]);
        // type check for the bound view without a field
        CustomTextView tvLoginWith = (CustomTextView) bindings[2];
        // Clears the tag on the base-class optionsLayout before the root is tagged with this
        // binding.
        optionsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so executing bindings only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings, which clears the flag set above.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Returns true for every variable id without storing anything.
        return true;
    }

}
