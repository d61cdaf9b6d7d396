/*
 * Binds a login screen layout that holds a web view, a default-content layout, two buttons and a
 * terms text. It declares no variables, so its only state is a dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class LoginBinding3 extends WebViewBinding6  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.webView, 1);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.ivDefault, 2);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutButtons, 3);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.btnLogin, 4);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.btnOpenAccount, 5);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvTandC, 6);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.framelayout, 7);
    }

    public LoginBinding3(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root relative layout in slot 0 and the seven id-mapped views in slots 1
        // to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private LoginBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives four views in this order: btnLogin from slot 4, btnOpenAccount from
        // slot 5, ivDefault from slot 2 cast as a LinearLayout, and webView from slot 1.
        super(bindingComponent, root
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        android.widget.FrameLayout framelayout = (android.widget.FrameLayout) bindings[7];
        android.widget.LinearLayout layoutButtons = (android.widget.LinearLayout) bindings[3];
        com.renbevel.genericmodule.customViews.CustomTextView tvTandC = (com.renbevel.genericmodule.customViews.CustomTextView) bindings[6];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Runs after the all-ones field initializer, so the flags end up at 0x1 with a first pass
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Guarded by the same lock as the writers, so a flag set from another thread is not
        // missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables declared, the id is not checked and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply, so a binding pass only resets the flags to zero,
        // after which hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
