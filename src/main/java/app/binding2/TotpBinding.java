/*
 * Binds a one-time-code entry layout by collecting its six identified views with mapBindings and
 * handing them all to the base constructor. After the root's layout tag is cleared and this
 * binding is attached to the root, the class only keeps a dirty flag. invalidateAll sets the flag
 * to 1 and requests a rebind, and executeBindings clears it. No data is written into the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.IdRes;

import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class TotpBinding extends FragmentTotpBinding  {


    /**
     * Slots 1 to 6 follow the ids in order; slot 0 is the root.
     */
    public static final  SparseIntArray viewIdMap = new  SparseIntArray();

    static {
        viewIdMap.put(IdRes.imgOtpComplete, 1);
        viewIdMap.put(IdRes.otpCompleteText, 2);
        viewIdMap.put(IdRes.otpLayout, 3);
        viewIdMap.put(IdRes.tilTotp, 4);
        viewIdMap.put(IdRes.edtTotp, 5);
        viewIdMap.put(IdRes.btnSubmitTOTP, 6);

    }

    /**
     * Starts at -1, so hasPendingBindings is true until a rebind.
     */
    public long dirtyFlags = -1;

    public TotpBinding(final DataBindingComponent bindingComponent, final View root) {
        // 7 slots: six mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private TotpBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes slot 6 as the submit text view, slot 5 as the edit text, then slots 1, 2, 3 and
        // 4. A slot of the wrong class throws ClassCastException here.
        super(bindingComponent, root, (CustomTextView) bindings[6], (CustomEdittext) bindings[5], (ImageView) bindings[1],
                (CustomTextView) bindings[2], (LinearLayout) bindings[3], (TextInputLayout) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root so it can be recovered from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // A rebind only marks the binding clean, as nothing is bound.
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
        // Schedules executeBindings, which resets the flag.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }

}
