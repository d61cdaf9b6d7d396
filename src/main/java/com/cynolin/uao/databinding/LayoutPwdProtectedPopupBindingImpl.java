/*
 * Concrete binding for the password-protected popup. The layout declares no variables, so binding
 * only maps views into slots: 0 is the root ScrollView and 1 to 5 are the id'd views handed to the
 * base. It keeps a single dirty flag, which executeBindings simply clears.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LayoutPwdProtectedPopupBindingImpl extends LayoutPwdProtectedPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the order in which the constructor passes the views to
        // super: 1 title, 2 input layout, 3 edit text, 4 no button, 5 yes button.
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.til_doc_password, 2);
        sViewsWithIds.put(R.id.textinputedittext_doc_password, 3);
        sViewsWithIds.put(R.id.buttonNo, 4);
        sViewsWithIds.put(R.id.buttonYes, 5);
    }
    @NonNull
    private final ScrollView mboundView0;


    public LayoutPwdProtectedPopupBindingImpl(
                                              @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: index 0 is the root and 1 to 5 are the id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPwdProtectedPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's tag once it is mapped; setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it exists so hasPendingBindings reports true until the
                // next executeBindings.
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
        // Returns true for every variable id without storing anything, since the layout has no
        // variables to receive it.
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
            // There are no values to apply. Zeroing the flag is the whole bind, and it makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
