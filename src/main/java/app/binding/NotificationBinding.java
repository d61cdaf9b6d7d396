/*
 * Binds a notification row with a RelativeLayout root and two texts. It calls super first, then
 * maps the two ids plus the root into three slots and casts each text to confirm its type. It
 * clears the root tag and registers this binding, then marks itself dirty. Binding only resets
 * dirtyFlags, because no variable feeds the texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class NotificationBinding extends FolioBaseBinding {
    /**
     * Slots 1 and 2 hold the time and message texts, and slot 0 holds the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.txtNotificationTime, 1);
        viewIds.put(R.id.txtNotificationMessage, 2);
    }

    public NotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Pending from the start, before the views are even mapped.
        this.dirtyFlags = -1L;
        // Three slots: two mapped ids plus the root.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, viewIds);
        CustomTextView customTextView = (CustomTextView) bindings[2];
        CustomTextView customTextView2 = (CustomTextView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // Moves dirtyFlags from -1 to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire bind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without keeping a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
